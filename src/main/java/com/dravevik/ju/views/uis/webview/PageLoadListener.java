package com.dravevik.ju.views.uis.webview;

import com.tencent.smtt.sdk.WebView;

/**
 * 开始加载，加载完成
 */
public interface PageLoadListener {
	
	/**
	 * 网页开始加载
	 */
	void onPageStarted(WebView view, String url);
	
	/**
	 * 网页加载完成
	 */
	void onPageFinished(WebView view);

}
