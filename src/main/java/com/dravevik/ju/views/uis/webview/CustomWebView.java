/*
 * A web view that sets up its own settings and registers itself as the PageLoadListener for both
 * its page client and its chrome client. When enabled through setIshowLoading, it shows a shared
 * loading dialog as a page starts, and it dismisses the dialog once progress passes 80. The page
 * client sends link clicks to a view flipper, which must be supplied through the constructor or
 * setCustomViewflipper before navigation or goBack. It also offers a thumbnail capture of the
 * view's upper half and an animated goBack.
 */
package com.dravevik.ju.views.uis.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.dravevik.ju.R;
import com.dravevik.ju.global.app.BaseActivity;
import com.dravevik.ju.global.utils.logging.Logger;
import com.dravevik.ju.views.uis.dialog.LoadingDailog;
import com.dravevik.ju.views.uis.viewflow.CustomViewflipper;

/**
 * 包含了一些自定义的状态和数据
 */
public class CustomWebView extends WebView implements PageLoadListener {

	private CustomWebViewClient webViewClient;

	/**
	 * Shared with webViewClient; setCustomViewflipper updates both references together.
	 */
	private CustomViewflipper viewFlipper;

	/**
	 * The chrome client reads this on each progress update, and onPageStarted uses it to decide
	 * whether to show the dialog.
	 */
	private boolean showLoading = false;
	
	private LoadingDailog loadingDialog;

	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWebView();
	}

	public CustomWebView(Context context) {
		super(context);
		initWebView();
	}
	
	public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initWebView();
	}
	
	public CustomWebView(Context context,CustomViewflipper viewflipper) {
		super(context);
		this.viewFlipper = viewflipper;
		initWebView();
	}

	private void initWebView() {
		
		// In the one-, two- and three-argument constructors viewFlipper is still null here, so the
		// client holds no flipper until setCustomViewflipper is called.
		this.webViewClient = new CustomWebViewClient(this.viewFlipper,this.getContext()); 
		webViewClient.setListener(this);
		
		WebSettings webSetting = getSettings();
		webSetting.setBuiltInZoomControls(true);

		// 页面自适应窗口
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// 优先加载可视页面
		webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// 自适应
		webSetting.setUseWideViewPort(true);
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setSaveFormData(true);
		// 启用JavaScript
		webSetting.setJavaScriptEnabled(true);
		//启用插件
		webSetting.setPluginState(WebSettings.PluginState.ON);
		// 加载网络图片
		webSetting.setBlockNetworkImage(false);
		
		//设置启用地理定位
		webSetting.setGeolocationEnabled(true);
		
		//启用DOM存储
		webSetting.setDomStorageEnabled(true);
		
		//默认缓存模式
		webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
		
		this.setDrawingCacheEnabled(true);
		this.requestFocus();
		
		this.setHorizontalScrollBarEnabled(false);
		this.setVerticalScrollBarEnabled(false);
		
		// Registers this view object with page JavaScript under the name local_obj.
		this.addJavascriptInterface(this, "local_obj");

		setWebViewClient(this.webViewClient);

		CustomWebChromeClient client = new CustomWebChromeClient(
				this.getContext());
		client.setListener(this);
		this.setWebChromeClient(client);
		
	}
	
	
	public void setCustomViewflipper(CustomViewflipper viewflipper){
		this.viewFlipper = viewflipper;
		webViewClient.viewFlipper = viewflipper;
	}

	@Override
	public void onPageFinished(WebView view) {
		Logger.log("加载网页结束");
		// Turns network images back on in case they were blocked while the page loaded.
		getSettings().setBlockNetworkImage(false);//展示图片
		Logger.log(loadingDialog+"--------");
		//隐藏掉dialog
		if (loadingDialog != null) {
			loadingDialog.dismissDialog();
		}
		
	}

	@Override
	public void onPageStarted(WebView view, String url) {
		Logger.log("加载网页开始");
		if (showLoading) {
			// 当前的context上是否绑定了这个dialog
			loadingDialog = LoadingDailog.getInstance();
			if (loadingDialog.isDialogShowing()) {
				loadingDialog.dismissDialog();
			} 
			loadingDialog.showDialog(((BaseActivity) this.getContext()).getSupportFragmentManager(), "");
		}
		
		
	}
	
	public Bitmap getCapture(){
		// Draws the top half of the view into a bitmap, then crops and scales it to a 172x172
		// thumbnail. For example, a 1080x1920 view gives a 1080x960 source, which is cropped to a
		// centered square before scaling.
		Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight()/2,  
                Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);  
		this.draw(canvas);
		bitmap = ThumbnailUtils.extractThumbnail(bitmap, 172, 172, 10);
	    return bitmap;
	}
	
	public boolean getIsShowLoading(){
		Logger.log(""+showLoading);
		return showLoading;
	}

	@Override
	public String  getUrl(){
		return super.getUrl();
	}

	@Override
	public void goBack() {
		super.goBack();
		// Destroying the cache makes getDrawingCache render a fresh snapshot. That snapshot goes
		// into an ImageView for the outgoing animation.
		this.setDrawingCacheEnabled(true);
		this.destroyDrawingCache();
		Bitmap currentBitmap = this.getDrawingCache();
		Logger.log("当前的url---"+this.getUrl());
		
		ImageView mImageView = new ImageView(this.getContext());
		mImageView.setImageBitmap(currentBitmap);
		
		Animation out = AnimationUtils.loadAnimation(this.getContext(), R.anim.activity_transout);
		Animation in = AnimationUtils.loadAnimation(this.getContext(), R.anim.activity_transin);
		
		// The incoming animation waits 250 ms and then runs for 500 ms, ending at 750 ms, so it
		// overlaps the 500 ms outgoing animation by 250 ms.
		in.setDuration(500);
		in.setStartOffset(250);
		this.setAnimation(in);
		in.start();
		
		out.setDuration(500);
		mImageView.setAnimation(out);
		out.start();
		// The viewFlipper must be set and must have a ViewGroup parent, otherwise the cast and
		// addView cannot succeed.
		ViewGroup parent = (ViewGroup)this.viewFlipper.getParent();
		parent.addView(mImageView);
		parent.removeView(mImageView);
		Logger.log("当前viewflipper===="+this.viewFlipper.getSize());
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Logger.log("---------------------------************************控件的ontouch方法");
		return super.onTouchEvent(event);
	}
	
	
	public void setIshowLoading(boolean showloading){
		showLoading = showloading;
	}

}
