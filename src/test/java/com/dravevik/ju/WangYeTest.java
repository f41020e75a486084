/*
 * Exercises the web screen. Each test either builds it from the intent the main grid starts or
 * opens it directly with title and url extras. The platform WebView inside each page is driven
 * through Robolectric shadows, with the WebViewClient and WebChromeClient callbacks called by
 * hand. The CustomViewflipper holds one page per opened link, so its size counts the pages, and
 * back presses and edge swipes remove them.
 */
package com.dravevik.ju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import com.dravevik.ju.views.uis.webview.CustomWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The web screen: open a site, the loading dialog, collect a page. */
public class WangYeTest extends AppTestBase {

	/**
	 * Each flipper child is a page whose first child is the platform WebView; pages count from 0.
	 */
	private static WebView platformView(CustomViewflipper flipper, int page) {
		return (WebView) ((android.view.ViewGroup) flipper.getChildAt(page)).getChildAt(0);
	}

	private static WangYe open(String title, String url) {
		// Only title and url extras are set; buildActivity supplies the component.
		Intent intent = new Intent().putExtra("title", title).putExtra("url", url);
		return Robolectric.buildActivity(WangYe.class, intent).setup().get();
	}

	@Test
	public void gridItemOpensSiteLinksOpenNewPagesBackWalksBack() throws Exception {
		MainAct main = startMain();
		((GridView) main.findViewById(R.id.main_content_gridview)).performItemClick(null, 0, 0);
		Intent[] started = new Intent[1];
		// The intent is not started at once, so it is polled; the one-element array lets the
		// lambda keep what it found.
		waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
		assertEquals(WangYe.class.getName(), started[0].getComponent().getClassName());
		WangYe page = Robolectric.buildActivity(WangYe.class, started[0]).setup().get();
		assertEquals("新浪新闻", ((TextView) page.findViewById(R.id.wangye_title)).getText().toString());
		CustomViewflipper flipper = page.findViewById(R.id.wangye_viewFlipper);
		WebView first = platformView(flipper, 0);
		assertEquals("http://news.sina.com.cn", shadowOf(first).getLastLoadedUrl());

		// True means the link was taken over: it opens a second page instead of loading in the
		// first, so the size becomes 2.
		assertTrue(shadowOf(first).getWebViewClient().shouldOverrideUrlLoading(first, "http://news.sina.com.cn/a.html"));
		assertEquals(2, flipper.getSize());
		// Robolectric's ViewAnimator shadow flips without animating: play the in-animation as the platform does
		flipper.getCurrentView().startAnimation(flipper.getInAnimation());
		// A full second lets the in-animation finish, after which the new page has loaded the
		// link.
		idleFor(1000);
		assertEquals("http://news.sina.com.cn/a.html", shadowOf(platformView(flipper, 1)).getLastLoadedUrl());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Back presses step down: first the second page goes, then with history the first WebView
		// goes back, and with none left the screen finishes.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		idleFor(10);
		assertEquals(1, flipper.getSize());
		// setCanGoBack gives the first WebView history, so this press goes back once in it instead
		// of closing the screen.
		shadowOf(first).setCanGoBack(true);
		page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, shadowOf(first).getGoBackInvocations());
		shadowOf(first).setCanGoBack(false);
		page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(page.isFinishing());

		// A url without a scheme still opens a screen, and the back button finishes it with one
		// tap.
		WangYe other = open("淘宝", "m.taobao.com");
		other.findViewById(R.id.back).performClick();
		assertTrue(other.isFinishing());
	}

	private static MotionEvent touch(int action, int x) {
		// Down time and event time are 0 and y stays at 100; only the action and x vary.
		return MotionEvent.obtain(0, 0, action, x, 100, 0);
	}

	@Test
	public void edgeSwipeGoesBackOnePageAfterAnEarlierSwipe() {
		WangYe page = open("百度", "http://www.baidu.com");
		CustomViewflipper flipper = page.findViewById(R.id.wangye_viewFlipper);
		for (String url : new String[] {"http://www.baidu.com/a", "http://www.baidu.com/b"}) {
			// addPage adds a page and loadUrl is called on it separately, giving three pages in
			// all.
			flipper.addPage(url);
			((CustomWebView) flipper.getLastView()).loadUrl(url);
		}
		// a swipe in the middle, then a tap at the edge: no page goes
		flipper.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 150));
		flipper.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 250));
		// A down at x 5 moved only to x 7 comes after the middle swipe from 150 to 250, and still
		// no page is removed.
		flipper.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 5));
		flipper.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 7));
		idleFor(10);
		assertEquals(3, flipper.getSize());
		// a swipe from the edge, several moves: one page goes
		flipper.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 5));
		// Moves to x 100, 200 and 300 after a down at x 5; the whole swipe removes one page, not
		// one per move, and the screen stays open.
		for (int x = 100; x <= 300; x += 100) {
			flipper.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, x));
		}
		idleFor(10);
		assertEquals(2, flipper.getSize());
		assertFalse(page.isFinishing());
	}

	@Test
	public void linkInAWebViewGivenItsFlipperLaterOpensANewPage() {
		WangYe page = open("百度", "http://www.baidu.com");
		CustomViewflipper flipper = page.findViewById(R.id.wangye_viewFlipper);
		// A fresh web view is given the flipper by hand, and a link in it adds a page to that
		// flipper, taking the size from 1 to 2.
		CustomWebView view = new CustomWebView(page);
		view.setCustomViewflipper(flipper);
		WebView platform = (WebView) view.getChildAt(0);
		shadowOf(platform).getWebViewClient().shouldOverrideUrlLoading(platform, "http://www.baidu.com/a");
		assertEquals(2, flipper.getSize());
	}

	@Test
	public void finishedPageGetsItsScriptOverHttpsAndSitesAskTheUserForLocation() {
		WangYe page = open("百度", "http://www.baidu.com");
		WebView first = platformView(page.findViewById(R.id.wangye_viewFlipper), 0);
		shadowOf(first).getWebViewClient().onPageFinished(first, "http://www.baidu.com");
		// The finished-page callback loads a script snippet through loadUrl, and that snippet's
		// script source must be an https address.
		assertTrue(shadowOf(first).getLastLoadedUrl().contains("newscript.src=\"https://"));

		List<Boolean> answers = new ArrayList<>();
		shadowOf(first).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://www.baidu.com",
				(origin, allow, retain) -> answers.add(allow));
		// No answer is given until the user presses a button in the alert; the negative button
		// answers with allow false.
		assertTrue(answers.isEmpty());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idleFor(10);
		assertEquals(Arrays.asList(false), answers);
	}

	@Test
	public void blacklistedShortUrlGoesToItsRedirect() throws Exception {
		AppInitInfo app = AppInitInfo.getInstance();
		// The filter sites are set some time after start, so the test waits for them before
		// filtering.
		waitFor(() -> app.getFilterSites() != null);
		AppUtils utils = AppUtils.getInstance();
		// A short url on a filtered host becomes that host's redirect; a long url on the same host
		// passes through unchanged, as does one on a host not in the list.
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
		// Progress 50 keeps the dialog up, and 90, past eighty percent, dismisses it.
		shadowOf(first).getWebChromeClient().onProgressChanged(first, 50);
		idleFor(10);
		assertTrue(LoadingDailog.getInstance().isDialogShowing());
		shadowOf(first).getWebChromeClient().onProgressChanged(first, 90);
		idleFor(10);
		assertFalse(LoadingDailog.getInstance().isDialogShowing());
	}

	private static void collect(WangYe page) {
		page.findViewById(R.id.share).performClick();
		// The share button opens a panel dialog, and its collect entry is found by its visible
		// text.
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
		// The saved favourite's title is the page url, and its icon file is named by AppUtils.md5
		// of that title with a jpg ending.
		assertEquals(page.getString(R.string.success_collect), ShadowToast.getTextOfLatestToast());
		DbHelper db = new DbHelper(page);
		assertEquals(1, new DbManager().queryCollections(db, null).size());
		String key = new DbManager().queryCollections(db, null).get(0).getTitle();
		assertEquals("http://www.baidu.com", key);
		assertTrue(new File(AppInitInfo.cacheDir + "/" + AppUtils.getInstance().md5(key) + ".jpg").exists());

		// Collecting the same page again is refused with a different toast and adds no row.
		collect(page);
		assertEquals(page.getString(R.string.collect_added), ShadowToast.getTextOfLatestToast());
		assertEquals(1, new DbManager().queryCollections(db, null).size());
	}
}
