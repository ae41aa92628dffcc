/*
 * Stores course play history in a local SQLite database through greenDAO and reports results
 * through the callbacks. Of the interface methods, only the three history methods have bodies
 * here. The database is opened lazily: each history method checks courseHistoryDao and, on first
 * use, calls initGreenDAO with the caller's context, which sets daoSession and courseHistoryDao
 * together. Saving and lookup each queue work on a new AsyncSession whose listener answers on the
 * main thread. Clearing runs on the calling thread.
 */
package com.cytevan.health.library.vp.data.source.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.library.vp.data.CourseHistoryModel;
import com.cytevan.health.library.vp.data.source.VideoDataSource;
import com.cytevan.health.library.vp.db.CourseHistoryModelDao;
import com.cytevan.health.library.vp.db.DbMaster;
import com.cytevan.health.library.vp.db.DbSession;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;

public class VideoLocalDataSource implements VideoDataSource {

    /**
     * Shared instance, null until the first getInstance call creates it.
     */
    private static VideoLocalDataSource INSTANCE = null;

    /**
     * Null until initGreenDAO runs; the history methods use it to start async sessions.
     */
    private DbSession daoSession = null;

    /**
     * Set in the same step as daoSession, so the history methods test only this field before using
     * both.
     */
    private CourseHistoryModelDao courseHistoryDao;

    private VideoLocalDataSource() {
        
    }

    public static VideoLocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new VideoLocalDataSource();
        }
        return INSTANCE;
    }
    
    /**
     * Opens the database named by the package string, wraps it in a DbMaster and opens a session
     * with the default session identity scope.
     */
    private void initGreenDAO(Context context) {
        DbMaster.SchemaHelper helper = new DbMaster.UpgradeDropHelper(context, "com.cytevan.health.library.vp.db");
        // Opening the writable database makes the helper create the table on first use, or drop
        // and recreate it when the stored schema version differs.
        SQLiteDatabase db = helper.getWritableDatabase();
        DbMaster master = new DbMaster(db);
        daoSession = master.newSession();
        courseHistoryDao = daoSession.getCourseHistoryDao();
    }
    
    @Override
    public void loadStickCourses(Context context, LoadCoursesCallback callback) {
        
    }

    @Override
    public void loadCollectionCourses(Context context, CursorQuery cursor,
                                      LoadCoursesCallback callback) {

    }

    @Override
    public void loadCourses(Context context, CursorQuery cursor,
                            LoadCoursesCallback callback) {

    }

    @Override
    public void getCourseById(Context context, int courseId,
                              GetCourseCallback callback) {

    }

    @Override
    public void updatePlayCount(Context context, int courseId, UpdatePlayCountCallback callback) {

    }

    @Override
    public void saveCourseHistory(Context context, CourseHistoryModel courseHistoryModel,
                                  final SaveCourseHistoryCallback callback) {
        if (courseHistoryDao == null) {
            initGreenDAO(context);
        }
        // A new async session is started per call, so each save gets its own listener.
        AsyncSession asyncSession = daoSession.startAsyncSession();
        
        // The listener is set before the insert is queued, so the completion is delivered to it
        // and runs on the main thread.
        asyncSession.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if (operation.isCompletedSucessfully()) {
                    callback.onSaveCourseHistorySuccess();
                } else {
                    // Failure is reported with code -1 and an empty message; the operation's
                    // exception is not passed on.
                    callback.onSaveCourseHistoryFailed(-1,"");
                }
            }
        });
        // Because COURSE_ID is UNIQUE, insert-or-replace keeps one row per course: saving course 7
        // twice with a null recordId deletes the first row and inserts the second with a new _ID.
        asyncSession.insertOrReplace(courseHistoryModel);
    }

    @Override
    public void getCourseHistoryById(Context context, int courseId,
                                     final GetCourseHistoryCallback callback) {
        if (courseHistoryDao == null) {
            initGreenDAO(context);
        }
        AsyncSession asyncSession = daoSession.startAsyncSession();

        asyncSession.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if (operation.isCompletedSucessfully()) {
                    CourseHistoryModel model = (CourseHistoryModel) operation.getResult();
                    // A successful query with no matching row yields a null result, which is
                    // reported as a failure with code -1.
                    if (model != null) {
                        callback.onGetCourseHistorySuccess(model);
                    } else {
                        callback.onGetCourseHistoryFailed(-1,"");
                    }
                }
            }
        });
        // courseId is matched against the COURSE_ID column, not _ID. That column is UNIQUE, so at
        // most one row can match.
        asyncSession.queryUnique(courseHistoryDao.queryBuilder().where(CourseHistoryModelDao.Properties.courseId.eq(courseId)).build());

    }

    @Override
    public void clearCourseHistory(Context context, ClearCourseHistoryCallback callback) {
        if (courseHistoryDao == null) {
            initGreenDAO(context);
        }
        // Deletes every history row synchronously, so a large table blocks the caller's thread
        // until done.
        courseHistoryDao.deleteAll();
        // Success is reported only after deleteAll returns; if it throws, the exception reaches
        // the caller and no callback runs.
        callback.onClearCourseHistorySuccess();
    }

}
