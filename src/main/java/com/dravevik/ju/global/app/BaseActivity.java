/*
 * Base for the app's FragmentActivity screens that fixes the setup order: onCreate requests the
 * action bar feature and configures it before any content is set, then creates the database
 * helper, fetches the shared application object and applies the transition animation. When a
 * subclass later calls setContentView with a layout id, the abstract hooks initViews, initData and
 * bindListeners run in that order on the inflated layout.
 */
package com.dravevik.ju.global.app;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.dravevik.ju.R;
import com.dravevik.ju.global.utils.helper.DbHelper;

public abstract class BaseActivity extends FragmentActivity {
	/**
	 * One Intent reused by both page-start methods; setClass retargets it on each call.
	 */
	private Intent intent;

	public DbHelper dbHelper;
	public AppInitInfo app;

	private void initHelpers() {
		dbHelper = new DbHelper(this);
		app = AppInitInfo.getInstance();

		/*
		 * 默认的activity跳转动画
		 */
		overridePendingTransition(R.anim.activity_transin,
				R.anim.activity_transout);
	}

	protected abstract void initViews();

	/**
	 * Like setupBasicActionBar but also shows layout_id as the custom view; it must run before
	 * content is set, since requestFeature fails after that, so call it from an overridden
	 * setupActionBar.
	 */
	protected void setCustomActionBar(final int layout_id) {
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

		ActionBar bar = getActionBar();
		bar.setDisplayHomeAsUpEnabled(false);
		bar.setHomeButtonEnabled(false);
		bar.setDisplayShowCustomEnabled(true);
		bar.setDisplayUseLogoEnabled(false);
		// setDisplayOptions replaces the whole option mask, leaving only the custom view display
		// flag set.
		bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		bar.setDisplayShowTitleEnabled(false);
		bar.setCustomView(layout_id);
	}

	/*
	 * 不带返回值的页面跳转
	 */
	protected void startPage(Class<? extends BaseActivity> className) {
		if (intent == null) {
			intent = new Intent();
		}
		intent.setClass(this, className);
		startActivity(intent);
	}

	/*
	 * 带返回值的页面跳转
	 */
	protected void startPageForResult(Class<? extends BaseActivity> className,
			int requestCode) {
		if (intent == null) {
			intent = new Intent();
		}
		intent.setClass(this, className);
		startActivityForResult(intent, requestCode);
	}

	protected abstract void initData();

	protected abstract void bindListeners();

	/*
	 * 如果子类没有特殊的定制需求，由这里负责整个页面的ActionBar设置
	 */
	protected void setupActionBar() {
		setupBasicActionBar();
	}

	protected void setupBasicActionBar() {
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

		ActionBar bar = getActionBar();
		bar.setDisplayHomeAsUpEnabled(false);
		bar.setHomeButtonEnabled(false);
		bar.setDisplayShowCustomEnabled(true);
		bar.setDisplayUseLogoEnabled(false);
		bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		bar.setDisplayShowTitleEnabled(false);
	}

	public AppInitInfo getApp() {
		return app;
	}

	public DbHelper getDbHelper() {
		return dbHelper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupActionBar();
		initHelpers();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		overridePendingTransition(R.anim.activity_transin,
				R.anim.activity_transout);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Only this int overload triggers the hooks; the View overloads of setContentView skip
		// them.
		super.setContentView(layoutResID);
		initViews();
		initData();
		bindListeners();
	}
}
