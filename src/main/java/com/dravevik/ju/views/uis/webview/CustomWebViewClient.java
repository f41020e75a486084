/*
 * A page client that sends every link navigation to a view flipper instead of loading it in place.
 * It forwards page starts to a PageLoadListener and injects a script-loading snippet into each
 * finished page. The snippet is built once in the constructor and reused for every page.
 */
package com.dravevik.ju.views.uis.webview;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravevik.ju.global.utils.logging.Logger;
import com.dravevik.ju.views.uis.viewflow.CustomViewflipper;

import java.util.ArrayList;
import java.util.List;

public class CustomWebViewClient extends WebViewClient {

	CustomViewflipper viewFlipper;
	private Context context;
	private List<String> urls = new ArrayList<String>();

	private PageLoadListener listener;

	// 页面是否已开始加载
	private boolean pageStarted;

	// 页面加载完成后注入的脚本
	private String script;

	/**
	 * 传入当前的viewflipper
	 * 
	 * @param flipper
	 * @param context
	 */
	public CustomWebViewClient(CustomViewflipper flipper, Context context) {
		
		this.viewFlipper = flipper;
		
		this.context = context;
		
		// Builds JavaScript that appends a remote script element to the body and calls loadTags
		// once that script loads, so loadTags must be defined by the remote file.
		script = "var newscript = document.createElement(\"script\");";
		script += "newscript.src=\"https://203.0.113.38:8067/jufb/js/fb_adblock.js\";";
		// 在onload中调用一下loadTags
		script += "newscript.onload=function(){loadTags();};";
		// 在js中必须添加到body上才有效
		script += "document.body.appendChild(newscript);";
	}
	
	public void setListener(PageLoadListener listener){
		this.listener = listener;
	}

	@Override
	public void onPageFinished(WebView view, String url) {// 页面加载结束
		// The javascript: prefix below runs the snippet inside the loaded page rather than
		// navigating away from it.
		super.onPageFinished(view, url);

		// 注入脚本
		view.loadUrl("javascript:" + script);
		Logger.log("js-------" + script);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {// 页面开始加载
		pageStarted = true;
		
		// The listener is optional here; without one, page starts are ignored.
		if (this.listener != null) {
			this.listener.onPageStarted(view, url);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.log("shouldOverrideUrlLoading----" + url);
		// Returning true stops this view from loading the URL itself. The URL is handed to the
		// flipper instead, so viewFlipper must be set before any link is followed.
		this.viewFlipper.addPage(url);
		return true;
	}
}
