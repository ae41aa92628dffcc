/*
 * Builds and holds the two greenDAO DAOs of the tea library database for one session. The
 * constructor copies each DAO's config from the passed map and gives the copy an identity scope of
 * the requested type. It then creates the DAO on that copy and registers it against its entity
 * class, so the base session can route entity operations to it. The getters return those same
 * instances.
 */
package com.cytevan.health.tealibrary.db;

import com.cytevan.health.tealibrary.data.LocalTeaRecord;
import com.cytevan.health.tealibrary.data.TeaEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of the tea library database.
*/
public class TeaLibraryDaoSession extends AbstractDaoSession {

    private final DaoConfig articleReadHistoryConfig;

    private final DaoConfig teaItemConfig;

    private final ArticleReadHistoryModelDao articleReadHistoryDao;
    private final TeaItemModelDao teaItemDao;

    public TeaLibraryDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope off the config stored in the map. The map
        // must hold an entry for this DAO class, or get returns null and clone throws.
        articleReadHistoryConfig = daoConfigMap.get(ArticleReadHistoryModelDao.class).clone();
        articleReadHistoryConfig.initIdentityScope(type);

        teaItemConfig = daoConfigMap.get(TeaItemModelDao.class).clone();
        teaItemConfig.initIdentityScope(type);

        articleReadHistoryDao = new ArticleReadHistoryModelDao(articleReadHistoryConfig, this);
        teaItemDao = new TeaItemModelDao(teaItemConfig, this);

        // LocalTeaRecord is paired with the article-read-history DAO and TeaEntity with the
        // tea-item DAO. This mapping decides which DAO the session's generic entity calls use.
        registerDao(LocalTeaRecord.class, articleReadHistoryDao);
        registerDao(TeaEntity.class, teaItemDao);
    }

    public ArticleReadHistoryModelDao getArticleReadHistoryModelDao() {
        return articleReadHistoryDao;
    }

    public TeaItemModelDao getTeaItemModelDao() {
        return teaItemDao;
    }

}
