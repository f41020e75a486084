/*
 * Shows one web page inside a view flipper, under a title bar that holds back and share buttons.
 * initData takes "url" and "title" from the launching intent, passes the url through
 * AppUtils.filterUrl, makes sure it has an http or https scheme and opens it as a page in the
 * flipper. Share reads the title, url and a capture from whichever flipper page is current.
 */
package com.dravevik.ju.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dravevik.ju.R;
import com.dravevik.ju.global.app.BaseActivity;
import com.dravevik.ju.global.utils.logging.Logger;
import com.dravevik.ju.global.utils.misc.AppUtils;
import com.dravevik.ju.global.utils.misc.ShareHelper;
import com.dravevik.ju.views.uis.button.CustomButton;
import com.dravevik.ju.views.uis.viewflow.CustomViewflipper;
import com.dravevik.ju.views.uis.webview.CustomWebView;

/**
 * 网页页面
 * 
 * 
 */
public class WangYe extends BaseActivity {

    private CustomViewflipper flipper;

    private CustomButton backButton;

    private TextView titleView;

    private CustomButton shareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wangye_act);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The back key steps the flipper to its previous page instead of closing the screen;
            // only the back button calls finish. False is returned for every key.
            flipper.showPrevious();
        }
        return false;
    }

    @Override
    protected void initViews() {
        flipper = (CustomViewflipper) findViewById(R.id.wangye_viewFlipper);
        backButton = (CustomButton) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.wangye_title);
        shareButton = (CustomButton) findViewById(R.id.share);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        AppUtils appUtils = AppUtils.getInstance();
        Logger.log("before---" + url);
        url = appUtils.filterUrl(url);
        Logger.log("after---" + url);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
            Logger.log("屏蔽网站走的");
        }
        Logger.log("当前url==" + url);
        titleView.setText(title);
        flipper.addPage(url);
        Logger.log("当前的网页个数-" + flipper.getSize());
    }

    @Override
    protected void bindListeners() {
        // Each button gets its own ClickHandler, and the handler picks its action from the clicked
        // view's id, so both buttons can share the one class.
        backButton.setOnClickListener(new ClickHandler());
        shareButton.setOnClickListener(new ClickHandler());
    }

    @Override
    protected void setupActionBar() {
        setCustomActionBar(R.layout.ab_title_02);
    }

    /**
     * 头部控件点击事件处理器
     * 
     * 
     */
    private class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.share:
                    share();
                    break;
                default:
                    break;
            }
        }
    }

    private void share() {
        // Assumes the flipper's current view is a CustomWebView. Each value is read from whichever
        // page is showing when share is pressed.
        String title = ((CustomWebView) flipper.getCurrentView()).getTitle();
        String url = ((CustomWebView) flipper.getCurrentView()).getUrl();
        Bitmap bitmap = ((CustomWebView) flipper.getCurrentView()).getCapture();
        ShareHelper shareHelper = new ShareHelper(this);
        shareHelper.shareBitmap(title, url, bitmap);
    }
}
