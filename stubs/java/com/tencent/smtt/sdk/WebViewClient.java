/* Stand-in for the Tencent X5 web view's WebViewClient (com.tencent.smtt, not served by Maven Central): page-load callbacks, passed on from the platform client installed by sdk.WebView. */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}

	public void onPageFinished(WebView view, String url) {
	}

	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}
}
