/*
 * An in-animation listener that loads the stored URL into its web view when the flipper's
 * transition finishes, so loading starts once the new page is shown.
 */
package com.dravevik.ju.views.uis.viewflow;

import android.view.animation.Animation;

import com.dravevik.ju.views.uis.webview.CustomWebView;

class LoadUrlOnAnimationEnd implements Animation.AnimationListener{
	final CustomWebView webView;
	final String url;
	final CustomViewflipper flipper;
	
	LoadUrlOnAnimationEnd(CustomViewflipper flipper,CustomWebView webView,String url){
		this.webView = webView;
		this.url = url;
		this.flipper = flipper;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		webView.loadUrl(url);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
		//Don't care
	}
	@Override
	public void onAnimationStart(Animation animation) {
		// Don't care
	}

}
