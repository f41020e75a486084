/*
 * Asks the user through an alert dialog whether a site may read the location, and reports a page
 * as finished to a PageLoadListener once loading progress passes 80. The listener must be set
 * through setListener before progress events arrive. The view passed to progress callbacks is cast
 * to CustomWebView, so this client only works on that view type.
 */
package com.dravevik.ju.views.uis.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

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
        // 由用户决定是否允许该网站获取位置
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button grants and the negative button denies. The final false means
                // the choice is not retained, so the prompt can appear again on the site's next
                // request.
                callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
            }
        };
        new AlertDialog.Builder(context).setMessage(origin + " 请求获取您的位置")
                .setPositiveButton("允许", answer).setNegativeButton("拒绝", answer).show();
    } 
    
    
    @Override  
    public void onProgressChanged(WebView view, int newProgress) {  
        super.onProgressChanged(view, newProgress);  
        Logger.log("当前进度"+newProgress);
        showLoading = ((CustomWebView)view).getIsShowLoading();
        // This runs on every progress update above 80, so onPageFinished can fire several times
        // for one load, for example at 85, 90 and 100.
        if (newProgress > 80) {
        	listener.onPageFinished(view);
		}
        
    } 
}
