/*
 * Sets up the greenDAO database for a single entity table. createAllTables creates the cached news
 * table. The constructor registers that table's DAO class at schema version 1, and both newSession
 * overloads build a DaoSession from the shared config map.
 */
package com.cytevan.health.db;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app module's database (schema version 1): creates the table and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static void createAllTables(Database db, boolean ifNotExists) {
        LocalHotNewsModelDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, 1);
        registerDaoClass(LocalHotNewsModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default Session scope keeps one cached entity object per key for the life of the
        // session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
