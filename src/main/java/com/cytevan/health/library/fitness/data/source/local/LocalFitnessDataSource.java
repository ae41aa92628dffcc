/*
 * Keeps one fitness settings record in a local greenDAO SQLite database, and reads, replaces or
 * removes it in the background. A single shared instance opens the database on the first load,
 * save or delete, using the Context passed to that call. It keeps the session and DAO for later
 * calls. Each operation starts its own async session and sets a listener that runs on the main
 * thread before queuing the work, so results reach the caller's callback on the main thread. A
 * failed operation reports onError(-1, "").
 */
package com.cytevan.health.library.fitness.data.source.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cytevan.health.library.fitness.data.FitnessSettingModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataSource;
import com.cytevan.health.library.fitness.db.FitnessDaoMaster;
import com.cytevan.health.library.fitness.db.FitnessDaoSession;
import com.cytevan.health.library.fitness.db.LocalUserFitnessModelDao;

import org.greenrobot.greendao.async.AsyncSession;

/**
 * Fitness 运动助手查询本地数据库实现类
 */

public class LocalFitnessDataSource implements FitnessDataSource {

    private static LocalFitnessDataSource instance;

    /**
     * Stays null until initDatabase runs; the public methods test only this field to decide
     * whether to open the database, and initDatabase sets daoSession at the same time.
     */
    private LocalUserFitnessModelDao localDao;
    private FitnessDaoSession daoSession;

    /**
     * 默认构造方法
     */
    private LocalFitnessDataSource() {
    }

    /**
     * 初始化数据库
     * @param context 上下文
     */
    private void initDatabase(Context context) {
        FitnessDaoMaster.UpgradeOpenHelper helper = new FitnessDaoMaster.UpgradeOpenHelper(context, "com.cytevan.health.library.fitness.db");
        // Opens the database file synchronously on the calling thread, so the first public call
        // does disk work on whatever thread makes it.
        SQLiteDatabase db = helper.getWritableDatabase();
        FitnessDaoMaster daoMaster = new FitnessDaoMaster(db);
        daoSession = daoMaster.newSession();
        localDao = daoSession.getFitnessDao();
    }

    /**
     * 返回单例对象
     * @return {@link LocalFitnessDataSource}.
     */
    public static LocalFitnessDataSource getInstance() {
        if (instance == null) {
            instance = new LocalFitnessDataSource();
        }
        return instance;
    }

    /**
     * 加载运动计划内容
     * @param context        上下文
     * @param callback       setting结果回调
     */
    public void loadFitness(Context context, final SettingsCallback callback) {
        if (localDao == null) {
            initDatabase(context);
        }
        AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(operation -> {
            // A successful query that finds no row gives a null result, and that is reported with
            // the same error as a failed query.
            if (operation.isCompletedSucessfully()) {
                FitnessSettingModel settingsModel = (FitnessSettingModel) operation.getResult();
                if (settingsModel != null) {
                    callback.onSettingsLoaded(settingsModel);
                } else {
                    callback.onError(-1, "");
                }
            } else {
                callback.onError(-1, "");
            }
        });
        // This is queued only after the listener is set, so its completion cannot be missed;
        // queryUnique expects at most one row, and saveFitness keeps it that way by clearing the
        // table first.
        asyncSession.queryUnique(localDao.queryBuilder().build());
    }

    /**
     * 保存本地设定数据
     * @param context  上下文
     * @param settings setting数据
     * @param callback 更新结果回调
     */
    public void saveFitness(Context context, FitnessSettingModel settings, final UpdateCallback callback) {
        if (localDao == null) {
            initDatabase(context);
        }
        // This runs synchronously, before the async insert is queued, so the table ends up holding
        // only the new record; if the insert then fails, the previous record is already gone.
        localDao.deleteAll();
        AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(operation -> {
            if (operation.isCompletedSucessfully()) {
                callback.onSuccess();
            } else {
                callback.onError(-1, "");
            }
        });
        asyncSession.insert(settings);
    }

    /**
     * 删除本地设定数据
     * @param context  上下文
     * @param callback 删除结果回调
     */
    public void deleteFitness(Context context, final ActionCallback callback) {
        if (localDao == null) {
            initDatabase(context);
        }

        AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(operation -> {
            if (operation.isCompletedSucessfully()) {
                callback.onSuccess();
            } else {
                callback.onError(-1, "");
            }
        });
        asyncSession.deleteAll(FitnessSettingModel.class);
    }
}
