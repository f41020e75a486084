/*
 * Turns a successful response body into text using the platform default charset, logs it, and
 * passes it to handleText. Failures go to reportError, which subclasses may override and which by
 * default logs only the status code.
 */
package com.dravevik.ju.global.utils.net;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dravevik.ju.global.utils.logging.Logger;

import org.apache.http.Header;

public abstract class StringResponseHandler extends AsyncHttpResponseHandler {

	protected Context context;

	public StringResponseHandler(Context context) {
		super();
		this.context = context;
	}

	protected void reportError(int statusCode, byte[] error) {
		Logger.log("******************请求出现异常,请求状态码***************:"
				+ statusCode);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String text = new String(responseBody);
		// An empty body is dropped silently, so handleText never receives an empty string.
		if (!TextUtils.isEmpty(text)) {
			Logger.log(text);
			handleText(text);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		reportError(statusCode, responseBody);
	}

	protected abstract void handleText(String result);
}
