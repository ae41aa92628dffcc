/*
 * Keeps the illness search track in a local greenDAO database by saving an entry, listing saved
 * entries and clearing them. The database session is opened lazily through initGreenDAO on the
 * first of those calls and then reused by the shared singleton. Each operation starts a fresh
 * AsyncSession, attaches a main-thread listener that turns the completed AsyncOperation into a
 * callback, and then queues the work. Results therefore reach the caller on the main thread after
 * the method has returned.
 */
package com.cytevan.health.illness.data.source.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.data.SaveIllnessAnswersArg;
import com.cytevan.health.illness.data.source.IllnessDataSource;
import com.cytevan.health.illness.db.IllnessDaoMaster;
import com.cytevan.health.illness.db.IllnessDaoSession;
import com.cytevan.health.illness.db.IllnessModelDao;

import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 搜索历史数据由本地端管理
 *
 */

public class IllnessLocalDataSource implements IllnessDataSource {

    private static final String TAG = IllnessLocalDataSource.class.getSimpleName();

    private static IllnessLocalDataSource INSTANCE = null;

    /**
     * initGreenDAO sets both fields together, but callers check only daoSession for null, so the
     * two must stay in step.
     */
    private IllnessModelDao illnessModelDao;
    private IllnessDaoSession daoSession;


    private IllnessLocalDataSource() {}

    public static IllnessLocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new IllnessLocalDataSource();
        }
        return INSTANCE;
    }

    /**
     * Opens the named database with a writable connection on the calling thread, creating it if
     * needed, then derives the session and the IllnessModel DAO from it; it runs whenever
     * daoSession is still null.
     */
    private void initGreenDAO(Context context){
        IllnessDaoMaster.DevOpenHelper helper = new IllnessDaoMaster.DevOpenHelper(context, "com.cytevan.health.illness.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        IllnessDaoMaster illnessDaoMaster = new IllnessDaoMaster(db);
        this.daoSession = illnessDaoMaster.newSession();
        this.illnessModelDao = daoSession.getIllnessModelDao();
    }


    @Override
    public void getIllnessCategories(@NonNull Context context, @NonNull GetIllnessCategoriesCallback callback) {

    }

    @Override
    public void getIllnessesByCategory(@NonNull Context context, @NonNull int category, @NonNull LoadIllnessesCallback callback) {

    }

    @Override
    public void getHotIllnesses(@NonNull Context context, @NonNull LoadIllnessesCallback callback) {

    }

    @Override
    public void searchIllnessesByName(@NonNull Context context, String name, @NonNull LoadIllnessesCallback callback) {

    }

    @Override
    public void loadQuestionsByIllnessId(@NonNull Context context, int illnessId, @NonNull LoadQuestionsByIllnessIdCallback callback) {

    }

    @Override
    public void saveIllnessAnswers(@NonNull Context context, @NonNull SaveIllnessAnswersArg arg, @NonNull SaveIllnessAnswersCallback callback) {

    }

    @Override
    public void loadIllnessHistory(@NonNull Context context, @NonNull CursorQuery cursorQuery, @NonNull LoadIllnessHistoryCallback callback) {

    }

    @Override
    public void getIllnessDetailData(@NonNull Context context, int illnessId, @NonNull GetIllnessDetailModelCallback callback) {

    }

    @Override
    public void saveSearchTrack(@NonNull Context context, @NonNull IllnessModel bean, @NonNull final SaveIllnessSearchTrackCallback callback) {
        if (daoSession == null) initGreenDAO(context);
        // A new async session per call means this listener sees only the operations queued by this
        // call.
        AsyncSession asyncSession = daoSession.startAsyncSession();
        // Both outcomes are reported from this listener, for the insert only. Failures always use
        // code -1 and a fixed message.
        asyncSession.setListenerMainThread(illnessModelAsyncOperation -> {
            if (illnessModelAsyncOperation.getType() != AsyncOperation.OperationType.Insert) {
                return;
            }
            if (illnessModelAsyncOperation.isCompletedSucessfully()) {
                callback.onIllnessSearchTrackSaved();
            } else {
                callback.onDataNotAvailable(-1, "插入失败");
            }
        });

        // Remove an existing entry with the same name before inserting again
        QueryBuilder<IllnessModel> query = daoSession.queryBuilder(IllnessModel.class).where(IllnessModelDao.Properties.illnessName.eq(bean.getIllnessName()));
        // The lookup runs synchronously on the calling thread, and each list() call runs the query
        // again; only the first match is deleted, and that delete is queued on the same async
        // session before the insert.
        if (query != null && query.list()!=null && query.list().size()!= 0){
            asyncSession.delete(query.list().get(0));
        }

        // For example, saving an entry whose name matches a stored one queues a delete and an
        // insert, yet the caller gets a single callback, from the insert.
        asyncSession.insert(bean);
    }

    @Override
    public void getIllnessReportByExamId(@NonNull Context context, int examId, @NonNull GetIllnessReportCallback callback) {

    }

    @Override
    public void loadSearchTrackHistory(@NonNull Context context, @NonNull final LoadIllnessesCallback callback) {
        if (daoSession == null) initGreenDAO(context);
        AsyncSession asyncSession = daoSession.startAsyncSession();
        // Only queryList is queued on this session, so this listener needs no operation-type
        // filter; failure reports code -1.
        asyncSession.setListenerMainThread(illnessModelAsyncOperation -> {
            if (illnessModelAsyncOperation.isCompletedSucessfully()) {
                // getResult is untyped, so the list is cast; it holds the IllnessModel rows from
                // the query below.
                callback.onIllnessesLoaded((List<IllnessModel>) illnessModelAsyncOperation.getResult());
            } else {
                callback.onDataNotAvailable(-1, "查询失败");
            }
        });

        // Builds the query on the DAO from initGreenDAO, sorting by modelId descending so the
        // highest id comes first; for example, ids 3, 7 and 5 come back as 7, 5, 3.
        asyncSession.queryList(illnessModelDao.queryBuilder().orderDesc(IllnessModelDao.Properties.modelId).build());
    }

    @Override
    public void clearSearchTrackHistory(@NonNull Context context, @NonNull final ClearIllnessSearchTrackCallback callback) {
        if (daoSession == null) initGreenDAO(context);
        AsyncSession asyncSession = daoSession.startAsyncSession();
        // The listener fires for the single deleteAll operation; success means the table was
        // emptied, and failure reports code -1.
        asyncSession.setListenerMainThread(illnessModelAsyncOperation -> {
            if (illnessModelAsyncOperation.isCompletedSucessfully()) {
                callback.onIllnessSearchTrackCleared();
            } else {
                callback.onDataNotAvailable(-1, "插入失败");
            }
        });

        // Removes every IllnessModel row in one queued operation.
        asyncSession.deleteAll(IllnessModel.class);

    }

    @Override
    public void deleteIllnessRecord(@NonNull Context context, int recordId, @NonNull DeleteIllnessRecordCallback callback) {

    }
}
