/*
 * Sets up the greenDAO schema at version 10: it registers the one DAO class, opens sessions over
 * the database and provides open helpers for creating and upgrading it. SchemaHelper creates the
 * tables when the database is first made. UpgradeDropHelper handles a version change by dropping
 * and recreating every table, so stored history is lost on upgrade.
 */
package com.cytevan.health.library.vp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DbMaster extends AbstractDaoMaster {
    public static abstract class SchemaHelper extends DatabaseOpenHelper {
        public SchemaHelper(Context cn, String name) {
            // This version must match the 10 passed to AbstractDaoMaster in the constructor below.
            super(cn, name, 10);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 10");
            // false is enough here because the table cannot exist yet when the database is first
            // created.
            DbMaster.createAllTables(db, false);
        }
    }

    /** Upgrades the schema by dropping and recreating all tables. */
    public static class UpgradeDropHelper extends SchemaHelper {
        public UpgradeDropHelper(Context cn, String name) {
            super(cn, name);
        }

        @Override
        public void onUpgrade(Database db,
                      int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // All rows are discarded; onCreate then rebuilds the empty table for the new version.
            DbMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        CourseHistoryModelDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        CourseHistoryModelDao.dropTable(db, ifExists);
    }

    public DbMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database abstraction and delegates to the other
        // constructor.
        this(new StandardDatabase(db));
    }

    public DbMaster(Database db) {
        super(db, 10);
        // Registering the DAO class puts its config in daoConfigMap, which each new session reads.
        registerDaoClass(CourseHistoryModelDao.class);
    }

    public DbSession newSession() {
        // Session identity scope means the same row loaded twice in one session returns the same
        // object.
        return new DbSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DbSession newSession(IdentityScopeType type) {
        return new DbSession(db, type, daoConfigMap);
    }
}
