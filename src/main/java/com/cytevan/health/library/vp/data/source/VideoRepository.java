/*
 * Serves the VideoDataSource operations from one shared instance by handing each call to one of
 * two backing sources. Course lists, single courses, play counts and collection lists go to the
 * remote source, and history save, lookup and clear go to the local source; no call consults both.
 * Each method wraps the caller's callback in an anonymous callback that forwards success and
 * failure unchanged, so results arrive on whatever thread the source invokes them.
 */
package com.cytevan.health.library.vp.data.source;

import android.content.Context;

import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.library.vp.data.CourseHistoryModel;
import com.cytevan.health.library.vp.data.CourseModel;
import com.cytevan.health.library.vp.data.source.local.VideoLocalDataSource;
import com.cytevan.health.library.vp.data.source.remote.VideoRemoteDataSource;

import java.util.List;

public class VideoRepository implements VideoDataSource {

    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static VideoRepository INSTANCE;

    /**
     * Handles loadStickCourses, loadCourses, getCourseById, updatePlayCount and
     * loadCollectionCourses.
     */
    private VideoRemoteDataSource mRemoteDataSource;
    /**
     * Handles the three course history operations.
     */
    private VideoLocalDataSource mLocalDataSource;

    /**
     * Builds the repository, and with it both sources, the first time it is called; later calls
     * return the same object.
     */
    public static VideoRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new VideoRepository();
        }
        return INSTANCE;
    }

    // Prevent direct instantiation
    private VideoRepository() {
        // Both sources are set here once; no method in this class reassigns them.
        mRemoteDataSource = VideoRemoteDataSource.getInstance();
        mLocalDataSource = VideoLocalDataSource.getInstance();
    }

    @Override
    public void loadStickCourses(Context context, final LoadCoursesCallback callback) {
        // The caller's callback is final so the anonymous wrapper can capture it; the wrapper
        // passes the list, or the error code and message, through as is.
        mRemoteDataSource.loadStickCourses(context, new LoadCoursesCallback() {
            @Override
            public void onCoursesLoaded(List<CourseModel> list) {
                callback.onCoursesLoaded(list);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String message) {
                callback.onDataNotAvailable(errorCode, message);
            }
        });
    }

    @Override
    public void loadCourses(Context context, CursorQuery query, final LoadCoursesCallback callback) {
        // The CursorQuery reaches the remote source untouched; the repository adds no caching or
        // merging of pages.
        mRemoteDataSource.loadCourses(context, query, new LoadCoursesCallback() {
            @Override
            public void onCoursesLoaded(List<CourseModel> list) {
                callback.onCoursesLoaded(list);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String message) {
                callback.onDataNotAvailable(errorCode, message);
            }
        });
    }

    @Override
    public void getCourseById(Context context, int courseId, final GetCourseCallback callback) {
        // A failure keeps the remote source's error code and message, so callers see exactly the
        // codes the source produces.
        mRemoteDataSource.getCourseById(context, courseId, new GetCourseCallback() {
            @Override
            public void onCourseLoaded(CourseModel courseModel) {
                callback.onCourseLoaded(courseModel);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String message) {
                callback.onDataNotAvailable(errorCode, message);
            }
        });
    }

    @Override
    public void updatePlayCount(Context context, int courseId, final UpdatePlayCountCallback callback) {
        // Success carries no payload, so the wrapper only relays the signal.
        mRemoteDataSource.updatePlayCount(context, courseId, new UpdatePlayCountCallback() {
            @Override
            public void onPlayCountUpdated() {
                callback.onPlayCountUpdated();
            }

            @Override
            public void onDataNotAvailable(int errorCode, String message) {
                callback.onDataNotAvailable(errorCode, message);
            }
        });
    }

    @Override
    public void loadCollectionCourses(Context context, CursorQuery query, final LoadCoursesCallback callback) {
        // Collection lists use the same LoadCoursesCallback as loadCourses, so one caller-side
        // handler can serve both.
        mRemoteDataSource.loadCollectionCourses(context, query, new LoadCoursesCallback() {
            @Override
            public void onCoursesLoaded(List<CourseModel> list) {
                callback.onCoursesLoaded(list);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String message) {
                callback.onDataNotAvailable(errorCode, message);
            }
        });
    }

    @Override
    public void saveCourseHistory(Context context, CourseHistoryModel courseHistory, final SaveCourseHistoryCallback callback) {
        // History is written through the local source only; the remote source is not called.
        mLocalDataSource.saveCourseHistory(context, courseHistory, new SaveCourseHistoryCallback() {
            @Override
            public void onSaveCourseHistorySuccess() {
                callback.onSaveCourseHistorySuccess();
            }

            @Override
            public void onSaveCourseHistoryFailed(int errorCode, String message) {
                callback.onSaveCourseHistoryFailed(errorCode, message);
            }
        });
    }

    @Override
    public void getCourseHistoryById(Context context, int courseId, final GetCourseHistoryCallback callback) {
        // Reads from the local source alone, the same source saveCourseHistory writes through.
        mLocalDataSource.getCourseHistoryById(context, courseId, new GetCourseHistoryCallback() {
            @Override
            public void onGetCourseHistorySuccess(CourseHistoryModel courseHistory) {
                callback.onGetCourseHistorySuccess(courseHistory);
            }

            @Override
            public void onGetCourseHistoryFailed(int errorCode, String message) {
                callback.onGetCourseHistoryFailed(errorCode, message);
            }
        });
    }

    @Override
    public void clearCourseHistory(Context context, final ClearCourseHistoryCallback callback) {
        // Clears through the local source only; nothing is sent to the remote source.
        mLocalDataSource.clearCourseHistory(context, new ClearCourseHistoryCallback() {
            @Override
            public void onClearCourseHistorySuccess() {
                callback.onClearCourseHistorySuccess();
            }

            @Override
            public void onClearCourseHistoryFailed(int errorCode, String message) {
                callback.onClearCourseHistoryFailed(errorCode, message);
            }
        });
    }

}
