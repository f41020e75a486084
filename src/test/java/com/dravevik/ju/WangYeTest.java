package com.dravevik.ju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.dravevik.ju.global.app.AppInitInfo;
import com.dravevik.ju.global.utils.cache.DbManager;
import com.dravevik.ju.global.utils.helper.DbHelper;
import com.dravevik.ju.global.utils.misc.AppUtils;
import com.dravevik.ju.views.WangYe;
import com.dravevik.ju.views.main.view.MainAct;
import com.dravevik.ju.views.uis.dialog.LoadingDailog;
import com.dravevik.ju.views.uis.viewflow.CustomViewflipper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** Jobs 6 to 8: open a site, the loading dialog, collect a page. */
public class WangYeTest extends AppTestBase {

	private static WebView platformView(CustomViewflipper flipper, int page) {
		return (WebView) ((android.view.ViewGroup) flipper.getChildAt(page)).getChildAt(0);
	}

	private static WangYe open(String title, String url) {
		Intent intent = new Intent().putExtra("title", title).putExtra("url", url);
		return Robolectric.buildActivity(WangYe.class, intent).setup().get();
	}

	@Test
	public void gridItemOpensSiteLinksOpenNewPagesBackWalksBack() throws Exception {
		MainAct main = startMain();
		((GridView) main.findViewById(R.id.main_content_gridview)).performItemClick(null, 0, 0);
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
		assertEquals(WangYe.class.getName(), started[0].getComponent().getClassName());
		WangYe page = Robolectric.buildActivity(WangYe.class, started[0]).setup().get();
		assertEquals("新浪新闻", ((TextView) page.findViewById(R.id.wangye_title)).getText().toString());
		CustomViewflipper flipper = page.findViewById(R.id.wangye_viewFlipper);
		WebView first = platformView(flipper, 0);
		assertEquals("http://news.sina.com.cn", shadowOf(first).getLastLoadedUrl());

		assertTrue(shadowOf(first).getWebViewClient().shouldOverrideUrlLoading(first, "http://news.sina.com.cn/a.html"));
		assertEquals(2, flipper.getSize());
		// Robolectric's ViewAnimator shadow flips without animating: play the in-animation as the platform does
		flipper.getCurrentView().startAnimation(flipper.getInAnimation());
		idleFor(1000);
		assertEquals("http://news.sina.com.cn/a.html", shadowOf(platformView(flipper, 1)).getLastLoadedUrl());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		idleFor(10);
		assertEquals(1, flipper.getSize());
		shadowOf(first).setCanGoBack(true);
		page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, shadowOf(first).getGoBackInvocations());
		shadowOf(first).setCanGoBack(false);
		page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(page.isFinishing());

		WangYe other = open("淘宝", "m.taobao.com");
		other.findViewById(R.id.back).performClick();
		assertTrue(other.isFinishing());
	}

	@Test
	public void blacklistedShortUrlGoesToItsRedirect() throws Exception {
		AppInitInfo app = AppInitInfo.getInstance();
		waitFor(() -> app.getFilterSites() != null);
		AppUtils utils = AppUtils.getInstance();
		assertEquals("http://www.example.com/", utils.filterUrl("http://ads.example.com/x"));
		String longUrl = "http://ads.example.com/a/very/long/path/past/the/limit";
		assertEquals(longUrl, utils.filterUrl(longUrl));
		assertEquals("http://www.baidu.com", utils.filterUrl("http://www.baidu.com"));
	}

	@Test
	public void loadingDialogShowsOnFirstPageStartAndGoesPastEightyPercent() {
		WangYe page = open("百度", "http://www.baidu.com");
		WebView first = platformView(page.findViewById(R.id.wangye_viewFlipper), 0);
		shadowOf(first).getWebViewClient().onPageStarted(first, "http://www.baidu.com", null);
		idleFor(10);
		assertTrue(LoadingDailog.getInstance().isDialogShowing());
		shadowOf(first).getWebChromeClient().onProgressChanged(first, 50);
		idleFor(10);
		assertTrue(LoadingDailog.getInstance().isDialogShowing());
		shadowOf(first).getWebChromeClient().onProgressChanged(first, 90);
		idleFor(10);
		assertFalse(LoadingDailog.getInstance().isDialogShowing());
	}

	private static void collect(WangYe page) {
		page.findViewById(R.id.share).performClick();
		Dialog panel = ShadowDialog.getLatestDialog();
		ArrayList<View> found = new ArrayList<>();
		panel.getWindow().getDecorView().findViewsWithText(found, "收藏", View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	@Test
	public void collectingStoresThePageOnceThenSaysAlreadyAdded() throws Exception {
		WangYe page = open("百度", "http://www.baidu.com");
		idleFor(10);
		collect(page);
		assertEquals(page.getString(R.string.success_collect), ShadowToast.getTextOfLatestToast());
		DbHelper db = new DbHelper(page);
		assertEquals(1, new DbManager().queryCollections(db, null).size());
		String key = new DbManager().queryCollections(db, null).get(0).getTitle();
		assertEquals("http://www.baidu.com", key);
		assertTrue(new File(AppInitInfo.cacheDir + "/" + AppUtils.getInstance().md5(key) + ".jpg").exists());

		collect(page);
		assertEquals(page.getString(R.string.collect_added), ShadowToast.getTextOfLatestToast());
		assertEquals(1, new DbManager().queryCollections(db, null).size());
	}
}
