/*
 * Wraps one shared async HTTP client and prefixes each relative url with a base address. The base
 * comes from the ju.server system property, or from a built-in default when that property is
 * unset.
 */
package com.dravevik.ju.global.utils.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dravevik.ju.global.utils.logging.Logger;

public class HttpHelper {
	public static AsyncHttpClient client = new AsyncHttpClient();

	private String baseUrl = System.getProperty("ju.server", "http://203.0.113.10:8067/jufb");

	private String buildUrl(String url) {
		return baseUrl + url;
	}

	/**
	 * The client is static, so each new HttpHelper reapplies the same 15000 ms timeout, two-retry
	 * and 20-connection settings to the client every instance shares.
	 */
	public HttpHelper() {
		client.setTimeout(15 * 1000);
		client.setMaxRetriesAndTimeout(2, 15 * 1000);
		client.setMaxConnections(20);
	}

	public void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		client.get(buildUrl(url), params, responseHandler);
		Logger.log(buildUrl(url));
	}

	public void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		client.post(buildUrl(url), params, responseHandler);
	}
}
