/*
 * Declares the operations for courses and viewing history, each taking an Android Context and
 * reporting through a callback instead of a return value. Every callback pairs one success method
 * with one failure method that carries an int error code and a message. The course callbacks fail
 * through onDataNotAvailable, while the history callbacks name their own success and failure
 * methods.
 */
package com.cytevan.health.library.vp.data.source;

import android.content.Context;

import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.library.vp.data.CourseHistoryModel;
import com.cytevan.health.library.vp.data.CourseModel;

import java.util.List;

public interface VideoDataSource {

    interface LoadCoursesCallback {

        void onCoursesLoaded(List<CourseModel> list);

        void onDataNotAvailable(int errorCode, String message);

    }

    interface GetCourseCallback {

        void onCourseLoaded(CourseModel courseModel);

        void onDataNotAvailable(int errorCode, String message);

    }

    interface UpdatePlayCountCallback {

        void onPlayCountUpdated();

        void onDataNotAvailable(int errorCode, String message);

    }

    interface UpdateCollectionStatusCallback {

        void onCollectionStatusUpdated();

        void onDataNotAvailable(int errorCode, String message);

    }

    interface SaveCourseHistoryCallback {

        void onSaveCourseHistorySuccess();

        void onSaveCourseHistoryFailed(int errorCode, String message);

    }

    interface GetCourseHistoryCallback {

        void onGetCourseHistorySuccess(CourseHistoryModel courseHistory);

        void onGetCourseHistoryFailed(int errorCode, String message);

    }

    interface ClearCourseHistoryCallback {

        void onClearCourseHistorySuccess();

        void onClearCourseHistoryFailed(int errorCode, String message);

    }


    void loadStickCourses(Context context, LoadCoursesCallback callback);

    /**
     * loadCourses and loadCollectionCourses both deliver through LoadCoursesCallback and differ
     * from loadStickCourses in taking a CursorQuery.
     */
    void loadCourses(Context context, CursorQuery query, LoadCoursesCallback callback);

    void getCourseById(Context context, int courseId, GetCourseCallback callback);

    /**
     * Reports only success or failure; no updated count comes back to the caller.
     */
    void updatePlayCount(Context context, int courseId, UpdatePlayCountCallback callback);

    void loadCollectionCourses(Context context, CursorQuery query, LoadCoursesCallback callback);

    void saveCourseHistory(Context context, CourseHistoryModel courseHistory, SaveCourseHistoryCallback callback);

    void getCourseHistoryById(Context context, int courseId, GetCourseHistoryCallback callback);

    void clearCourseHistory(Context context, ClearCourseHistoryCallback callback);

}
