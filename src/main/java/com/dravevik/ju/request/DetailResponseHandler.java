/*
 * Response handler that RemoteApiClient.fetchDetail creates per POST request: when the base
 * handler delivers the response text to handleText, it hands it unchanged to the listener, which
 * must not be null.
 */
package com.dravevik.ju.request;

import android.content.Context;

import com.dravevik.ju.global.utils.net.OnResultListener;
import com.dravevik.ju.global.utils.net.StringResponseHandler;

class DetailResponseHandler  extends StringResponseHandler {


	final RemoteApiClient owner;

	final OnResultListener listener;

	DetailResponseHandler(RemoteApiClient owner,
			Context context, OnResultListener listener) {
		super(context);
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	protected void handleText(String result) {
		listener.onResult(result);
	}

}
