/*
 * Keeps tea items and article read history in a local SQLite database through greenDAO. The first
 * method that needs a DAO opens the database and creates one session, which both DAOs of the
 * shared instance then use. Reads and writes are queued on an AsyncSession and reported through a
 * listener, except the duplicate lookup in saveTeaItem and the delete in deleteTeaItems, which run
 * on the calling thread. Tea item listeners run on the main thread, and read-history listeners run
 * on the worker thread.
 */
package com.cytevan.health.tealibrary.data.repository.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cytevan.health.tealibrary.data.LocalTeaRecord;
import com.cytevan.health.tealibrary.data.TeaEntity;
import com.cytevan.health.tealibrary.data.source.TeaDataSource;
import com.cytevan.health.tealibrary.db.ArticleReadHistoryModelDao;
import com.cytevan.health.tealibrary.db.DaoMaster;
import com.cytevan.health.tealibrary.db.DaoMaster.TeaLibraryDbOpenHelper;
import com.cytevan.health.tealibrary.db.TeaItemModelDao;
import com.cytevan.health.tealibrary.db.TeaLibraryDaoSession;

import java.util.List;

/**
 * 本地茶记录数据源
 *
 */

public class LocalTeaDataSource implements TeaDataSource.Local {

    private static LocalTeaDataSource instance;

    /**
     * Null until openDatabase runs; after that, both DAOs use it.
     */
    private TeaLibraryDaoSession daoSession;

    private TeaItemModelDao teaItemDao;

    private ArticleReadHistoryModelDao readHistoryDao;

    /**
     * getWritableDatabase may create or upgrade the database file, so the first call to any method
     * does that disk work on the calling thread.
     */
    private void openDatabase(Context context) {
        TeaLibraryDbOpenHelper dbOpenHelper = new TeaLibraryDbOpenHelper(context,
                "com.cytevan.health.tea.db");
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    private void initTeaItemDao(Context context) {
        // An existing session is reused, so initialising the second DAO does not open the database
        // again.
        if (daoSession == null) {
            openDatabase(context);
        }
        teaItemDao = daoSession.getTeaItemModelDao();
    }

    private void initReadHistoryDao(Context context) {
        if (daoSession == null) {
            openDatabase(context);
        }
        readHistoryDao = daoSession.getArticleReadHistoryModelDao();
    }

    public static LocalTeaDataSource getInstance() {
        if (instance == null) {
            instance = new LocalTeaDataSource();
        }
        return instance;
    }

    private LocalTeaDataSource() {

    }

    @Override
    public void saveTeaItem(Context context, TeaEntity tea, final ThreadDetailCallback callback) {
        if (teaItemDao == null) {
            initTeaItemDao(context);
        }
        org.greenrobot.greendao.async.AsyncSession asyncSession = daoSession.startAsyncSession();
        // The listener fires once per queued operation. When an older record is deleted first, the
        // callback is therefore called once for the delete and once for the insert.
        asyncSession.setListenerMainThread(operation -> {
            if (operation.isCompletedSucessfully()) {
                callback.onComplete();
            } else {
                callback.onError(-1, "插入失败" + operation);
            }
        });
        // 已存在相同记录时先删除，再插入新记录
        org.greenrobot.greendao.query.Query<TeaEntity> query = daoSession.queryBuilder(TeaEntity.class).where(TeaItemModelDao.Properties.name.eq(tea.name),
                TeaItemModelDao.Properties.insertType.eq(tea.picAddr)).build();
        // Matches name against tea.name and insertType against tea.picAddr on the calling thread;
        // only the first match is deleted.
        if (query != null && query.list() != null && query.list().size() != 0) {
            asyncSession.delete(query.list().get(0));
        }
        // AsyncSession runs queued operations in order, so the delete finishes before this insert.
        asyncSession.insert(tea);
    }

    @Override
    public void queryReadHistory(Context context, int id, final LessonCallback callback) {
        if(readHistoryDao == null) {
            initReadHistoryDao(context);
        }
        org.greenrobot.greendao.async.AsyncSession session = daoSession.startAsyncSession();
        // setListener runs the callback on the worker thread, not on the main thread.
        session.setListener(operation -> {
            if (operation.isCompletedSucessfully()) {
                // queryUnique gives null when no row has this articleId, so onSuccess can receive
                // null; more than one match fails the operation and is reported through onError.
                callback.onSuccess((LocalTeaRecord) operation.getResult());
            } else {
                callback.onError(-1, "查询失败");
            }
        });
        session.queryUnique(readHistoryDao.queryBuilder().where(ArticleReadHistoryModelDao.Properties.articleId.eq(id)).build());
    }

    @Override
    public void insertReadHistory(Context context, LocalTeaRecord record, final PlanCallback callback) {
        if (readHistoryDao == null) {
            initReadHistoryDao(context);
        }
        org.greenrobot.greendao.async.AsyncSession session = daoSession.startAsyncSession();
        session.setListener(operation -> {
            if (operation.isCompletedSucessfully()) {
                callback.onComplete();
            } else {
                callback.onError(-1, "插入失败");
            }
        });
        // insertOrReplace overwrites a row with the same key instead of failing on it.
        session.insertOrReplace(record);
    }


    @Override
    public void queryTeaItems(Context context, String name, final ThreadListCallback callback) {
        if (teaItemDao == null) {
            initTeaItemDao(context);
        }
        org.greenrobot.greendao.async.AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(operation -> {
            if (operation.isCompletedSucessfully()) {
                List<TeaEntity> list = (List<TeaEntity>) operation.getResult();
                if (list != null) {
                    callback.onSuccess(list);
                } else {
                    callback.onError(-1, "查询失败" + operation);
                }
            } else {
                callback.onError(-1, "查询失败" + operation);
            }
        });
        // 按 modelId 排序，最多取 8 条
        org.greenrobot.greendao.query.Query<TeaEntity> query = teaItemDao.queryBuilder().where(TeaItemModelDao.Properties.insertType.eq(name)).orderAsc(TeaItemModelDao.Properties.modelId).limit(8).build();
        // No match gives an empty list, which still goes to onSuccess.
        asyncSession.queryList(query);
    }

    @Override
    public void deleteTeaItems(Context context, String name, DoneCallback callback) {
        if (teaItemDao == null) {
            initTeaItemDao(context);
        }
        // Runs synchronously; executeDeleteWithoutDetachingEntities leaves already loaded entities
        // in the session cache.
        teaItemDao.queryBuilder()
                .where(TeaItemModelDao.Properties.insertType.eq(name))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // Called after the delete returns; an exception from the delete propagates to the caller
        // and skips this call.
        callback.onComplete();
    }
}
