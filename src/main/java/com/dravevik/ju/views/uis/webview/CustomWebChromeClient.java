package com.dravevik.ju.views.uis.webview;

import android.content.Context;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.dravevik.ju.global.utils.logging.Logger;

/** 
 * 处理当前webview的进度
 */ 
public class CustomWebChromeClient extends WebChromeClient {  
  
	private Context context;
	private boolean showLoading;
    public CustomWebChromeClient(Context context) { 
    	this.context = context;
     
    }
    
    private PageLoadListener listener;
    
    
   
    public void setListener(PageLoadListener listener){
    	this.listener = listener;
    }  
    @Override  
    public void onGeolocationPermissionsShowPrompt(String origin,  
            GeolocationPermissionsCallback callback) {  
        super.onGeolocationPermissionsShowPrompt(origin, callback);  
        callback.invoke(origin, true, false);  
    } 
    
    
    @Override  
    public void onProgressChanged(WebView view, int newProgress) {  
        super.onProgressChanged(view, newProgress);  
        Logger.log("当前进度"+newProgress);
        showLoading = ((CustomWebView)view).getIsShowLoading();
        if (newProgress > 80) {
        	listener.onPageFinished(view);
		}
        
    } 
}
