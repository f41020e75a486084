/*
 * Builds the two DAOs, one for DataCache rows and one for CollectionItem rows, on one SQLite
 * database. Each DAO is registered under its entity class so the session's generic methods can
 * find it. Each DaoConfig is cloned from the shared map before its identity scope is set, so the
 * scope belongs to this session's copy and not to the config in the map.
 */
package com.dravevik.ju.global.utils.db.model;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig datacacheDaoConfig;
    private final DaoConfig collectionItemDaoConfig;

    private final DatacacheDao datacacheDao;
    private final CollectionItemDao collectionItemDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for both DAO classes; a missing one makes get return null,
        // and the clone call then throws.
        datacacheDaoConfig = daoConfigMap.get(DatacacheDao.class).clone();
        datacacheDaoConfig.initIdentityScope(type);

        collectionItemDaoConfig = daoConfigMap.get(CollectionItemDao.class).clone();
        collectionItemDaoConfig.initIdentityScope(type);

        datacacheDao = new DatacacheDao(datacacheDaoConfig, this);
        collectionItemDao = new CollectionItemDao(collectionItemDaoConfig, this);

        registerDao(DataCache.class, datacacheDao);
        registerDao(CollectionItem.class, collectionItemDao);
    }

    public DatacacheDao getDatacacheDao() {
        return datacacheDao;
    }

    public CollectionItemDao getCollectionItemDao() {
        return collectionItemDao;
    }

}
