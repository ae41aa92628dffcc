/*
 * Manages the greenDAO schema for the illness database at version 10, which holds only the
 * IllnessModelDao table. The static helpers create or drop every table in the schema.
 * SchemaOpenHelper creates the tables when the database is first opened, and DevOpenHelper handles
 * an upgrade by dropping and recreating them, so stored rows are lost. Both constructors register
 * the DAO class so that newSession can build sessions from the shared config map.
 */
package com.cytevan.health.illness.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class IllnessDaoMaster extends AbstractDaoMaster {

    public static void createAllTables(Database db, boolean ifNotExists) {
        IllnessModelDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        IllnessModelDao.dropTable(db, ifExists);
    }

    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name) {
            // Version 10 is passed to SQLite as the database version and must equal the version
            // the master constructor passes. A database stored with a lower version triggers
            // onUpgrade.
            super(context, name, 10);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 10");
            // Passing false means a table that already exists makes CREATE fail. That is
            // acceptable here because onCreate runs only on an empty database or right after every
            // table has been dropped.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all tables on upgrade!
     */
    public static class DevOpenHelper extends SchemaOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Runs after the drop, so CREATE without IF NOT EXISTS does not collide with an old
            // table.
            onCreate(db);
        }
    }

    public IllnessDaoMaster(SQLiteDatabase db) {
        // Wraps the Android SQLiteDatabase in greenDAO's Database abstraction before delegating.
        this(new StandardDatabase(db));
    }

    public IllnessDaoMaster(Database db) {
        super(db, 10);
        // Registers the DAO so its config appears in daoConfigMap. IllnessDaoSession depends on
        // finding it there.
        registerDaoClass(IllnessModelDao.class);
    }

    public IllnessDaoSession newSession() {
        // Uses the Session identity scope, so within one session the same row maps to the same
        // cached entity object.
        return new IllnessDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public IllnessDaoSession newSession(IdentityScopeType type) {
        return new IllnessDaoSession(db, type, daoConfigMap);
    }

}
