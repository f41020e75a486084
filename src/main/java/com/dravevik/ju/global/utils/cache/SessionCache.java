/*
 * Keeps arbitrary objects by key in one in-memory map that is shared through a single instance.
 * Nothing is persisted, and a missing key gives null.
 */
package com.dravevik.ju.global.utils.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内的会话缓存
 */
public class SessionCache {

	private static final SessionCache instance = new SessionCache();

	private final Map<String, Object> values = new HashMap<String, Object>();

	public static SessionCache getInstance() {
		return instance;
	}

	public Object get(String key) {
		return values.get(key);
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}
}
