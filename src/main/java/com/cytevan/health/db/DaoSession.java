/*
 * Builds the single DAO of a database session from the master's config map and exposes it. The
 * constructor must run with a map that already holds LocalHotNewsModelDao's config, which
 * DaoMaster registers.
 */
package com.cytevan.health.db;

import com.cytevan.health.data.LocalHotNewsModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session of the app module's database, holding the DAO of the locally cached home news.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig localHotNewsModelDaoConfig;
    private final LocalHotNewsModelDao localHotNewsModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so this session's identity scope is set up on its own copy, leaving
        // the master's shared map unchanged for later sessions. If the DAO class were never
        // registered, get would return null and this line would throw.
        localHotNewsModelDaoConfig = daoConfigMap.get(LocalHotNewsModelDao.class).clone();
        localHotNewsModelDaoConfig.initIdentityScope(type);
        localHotNewsModelDao = new LocalHotNewsModelDao(localHotNewsModelDaoConfig, this);
        // Registering by entity class lets the session's generic entity methods find this DAO.
        registerDao(LocalHotNewsModel.class, localHotNewsModelDao);
    }

    public LocalHotNewsModelDao getLocalHotNewsModelDao() {
        return localHotNewsModelDao;
    }
}
