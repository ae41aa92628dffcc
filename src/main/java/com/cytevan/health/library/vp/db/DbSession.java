/*
 * Holds one session's DAO for course history. It clones the master's config so identity scope is
 * set per session, builds the CourseHistoryModelDao and registers it under the entity class for
 * generic session calls.
 */
package com.cytevan.health.library.vp.db;

import com.cytevan.health.library.vp.data.CourseHistoryModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DbSession extends AbstractDaoSession{
    private final DaoConfig daoConfig;
    private final CourseHistoryModelDao courseHistoryDao;
    public DbSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        super(db);
        // Cloning keeps initIdentityScope off the master's shared config; the map must contain
        // this DAO class, as DbMaster registers it.
        daoConfig = map.get(CourseHistoryModelDao.class).clone();
        daoConfig.initIdentityScope(type);
        courseHistoryDao = new CourseHistoryModelDao(daoConfig, this);
        // Registration lets generic session calls such as insertOrReplace on an AsyncSession find
        // the DAO by entity class.
        registerDao(CourseHistoryModel.class, courseHistoryDao);
    }
    
    public CourseHistoryModelDao getCourseHistoryDao(){
        return courseHistoryDao;
    }
}
