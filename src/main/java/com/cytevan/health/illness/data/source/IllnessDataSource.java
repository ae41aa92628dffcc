/*
 * Declares the contract for every illness data operation: each request method takes a Context and
 * a callback whose interface pairs one success method with one failure method carrying an int
 * error code and a message. Results are delivered only through those callbacks, never as return
 * values, so callers must expect them to arrive later and on whichever thread the implementation
 * chooses. The repository and the local and remote sources all implement this same interface.
 */
package com.cytevan.health.illness.data.source;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.illness.data.IllnessCategoryModel;
import com.cytevan.health.illness.data.IllnessDetailModel;
import com.cytevan.health.illness.data.IllnessHistoryModel;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.data.IllnessQuestionModel;
import com.cytevan.health.illness.data.IllnessReportModel;
import com.cytevan.health.illness.data.SaveIllnessAnswersArg;

import java.util.List;

/**
 * IllnessDataSource，用于获取数据的所有方法的定义，包括获取疾病种类、获取疾病列表、获取疾病问题列表等
 *
 */

public interface IllnessDataSource {

    /**
     * Every callback below follows this shape: one success method that receives the loaded data
     * and one failure method that receives a code and a message.
     */
    interface GetIllnessCategoriesCallback {

        void onCategoriesLoaded(List<IllnessCategoryModel> illnessCategoryModels);

        void onDataNotAvailable(int errorCode, String errorMessage);

    }

    void getIllnessCategories(@NonNull Context context,@NonNull GetIllnessCategoriesCallback callback);

    interface LoadIllnessesCallback {

        void onIllnessesLoaded(List<IllnessModel> illnessModels);

        void onDataNotAvailable(int errorCode, String errorMessage);

    }

    void getIllnessesByCategory(@NonNull Context context,@NonNull int category,@NonNull LoadIllnessesCallback callback);

    void getHotIllnesses(@NonNull Context context,@NonNull LoadIllnessesCallback callback);

    void searchIllnessesByName(@NonNull Context context, String name, @NonNull LoadIllnessesCallback callback);

    interface LoadQuestionsByIllnessIdCallback{
        void onQuestionsLoaded(List<IllnessQuestionModel> questionModels);

        void onDataNotAvailable(int errorCode, String errorMessage);
    }

    void loadQuestionsByIllnessId(@NonNull Context context, int illnessId, @NonNull LoadQuestionsByIllnessIdCallback callback);

    /**
     * Saving answers produces report models, so the success method hands over a report list rather
     * than a plain acknowledgement.
     */
    interface SaveIllnessAnswersCallback{
        void onIllnessReportLoaded(List<IllnessReportModel> reportModels);

        void onDataNotAvailable(int errorCode, String errorMessage);
    }

    void saveIllnessAnswers(@NonNull Context context, @NonNull SaveIllnessAnswersArg arg, @NonNull SaveIllnessAnswersCallback callback);

    interface LoadIllnessHistoryCallback{
        void onIllnessHistoryLoaded(List<IllnessHistoryModel> history);

        void onDataNotAvailable(int errorCode, String errorMessage);
    }

    void loadIllnessHistory(@NonNull Context context, @NonNull CursorQuery cursorQuery, @NonNull LoadIllnessHistoryCallback callback);

    /**
     * Unlike most callbacks here, the failure method is named onIllnessDetailFailed instead of
     * onDataNotAvailable, so adapters that forward it must call the matching name.
     */
    interface GetIllnessDetailModelCallback{
        void onIllnessDetailSuccess(IllnessDetailModel detailModel);

        void onIllnessDetailFailed(int errorCode, String errorMessage);
    }

    void getIllnessDetailData(@NonNull Context context, int illnessId, @NonNull GetIllnessDetailModelCallback callback);

    interface SaveIllnessSearchTrackCallback{
        void onIllnessSearchTrackSaved();

        void onDataNotAvailable(int errorCode, String errorMessage);
    }

    void saveSearchTrack(@NonNull Context context, @NonNull IllnessModel bean, @NonNull SaveIllnessSearchTrackCallback callback);

    interface GetIllnessReportCallback{
        void onIllnessReportSuccess(List<IllnessReportModel> reportList);

        void onDataNotAvailable(int errorCode, String errorMessage);
    }

    void getIllnessReportByExamId(@NonNull Context context, int examId, @NonNull GetIllnessReportCallback callback);

    /**
     * Search track history reuses LoadIllnessesCallback, so saved search entries come back as
     * IllnessModel objects, the same type that saveSearchTrack stores.
     */
    void loadSearchTrackHistory(@NonNull Context context, @NonNull LoadIllnessesCallback callback);

    interface ClearIllnessSearchTrackCallback{
        void onIllnessSearchTrackCleared();

        void onDataNotAvailable(int errorCode, String errorMessage);
    }

    void clearSearchTrackHistory(@NonNull Context context, @NonNull ClearIllnessSearchTrackCallback callback);

    /**
     * Deletion also has its own failure name, onDeleteFailed, and a success method with no
     * payload.
     */
    interface DeleteIllnessRecordCallback{
        void onDeleteSuccess();

        void onDeleteFailed(int errorCode, String errorMessage);
    }

    void deleteIllnessRecord(@NonNull Context context, int recordId, @NonNull DeleteIllnessRecordCallback callback);

}
