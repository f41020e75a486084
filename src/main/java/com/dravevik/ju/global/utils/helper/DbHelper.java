/*
 * Holds the DaoSession that every DataStore call reads its DAOs from. The session is obtained
 * once, at construction, from AppInitInfo using the application context of the given context.
 */
package com.dravevik.ju.global.utils.helper;

import android.content.Context;

import com.dravevik.ju.global.app.AppInitInfo;
import com.dravevik.ju.global.utils.db.model.DaoSession;

/**
 * 数据库句柄,DataStore的每个调用都要传入
 */
public class DbHelper {

	private DaoSession session;

	public DbHelper(Context context) {
		session = AppInitInfo.getInstance().getDaoSession(context.getApplicationContext());
	}

	public DaoSession getSession() {
		return session;
	}
}
