/*
 * Base for API classes: each instance keeps the context, a DbHelper built from it, and its own
 * HttpHelper.
 */
package com.dravevik.ju.global.utils.net;

import android.content.Context;

import com.dravevik.ju.global.utils.helper.DbHelper;

/**
 * 网络请求访问api基类
 */
public abstract class BaseApi {

	protected Context context;

	protected DbHelper store;

	protected HttpHelper request = new HttpHelper();

	public BaseApi(Context context) {
		this.context = context;
        this.store = new DbHelper(context);
	}
}
