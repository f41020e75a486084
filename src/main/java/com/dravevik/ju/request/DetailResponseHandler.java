package com.dravevik.ju.request;

import android.content.Context;

import com.dravevik.ju.global.utils.net.OnResultListener;
import com.dravevik.ju.global.utils.net.StringResponseHandler;

class DetailResponseHandler  extends StringResponseHandler {


	final RemoteApiClient owner;

	final OnResultListener listener;

	DetailResponseHandler(RemoteApiClient paramRemoteApiClient,
			Context paramContext, OnResultListener paramOnResultListener) {
		super(paramContext);
		owner = paramRemoteApiClient;
		listener = paramOnResultListener;
	}

	@Override
	protected void handleText(String paramString) {
		listener.onResult(paramString);
	}

}
