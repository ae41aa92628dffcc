/*
 * Single entry point for fitness data: each public method hands its arguments to either the remote
 * or the local source and relays the outcome to the caller's callback. Every method builds a new
 * anonymous callback that forwards the success value, or the error code and message, unchanged, so
 * the repository adds no caching, merging or retry. Details, tags, symptoms, courses, plans,
 * reports, sign-in, progress and finishing a plan go to RemoteFitnessDataSource; settings and the
 * action state go to LocalFitnessDataSource. Both sources are obtained once, when the singleton is
 * built.
 */
package com.cytevan.health.library.fitness.data.source;

import android.content.Context;

import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;
import com.cytevan.health.library.fitness.data.FitnessProgressModel;
import com.cytevan.health.library.fitness.data.FitnessReportModel;
import com.cytevan.health.library.fitness.data.FitnessSettingModel;
import com.cytevan.health.library.fitness.data.FitnessSignRequest;
import com.cytevan.health.library.fitness.data.FitnessSymptomModel;
import com.cytevan.health.library.fitness.data.FitnessTagModel;
import com.cytevan.health.library.fitness.data.source.local.LocalFitnessDataSource;
import com.cytevan.health.library.fitness.data.source.remote.RemoteFitnessDataSource;

import java.util.List;

/**
 * Concrete implementation to access fitness data
 *
 */

public class FitnessDataRepository implements FitnessDataSource {
    /**
     * Obtained from RemoteFitnessDataSource.getInstance() in the constructor and used by every
     * method except loadActionState, loadSettings and saveSettings.
     */
    private RemoteFitnessDataSource remoteSource;
    /**
     * Obtained from LocalFitnessDataSource.getInstance(); used only by loadActionState,
     * loadSettings and saveSettings.
     */
    private LocalFitnessDataSource localSource;

    /**
     * Created lazily by getInstance and kept in this static field afterwards.
     */
    private static FitnessDataRepository instance;

    /**
     * Private so that instances come only from getInstance.
     */
    private FitnessDataRepository() {
        remoteSource = RemoteFitnessDataSource.getInstance();
        localSource = LocalFitnessDataSource.getInstance();
    }

    public static FitnessDataRepository getInstance() {
        // The first call creates the repository; later calls return the same object.
        if (instance == null) {
            instance = new FitnessDataRepository();
        }
        return instance;
    }

    /**
     * Delegates to remoteSource.fetchFitnessDetail; the wrapper passes the detail model or the
     * error straight through, so the callback receives exactly what the remote source reports.
     */
    public void loadFitnessDetail(Context context, int userPlanId,final DetailCallback callback){
        remoteSource.fetchFitnessDetail(context,userPlanId, new DetailCallback() {
            @Override
            public void onDetailLoaded(FitnessDetailModel detailModel) {
                callback.onDetailLoaded(detailModel);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code,message);
            }
        });
    }

    /**
     * Fetches the symptom result for userPlanId through fetchSymptomResult and relays it as
     * onSymptomDetailLoaded.
     */
    public void loadSymptom(Context context, int userPlanId,final SymptomDetailCallback callback){
        remoteSource.fetchSymptomResult(context,userPlanId, new SymptomDetailCallback() {
            @Override
            public void onSymptomDetailLoaded(FitnessSymptomModel symptomModel) {
                callback.onSymptomDetailLoaded(symptomModel);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code,message);
            }
        });
    }

    /**
     * Uses fetchSymptomTags, while refreshTags below uses fetchRecordTags; both deliver through
     * the same TagListCallback.
     */
    public void loadTags(Context context, int userPlanId,final TagListCallback callback){
        remoteSource.fetchSymptomTags(context,userPlanId, new TagListCallback() {
            @Override
            public void onTagsLoaded(List<FitnessTagModel> tagModelList) {
                callback.onTagsLoaded(tagModelList);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code,message);
            }
        });
    }

    /**
     * Sends the chosen tag ids for userPlanId through postSymptomTags; the returned symptom model
     * reaches the caller via onSymptomLoaded.
     */
    public void loadSymptomsByIds(Context context, int userPlanId, List<Integer> tagIdList,final SymptomCallback callback){
        remoteSource.postSymptomTags(context,userPlanId, tagIdList,new SymptomCallback() {
            @Override
            public void onSymptomLoaded(FitnessSymptomModel symptomModel) {
                callback.onSymptomLoaded(symptomModel);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }


    /**
     * Passes cursorQuery to remoteSource.fetchSymptoms, whose result is a course list delivered
     * via onCoursesLoaded; which slice of courses comes back depends on what cursorQuery carries.
     */
    public void loadCourses(Context context, CursorQuery cursorQuery,final CourseListCallback callback){
        remoteSource.fetchSymptoms(context,cursorQuery, new CourseListCallback() {
            @Override
            public void onCoursesLoaded(List<FitnessCourseModel> courseList) {
                callback.onCoursesLoaded(courseList);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    /**
     * Forwards planId and cursorQuery to fetchFitnessRecords and relays the plan list as it
     * arrives.
     */
    public void loadPlans(Context context, int planId, CursorQuery cursorQuery,final PlanListCallback callback) {
        remoteSource.fetchFitnessRecords(context,planId, cursorQuery, new PlanListCallback() {
            @Override
            public void onPlansLoaded(List<FitnessPlanModel> planModelList) {
                callback.onPlansLoaded(planModelList);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }


    /**
     * Loads the report for planId through fetchFitnessReport; the report reaches the caller as
     * onItemLoaded.
     */
    public void loadItem(Context context,int planId, final ItemCallback callback) {
        remoteSource.fetchFitnessReport(context,planId, new ItemCallback() {
            @Override
            public void onItemLoaded(FitnessReportModel remoteReportModel) {
                callback.onItemLoaded(remoteReportModel);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    /**
     * Calls signFitnessRecord with only planId; the returned FitnessSignResultModel is relayed
     * unchanged.
     */
    public void loadSignResult(Context context, int planId,final SignResultCallback callback){
        remoteSource.signFitnessRecord(context,planId, new SignResultCallback() {
            @Override
            public void onSignResultLoaded(FitnessSignResultModel signResultModel) {
                callback.onSignResultLoaded(signResultModel);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    /**
     * Passes the prepared FitnessSignRequest to clockIn; success carries no data, only onSuccess.
     */
    public void signIn(Context context,FitnessSignRequest requestModel,final SignInCallback callback){
        remoteSource.clockIn(context,requestModel, new SignInCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code,message);
            }
        });
    }

    /**
     * Counterpart to loadSymptomsByIds for feedback tags, relaying the result through
     * ProgressCallback instead of SymptomCallback.
     */
    public void loadProgress(Context context, int planId, List<Integer> tagIdList,final ProgressCallback callback){
        // Tag ids are passed to postFeedbackTags along with planId; success yields a
        // FitnessProgressModel.
        remoteSource.postFeedbackTags(context,planId, tagIdList,new ProgressCallback() {
            @Override
            public void onProgressLoaded(FitnessProgressModel progressModel) {
                callback.onProgressLoaded(progressModel);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code,message);
            }
        });

    }

    /**
     * Calls deleteFitnessRecord for userPlanId and reports plain success or failure through
     * CompleteCallback.
     */
    public void finishPlan(Context context,int userPlanId,final CompleteCallback callback){
        remoteSource.deleteFitnessRecord(context,userPlanId, new CompleteCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code,message);
            }
        });
    }

    /**
     * Goes to the local source's deleteFitness, not the remote one, takes no plan id and reports
     * only success or failure.
     */
    public void loadActionState(Context context,final ActionCallback callback){
        localSource.deleteFitness(context, new ActionCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    /**
     * Reads settings through localSource.loadFitness and relays the FitnessSettingModel.
     */
    public void loadSettings(Context context,final SettingsCallback callback) {
        localSource.loadFitness(context, new SettingsCallback() {
            @Override
            public void onSettingsLoaded(FitnessSettingModel settingModel) {
                callback.onSettingsLoaded(settingModel);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    /**
     * Hands settingModel to localSource.saveFitness; the callback reports only success or failure,
     * so the saved values are not returned.
     */
    public void saveSettings(Context context, FitnessSettingModel settingModel, final UpdateCallback callback) {
        localSource.saveFitness(context, settingModel, new UpdateCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    /**刷新数据*/
    public void refreshTags(Context context, int userPlanId,final TagListCallback callback){
        // Same callback shape as loadTags but backed by fetchRecordTags.
        remoteSource.fetchRecordTags(context,userPlanId, new TagListCallback() {
            @Override
            public void onTagsLoaded(List<FitnessTagModel> tagModelList) {
                callback.onTagsLoaded(tagModelList);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code,message);
            }
        });
    }

    /**
     * Like loadFitnessDetail but backed by fetchRecordDetail; both deliver through DetailCallback.
     */
    public void refreshFitnessDetail(Context context, int userPlanId,final DetailCallback callback){
        remoteSource.fetchRecordDetail(context,userPlanId, new DetailCallback() {
            @Override
            public void onDetailLoaded(FitnessDetailModel detailModel) {
                callback.onDetailLoaded(detailModel);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code,message);
            }
        });
    }
}
