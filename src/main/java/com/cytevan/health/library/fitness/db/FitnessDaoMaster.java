/*
 * Defines the greenDAO schema for one table, the one that stores fitness settings. The static
 * createTables and dropTables methods delegate to LocalUserFitnessModelDao. Each constructor
 * registers that DAO class so its config lands in daoConfigMap, and newSession hands that map to a
 * FitnessDaoSession. The nested open helpers create the table when the database is first opened.
 * UpgradeOpenHelper also drops and recreates the table on upgrade, so stored rows do not survive a
 * version bump.
 */
package com.cytevan.health.library.fitness.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class FitnessDaoMaster extends AbstractDaoMaster {

    /**
     * Raising this value makes UpgradeOpenHelper.onUpgrade run on existing databases, which
     * deletes every stored settings row.
     */
    public static final int SCHEMA_VERSION  = 10;

    public static void createTables(Database db, boolean ifNotExists) {
        LocalUserFitnessModelDao.createTable(db, ifNotExists);
    }

    public static void dropTables(Database db, boolean ifExists) {
        LocalUserFitnessModelDao.dropTable(db, ifExists);
    }

    public FitnessDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public FitnessDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration must come before newSession, because the session reads this class's
        // DaoConfig out of daoConfigMap.
        registerDaoClass(LocalUserFitnessModelDao.class);
    }

    public FitnessDaoSession newSession() {
        return new FitnessDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public FitnessDaoSession newSession(IdentityScopeType type) {
        return new FitnessDaoSession(db, type, daoConfigMap);
    }

    public static abstract class FitnessOpenHelper extends DatabaseOpenHelper {

        public FitnessOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false gives a plain CREATE TABLE, which would fail if the table already existed;
            // this is fine here because onCreate runs on a fresh database or right after
            // dropTables.
            createTables(db, false);
        }

    }

    public static class UpgradeOpenHelper extends FitnessOpenHelper {

        public UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop uses IF EXISTS so it works even when the table is absent, and it clears the
            // way for the plain CREATE TABLE in onCreate.
            dropTables(db, true);
            onCreate(db);
        }
    }

}
