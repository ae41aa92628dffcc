/*
 * Builds one session over the database. It copies the master's registered DaoConfig for
 * LocalUserFitnessModelDao, gives the copy an identity scope of the requested type, and creates
 * the DAO on it. The DAO is registered under FitnessSettingModel so that generic session calls for
 * that entity reach it.
 */
package com.cytevan.health.library.fitness.db;

import com.cytevan.health.library.fitness.data.FitnessSettingModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class FitnessDaoSession extends AbstractDaoSession {

    private final DaoConfig daoConfig;

    private final LocalUserFitnessModelDao fitnessDao;

    public FitnessDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned so each session gets its own identity scope instead of changing the
        // map shared through the master. The master must have registered the DAO class, or get
        // returns null here.
        daoConfig = daoConfigMap.get(LocalUserFitnessModelDao.class).clone();
        daoConfig.initIdentityScope(type);

        fitnessDao = new LocalUserFitnessModelDao(daoConfig, this);

        registerDao(FitnessSettingModel.class, fitnessDao);
    }

    public LocalUserFitnessModelDao getFitnessDao() {
        return fitnessDao;
    }
}
