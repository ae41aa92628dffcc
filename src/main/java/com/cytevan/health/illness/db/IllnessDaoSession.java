/*
 * Builds the DAO objects for one session from the master's configuration. The session clones the
 * IllnessModelDao config so that the identity scope chosen for this session stays separate from
 * the master's shared config. It then registers the DAO so that generic session operations on
 * IllnessModel are routed to it.
 */
package com.cytevan.health.illness.db;

import com.cytevan.health.illness.data.IllnessModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class IllnessDaoSession extends AbstractDaoSession {

    private final DaoConfig illnessModelDaoConfig;

    private final IllnessModelDao illnessModelDao;

    public IllnessDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The map must contain IllnessModelDao.class, which the master constructor registers;
        // otherwise get returns null and clone throws.
        illnessModelDaoConfig = daoConfigMap.get(IllnessModelDao.class).clone();
        illnessModelDaoConfig.initIdentityScope(type);

        illnessModelDao = new IllnessModelDao(illnessModelDaoConfig, this);

        registerDao(IllnessModel.class, illnessModelDao);
    }

    public IllnessModelDao getIllnessModelDao() {
        return illnessModelDao;
    }

}
