/* Stand-in for the Tencent X5 web view's WebView (com.tencent.smtt, not served by Maven Central): a FrameLayout holding a platform android.webkit.WebView (X5's own fallback) that fills it and does the work. */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

/**
 * Every call goes to one platform android.webkit.WebView filling this layout, whereas the real
 * class can run on the X5 core.
 */
public class WebView extends FrameLayout {

	private final android.webkit.WebView webView;

	public WebView(Context context) {
		this(context, null);
	}

	public WebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		webView = new android.webkit.WebView(context);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public WebSettings getSettings() {
		return new WebSettings(webView.getSettings());
	}

	public void loadUrl(String url) {
		webView.loadUrl(url);
	}

	public String getUrl() {
		return webView.getUrl();
	}

	public String getTitle() {
		return webView.getTitle();
	}

	public boolean canGoBack() {
		return webView.canGoBack();
	}

	public void goBack() {
		webView.goBack();
	}

	public void addJavascriptInterface(Object object, String name) {
		webView.addJavascriptInterface(object, name);
	}

	/* The platform client passes each callback on to the X5 client, with this X5 view as the view. */
	public void setWebViewClient(final WebViewClient client) {
		// Only these four callbacks reach the X5 client here; the real view delivers more, such as
		// onReceivedSslError.
		webView.setWebViewClient(new android.webkit.WebViewClient() {
			@Override
			public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
				client.onPageStarted(WebView.this, url, favicon);
			}

			@Override
			public void onPageFinished(android.webkit.WebView view, String url) {
				client.onPageFinished(WebView.this, url);
			}

			@Override
			public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
				client.onReceivedError(WebView.this, errorCode, description, failingUrl);
			}

			@Override
			public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
				return client.shouldOverrideUrlLoading(WebView.this, url);
			}
		});
	}

	public void setWebChromeClient(final WebChromeClient client) {
		// Only these two callbacks reach the X5 client here; the real view also passes on
		// onReceivedTitle and onJsAlert.
		webView.setWebChromeClient(new android.webkit.WebChromeClient() {
			@Override
			public void onProgressChanged(android.webkit.WebView view, int newProgress) {
				client.onProgressChanged(WebView.this, newProgress);
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
				client.onGeolocationPermissionsShowPrompt(origin, new GeolocationPermissionsCallback() {
					@Override
					public void invoke(String origin, boolean allow, boolean retain) {
						callback.invoke(origin, allow, retain);
					}
				});
			}
		});
	}
}
