/*
 * Implements DataStore with greenDAO. A cache value is Java-serialized into a byte array and
 * stored in the DataCache table under a string key, and collection items are read and written
 * through CollectionItemDao. Every call gets its DAO from the session of the DbHelper it is given,
 * so that helper must already be built.
 */
package com.dravevik.ju.global.utils.cache;

import com.dravevik.ju.global.utils.db.model.CollectionItem;
import com.dravevik.ju.global.utils.db.model.CollectionItemDao;
import com.dravevik.ju.global.utils.db.model.DataCache;
import com.dravevik.ju.global.utils.db.model.DatacacheDao;
import com.dravevik.ju.global.utils.helper.DbHelper;
import com.dravevik.ju.global.utils.misc.AppUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

/**
 * 用SQLite(greenDAO)实现的DataStore
 */
public class DbManager implements DataStore {

	@Override
	public CacheEntry get(DbHelper helper, String key) {
		// Picks the newest row for the key by highest id. put deletes older rows first, but
		// ordering by id still returns the latest if several rows exist.
		List<DataCache> caches = helper.getSession().getDatacacheDao().queryBuilder()
				.where(DatacacheDao.Properties.keyProperty.eq(key))
				.orderDesc(DatacacheDao.Properties.idProperty).limit(1).list();
		if (caches.isEmpty()) {
			return null;
		}
		// A value that can't be deserialized gives null, the same result as a missing key.
		try {
			return new CacheEntry(AppUtils.deserialize(caches.get(0).getCacheValue()));
		} catch (IOException | ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void put(DbHelper helper, String key, Serializable value) {
		DatacacheDao dao = helper.getSession().getDatacacheDao();
		try {
			// Serializing before the delete means a value that fails to serialize leaves the old
			// cache row in place.
			byte[] data = AppUtils.serialize(value);
			dao.queryBuilder().where(DatacacheDao.Properties.keyProperty.eq(key))
					.buildDelete().executeDeleteWithoutDetachingEntities();
			// The null id lets the database assign the key, and the current time is saved with the
			// row.
			dao.insert(new DataCache(null, key, data, System.currentTimeMillis()));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public List<CollectionItem> queryCollections(DbHelper helper, String key) {
		return key == null ? helper.getSession().getCollectionItemDao().loadAll() : query(helper, key);
	}

	@Override
	public List<CollectionItem> query(DbHelper helper, String key) {
		return helper.getSession().getCollectionItemDao().queryBuilder()
				.where(CollectionItemDao.Properties.Title.eq(key)).list();
	}

	@Override
	public void insert(DbHelper helper, CollectionItem item) {
		helper.getSession().getCollectionItemDao().insert(item);
	}

	@Override
	public void delete(DbHelper helper, long id) {
		helper.getSession().getCollectionItemDao().deleteByKey(id);
	}
}
