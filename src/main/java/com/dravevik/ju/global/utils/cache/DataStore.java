/*
 * Declares the storage calls for keyed data caches and for collection items. Each call takes a
 * DbHelper, which supplies the database session; DbManager implements them with greenDAO.
 */
package com.dravevik.ju.global.utils.cache;

import com.dravevik.ju.global.utils.db.model.CollectionItem;
import com.dravevik.ju.global.utils.helper.DbHelper;

import java.io.Serializable;
import java.util.List;

/**
 * 数据缓存和收藏的存取
 */
public interface DataStore {

	/** 取出key下最新的缓存,没有时返回null */
	CacheEntry get(DbHelper helper, String key);

	/** 把value存到key下,替换旧的缓存 */
	void put(DbHelper helper, String key, Serializable value);

	/** key为null时返回全部收藏 */
	List<CollectionItem> queryCollections(DbHelper helper, String key);

	/** 标题等于key的收藏 */
	List<CollectionItem> query(DbHelper helper, String key);

	void insert(DbHelper helper, CollectionItem item);

	/**
	 * Removes the collection item whose primary key is id.
	 */
	void delete(DbHelper helper, long id);
}
