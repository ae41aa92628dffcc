/*
 * Builds and versions the database that holds both history tables. createAllTables and
 * dropAllTables call the static schema methods of the two DAOs, and the open helper uses them on
 * create and on any version change. A DaoMaster wraps an open database and registers both DAO
 * classes so their configs exist. It hands those configs to each session it creates, so all
 * sessions from one master share the same database.
 */
package com.cytevan.health.tealibrary.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the tea library database: search history (TeaItemModelDao) and article read history
 * (ArticleReadHistoryModelDao).
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is passed to the open helper. Raising it sends existing installs through
     * onUpgrade, which erases both tables.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        ArticleReadHistoryModelDao.createTable(db, ifNotExists);
        TeaItemModelDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        ArticleReadHistoryModelDao.dropTable(db, ifExists);
        TeaItemModelDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all tables on upgrade!
     */
    public static class TeaLibraryDbOpenHelper extends DatabaseOpenHelper {
        public TeaLibraryDbOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with IF EXISTS tolerates a table that is missing. onCreate then rebuilds
            // both tables empty, so all stored history is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO has to be registered here, or newSession has no config for it.
        registerDaoClass(ArticleReadHistoryModelDao.class);
        registerDaoClass(TeaItemModelDao.class);
    }

    public TeaLibraryDaoSession newSession() {
        // Session scope makes a session return the same object for the same key for as long as the
        // session lives.
        return new TeaLibraryDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public TeaLibraryDaoSession newSession(IdentityScopeType type) {
        return new TeaLibraryDaoSession(db, type, daoConfigMap);
    }

}
