/*
 * Groups the callback interfaces that FitnessDataRepository and its remote and local sources use
 * to report results asynchronously. Each pairs one success method, with or without a result, with
 * onError(int code, String message). Because the repository implements this interface, it can name
 * these callbacks without qualifying them.
 */
package com.cytevan.health.library.fitness.data.source;

import com.cytevan.health.library.fitness.data.FitnessCourseModel;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;
import com.cytevan.health.library.fitness.data.FitnessProgressModel;
import com.cytevan.health.library.fitness.data.FitnessReportModel;
import com.cytevan.health.library.fitness.data.FitnessSettingModel;
import com.cytevan.health.library.fitness.data.FitnessSymptomModel;
import com.cytevan.health.library.fitness.data.FitnessTagModel;

import java.util.List;

/**
 * Main entry point for accessing fitness data @see {@link FitnessDataRepository}
 *
 */

public interface FitnessDataSource {
    /**
     * Used by both loadFitnessDetail and refreshFitnessDetail.
     */
    interface DetailCallback {
        /**
         * 获取详情成功
         */
        void onDetailLoaded(FitnessDetailModel detailModel);

        /**
         * 获取详情失败
         */
        void onError(int code, String message);
    }


    /**
     * Shared by loadTags and refreshTags.
     */
    interface TagListCallback {
        /**
         * 获取symptom标签成功
         */
        void onTagsLoaded(List<FitnessTagModel> tagModelList);

        /**
         * 获取标签列表失败
         */
        void onError(int code, String message);
    }

    /**
     * Receives the result of loadSymptom.
     */
    interface SymptomDetailCallback {
        /**
         * 获取信息成功
         */
        void onSymptomDetailLoaded(FitnessSymptomModel symptomModel);

        /**
         * 获取信息失败
         */
        void onError(int code, String message);
    }

    /**
     * Receives the symptom model returned after loadSymptomsByIds posts the tag ids.
     */
    interface SymptomCallback {
        /**
         * 提交标签成功
         *
         */
        void onSymptomLoaded(FitnessSymptomModel symptomModel);

        /**
         * 提交标签失败
         */
        void onError(int code, String message);
    }

    /**
     * Delivers the plans loaded by loadPlans.
     */
    interface PlanListCallback {
        /**
         * 获取健身计划列表成功
         */
        void onPlansLoaded(List<FitnessPlanModel> planList);

        /**
         * 获取健身计划列表失败
         */
        void onError(int code, String message);
    }

    /**
     * Delivers the courses loaded by loadCourses.
     */
    interface CourseListCallback {
        /**
         * 获取课程列表成功
         */
        void onCoursesLoaded(List<FitnessCourseModel> courseList);

        /**
         * 获取课程列表失败
         */
        void onError(int code, String message);
    }

    /**
     * Delivers the FitnessReportModel from loadItem; the callback name differs from the report
     * type it carries.
     */
    interface ItemCallback {
        /**
         * 获取条目成功
         */
        void onItemLoaded(FitnessReportModel itemModel);

        /**
         * 获取条目数据失败
         */
        void onError(int code, String message);
    }

    /**
     * Used by loadActionState, which the repository routes to the local deleteFitness.
     */
    interface ActionCallback {
        /**
         * 删除成功
         */
        void onSuccess();

        /**
         * 删除失败
         */
        void onError(int code, String message);
    }

    /**
     * Delivers the settings that loadSettings reads from the local source.
     */
    interface SettingsCallback {
        /**
         * 获取设置成功
         *
         */
        void onSettingsLoaded(FitnessSettingModel settingModel);

        /**
         * 设置获取失败
         */
        void onError(int code, String message);
    }

    /**
     * Used by saveSettings; its success method carries no data.
     */
    interface UpdateCallback {

        void onSuccess();

        /**
         * Same error shape as every other callback in this interface.
         */
        void onError(int code, String message);
    }


    /**
     * Delivers the sign result from loadSignResult.
     */
    interface SignResultCallback {
        /**
         * 签到信息获取成功
         */
        void onSignResultLoaded(FitnessSignResultModel signResultModel);

        /**
         * 签到信息获取失败
         */
        void onError(int code, String message);
    }


    /**
     * Used by signIn; success has no payload.
     */
    interface SignInCallback {
        /**
         * 签到成功
         */
        void onSuccess();

        /**
         * 签到失败
         */
        void onError(int code, String message);
    }

    /**
     * Delivers the FitnessProgressModel from loadProgress.
     */
    interface ProgressCallback {
        /**
         * 进度数据加载成功
         */
        void onProgressLoaded(FitnessProgressModel progressModel);

        /**
         * 加载数据失败
         */
        void onError(int code, String message);
    }

    /**
     * Used by finishPlan, which calls the remote deleteFitnessRecord.
     */
    interface CompleteCallback {
        /**
         * 完成坚持计划
         */
        void onSuccess();

        /**
         * 完成坚持计划失败
         */
        void onError(int code, String message);
    }
}
