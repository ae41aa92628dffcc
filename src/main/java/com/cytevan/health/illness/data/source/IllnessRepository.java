/*
 * Serves as the single entry point for illness data by delegating each IllnessDataSource call to
 * either the remote or the local source, both held as singletons. The three search-track
 * operations (saveSearchTrack, loadSearchTrackHistory, clearSearchTrackHistory) go to the local
 * source, and every other operation goes to the remote source. Each method wraps the caller's
 * callback in an anonymous adapter that forwards success and failure unchanged, so no caching,
 * merging or fallback between sources happens here. Results therefore arrive on whatever thread
 * the chosen source reports on; the local source uses the main thread.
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
import com.cytevan.health.illness.data.source.local.IllnessLocalDataSource;
import com.cytevan.health.illness.data.source.remote.IllnessRemoteDataSource;

import java.util.List;

/**
 * 疾病模块 IllnessRepository implements IllnessDataSource
 *
 */

public class IllnessRepository implements IllnessDataSource {

    private static final String TAG = IllnessRepository.class.getSimpleName();

    /**
     * Created lazily by getInstance and then kept, so every caller shares the same repository and
     * the same pair of sources.
     */
    private static IllnessRepository INSTANCE = null;

    private IllnessRemoteDataSource mRemoteDataSource;

    private IllnessLocalDataSource mLocalDataSource;

    /**
     * Private so instances come only from getInstance; both sources are fetched through their own
     * getInstance, so this repository and any other user of them see the same source objects.
     */
    private IllnessRepository() {
        mRemoteDataSource = IllnessRemoteDataSource.getInstance();
        mLocalDataSource = IllnessLocalDataSource.getInstance();
    }

    public static IllnessRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new IllnessRepository();
        }
        return INSTANCE;
    }

    /**
     * The adapter only relays: categories and error details reach the caller exactly as the remote
     * source produced them.
     */
    @Override
    public void getIllnessCategories(@NonNull Context context, @NonNull final GetIllnessCategoriesCallback callback) {
        mRemoteDataSource.getIllnessCategories(context, new GetIllnessCategoriesCallback() {
            @Override
            public void onCategoriesLoaded(List<IllnessCategoryModel> illnessCategoryModels) {
                callback.onCategoriesLoaded(illnessCategoryModels);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    /**
     * The repository does not validate category; any int value, including 0 or a negative one,
     * reaches the remote source as given.
     */
    @Override
    public void getIllnessesByCategory(@NonNull Context context, @NonNull int category, @NonNull final LoadIllnessesCallback callback) {
        mRemoteDataSource.getIllnessesByCategory(context, category, new LoadIllnessesCallback() {
            @Override
            public void onIllnessesLoaded(List<IllnessModel> illnessModels) {
                callback.onIllnessesLoaded(illnessModels);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    /**
     * Hot illnesses come from the remote source alone, and nothing is cached here between calls.
     */
    @Override
    public void getHotIllnesses(@NonNull Context context, @NonNull final LoadIllnessesCallback callback) {
        mRemoteDataSource.getHotIllnesses(context, new LoadIllnessesCallback() {
            @Override
            public void onIllnessesLoaded(List<IllnessModel> illnessModels) {
                callback.onIllnessesLoaded(illnessModels);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    /**
     * name may be null or empty; it is handed to the remote source untouched, and that source's
     * handling decides the outcome.
     */
    @Override
    public void searchIllnessesByName(@NonNull Context context, String name, @NonNull final LoadIllnessesCallback callback) {
        mRemoteDataSource.searchIllnessesByName(context, name, new LoadIllnessesCallback() {
            @Override
            public void onIllnessesLoaded(List<IllnessModel> illnessModels) {
                callback.onIllnessesLoaded(illnessModels);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    /**
     * Fetches the question list for illnessId from the remote source and relays it unchanged.
     */
    @Override
    public void loadQuestionsByIllnessId(@NonNull Context context, int illnessId, @NonNull final LoadQuestionsByIllnessIdCallback callback) {
        mRemoteDataSource.loadQuestionsByIllnessId(context, illnessId, new LoadQuestionsByIllnessIdCallback() {
            @Override
            public void onQuestionsLoaded(List<IllnessQuestionModel> questionModels) {
                callback.onQuestionsLoaded(questionModels);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    /**
     * Answers are submitted to the remote source, and the report list it returns is passed to
     * onIllnessReportLoaded; nothing is stored locally.
     */
    @Override
    public void saveIllnessAnswers(@NonNull Context context, @NonNull SaveIllnessAnswersArg arg, @NonNull final SaveIllnessAnswersCallback callback) {
        mRemoteDataSource.saveIllnessAnswers(context, arg, new SaveIllnessAnswersCallback() {
            @Override
            public void onIllnessReportLoaded(List<IllnessReportModel> reportModels) {
                callback.onIllnessReportLoaded(reportModels);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    /**
     * This is the remote illness history queried with cursorQuery, distinct from the local search
     * track history served by loadSearchTrackHistory.
     */
    @Override
    public void loadIllnessHistory(@NonNull Context context, @NonNull CursorQuery cursorQuery, @NonNull final LoadIllnessHistoryCallback callback) {
        mRemoteDataSource.loadIllnessHistory(context, cursorQuery, new LoadIllnessHistoryCallback() {
            @Override
            public void onIllnessHistoryLoaded(List<IllnessHistoryModel> history) {
                callback.onIllnessHistoryLoaded(history);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    /**
     * Detail failures are forwarded through onIllnessDetailFailed, keeping the detail callback's
     * own naming rather than onDataNotAvailable.
     */
    @Override
    public void getIllnessDetailData(@NonNull Context context, int illnessId, @NonNull final GetIllnessDetailModelCallback callback) {
        mRemoteDataSource.getIllnessDetailData(context, illnessId, new GetIllnessDetailModelCallback() {
            @Override
            public void onIllnessDetailSuccess(IllnessDetailModel detailModel) {
                callback.onIllnessDetailSuccess(detailModel);
            }

            @Override
            public void onIllnessDetailFailed(int errorCode, String errorMessage) {
                callback.onIllnessDetailFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Routed to the local database: the local source drops any saved entry with the same illness
     * name, inserts bean, and reports back on the main thread once the insert finishes.
     */
    @Override
    public void saveSearchTrack(@NonNull Context context, @NonNull IllnessModel bean, @NonNull final SaveIllnessSearchTrackCallback callback) {
        mLocalDataSource.saveSearchTrack(context, bean, new SaveIllnessSearchTrackCallback() {
            @Override
            public void onIllnessSearchTrackSaved() {
                callback.onIllnessSearchTrackSaved();
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    /**
     * Reports for an existing exam are read from the remote source, whereas saveIllnessAnswers
     * produces reports while saving.
     */
    @Override
    public void getIllnessReportByExamId(@NonNull Context context, int examId, @NonNull final GetIllnessReportCallback callback) {
        mRemoteDataSource.getIllnessReportByExamId(context, examId, new GetIllnessReportCallback() {
            @Override
            public void onIllnessReportSuccess(List<IllnessReportModel> reportList) {
                callback.onIllnessReportSuccess(reportList);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    /**
     * Read from the local database with the highest modelId first, as ordered by the local source;
     * the list arrives on the main thread.
     */
    @Override
    public void loadSearchTrackHistory(@NonNull Context context, @NonNull final LoadIllnessesCallback callback) {
        mLocalDataSource.loadSearchTrackHistory(context, new LoadIllnessesCallback() {
            @Override
            public void onIllnessesLoaded(List<IllnessModel> illnessModels) {
                callback.onIllnessesLoaded(illnessModels);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    /**
     * Deletes every locally stored search track entry; remote data is not touched by this call.
     */
    @Override
    public void clearSearchTrackHistory(@NonNull Context context, @NonNull final ClearIllnessSearchTrackCallback callback) {
        mLocalDataSource.clearSearchTrackHistory(context, new ClearIllnessSearchTrackCallback() {
            @Override
            public void onIllnessSearchTrackCleared() {
                callback.onIllnessSearchTrackCleared();
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    /**
     * Deletes a record by recordId on the remote side only; failure goes to onDeleteFailed rather
     * than onDataNotAvailable.
     */
    @Override
    public void deleteIllnessRecord(@NonNull Context context, int recordId, @NonNull final DeleteIllnessRecordCallback callback) {
        mRemoteDataSource.deleteIllnessRecord(context, recordId, new DeleteIllnessRecordCallback() {
            @Override
            public void onDeleteSuccess() {
                callback.onDeleteSuccess();
            }

            @Override
            public void onDeleteFailed(int errorCode, String errorMessage) {
                callback.onDeleteFailed(errorCode, errorMessage);
            }
        });
    }
}
