/* Stand-in for the Tencent X5 web view's WebChromeClient (com.tencent.smtt, not served by Maven Central): progress and geolocation callbacks, passed on from the platform client installed by sdk.WebView. */
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

public class WebChromeClient {

	public void onProgressChanged(WebView view, int newProgress) {
	}

	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
	}
}
