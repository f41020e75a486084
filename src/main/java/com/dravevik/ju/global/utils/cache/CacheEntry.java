/*
 * Wraps a value read back from the data cache, so a lookup can return null to mean no entry.
 */
package com.dravevik.ju.global.utils.cache;

/**
 * 从数据缓存中取出的一条记录
 */
public class CacheEntry {

	private Object value;

	public CacheEntry(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
