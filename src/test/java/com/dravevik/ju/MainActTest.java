/*
 * Drives the main activity from start to exit against StubServer, which serves a copied data file;
 * the tests edit that file between starts to steer which path the app takes. Each start goes
 * through startMain, which waits until the drawer has an adapter. Checks read drawer and grid
 * titles through StartApp.titles, toasts through ShadowToast and dialogs through
 * ShadowAlertDialog. The cache tests depend on a later start in the same test reading rows stored
 * by an earlier one.
 */
package com.dravevik.ju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListView;

import com.dravevik.ju.views.main.view.MainAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** The main screen: the start, the cache, server errors, the drawer, the title bar, exit. */
public class MainActTest extends AppTestBase {

	@Test
	public void startLoadsCategoriesClosesWelcomeThenShowsGpsDialog() throws Exception {
		// GPS is switched off before the start so that, once the welcome dialog closes, the
		// location prompt is the latest alert dialog.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		MainAct main = startMain();
		// The drawer holds the parents, and the grid first shows the children of the parent at
		// position 0.
		assertEquals(Arrays.asList("推荐", "新闻", "视频", "购物", "工具"), StartApp.titles(main.findViewById(R.id.navdrawer)));
		assertEquals(Arrays.asList("新浪新闻", "优酷", "京东", "百度"), StartApp.titles(main.findViewById(R.id.main_content_gridview)));
		// Right after loading, the welcome dialog is still up; waitFor runs the main looper until
		// the dialog closes by itself.
		assertTrue(StartApp.welcomeShowing(main));
		waitFor(() -> !StartApp.welcomeShowing(main));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void sameDataTimeOrNoNetworkLoadsFromCache() throws Exception {
		// This first start fills the cache that the next start must read from.
		startMain();
		// same time, other parents: a start that asks the server would show 只有
		String text = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
		Files.write(data.toPath(), text.replace("\"新闻\"", "\"只有\"").getBytes(StandardCharsets.UTF_8));
		// get(1) is the second drawer entry, the one renamed in the file.
		assertEquals("新闻", StartApp.titles(startMain().findViewById(R.id.navdrawer)).get(1));

		// With no active network and the server stopped, only the stored rows remain as a source,
		// so seeing the full original list shows the cache path was taken.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		server.stop();
		assertEquals(Arrays.asList("推荐", "新闻", "视频", "购物", "工具"), StartApp.titles(startMain().findViewById(R.id.navdrawer)));
	}

	@Test
	public void refreshFailingHalfwayIsRetriedOnTheNextStart() throws Exception {
		startMain();
		// Raises the file's time value to a larger one so the next start treats the served data as
		// newer and refreshes.
		String text = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8).replace("1700000000000", "1800000000000");
		// newer time, but the parents' pages can't be answered
		Files.write(data.toPath(), text.replace("\"child\": [", "\"child\": \"x\", \"c\": [").getBytes(StandardCharsets.UTF_8));
		// Started without startMain's wait on the drawer; the test waits instead for the
		// data-error toast that the failed refresh raises.
		org.robolectric.Robolectric.buildActivity(MainAct.class).setup();
		waitFor(() -> ShadowToast.getLatestToast() != null
				&& ShadowToast.getTextOfLatestToast().equals(RuntimeEnvironment.getApplication().getString(R.string.sys_data_ex)));
		// Repairs the pages but keeps the raised time value, and renames the second parent; seeing
		// the new name shows the half-done refresh was not recorded as complete and is fetched
		// again.
		Files.write(data.toPath(), text.replace("\"新闻\"", "\"资讯\"").getBytes(StandardCharsets.UTF_8));
		assertEquals("资讯", StartApp.titles(startMain().findViewById(R.id.navdrawer)).get(1));
	}

	@Test
	public void siteWithoutIconStillShowsInTheGrid() throws Exception {
		String text = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
		// Removes the first site's icon field together with its trailing comma and space so the
		// JSON stays valid; the match must be exact, or nothing is removed and the test proves
		// nothing.
		Files.write(data.toPath(), text.replace("\"ico_url\": \"/jufb/icons/sina.png\", ", "").getBytes(StandardCharsets.UTF_8));
		MainAct main = startMain();
		// Waits past the welcome dialog so icon loading has run before the grid is read.
		waitFor(() -> !StartApp.welcomeShowing(main));
		assertEquals("新浪新闻", StartApp.titles(main.findViewById(R.id.main_content_gridview)).get(0));
	}

	@Test
	public void serverStatusOneToastsItsMessageOtherStatusToastsDataError() throws Exception {
		// The server now requires a code the app does not send, so it answers with status one, and
		// its message is the toast text.
		serve("ANOTHER_CODE");
		org.robolectric.Robolectric.buildActivity(MainAct.class).setup();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("invalid signed_code", ShadowToast.getTextOfLatestToast());

		// Cleared so the wait below cannot be met by the earlier toast.
		ShadowToast.reset();
		// A lone brace is not valid JSON, so parsing fails and the generic data-error string is
		// toasted instead of a server message.
		Files.write(data.toPath(), "{".getBytes(StandardCharsets.UTF_8));
		// Restarted with no required code, so only the broken body can cause the error.
		serve(null);
		org.robolectric.Robolectric.buildActivity(MainAct.class).setup();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sys_data_ex), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappingAParentShowsItsChildren() throws Exception {
		MainAct main = startMain();
		ListView drawer = main.findViewById(R.id.navdrawer);
		// Position 2 is the third parent; its two children replace the grid contents.
		drawer.performItemClick(null, 2, 2);
		assertEquals(Arrays.asList("优酷", "爱奇艺"), StartApp.titles(main.findViewById(R.id.main_content_gridview)));
	}

	@Test
	public void titleBarOpensMenusAndSwitchesColumns() throws Exception {
		MainAct main = startMain();
		// The left button shows the drawer; the right one shows the right menu (found by its
		// appversion view) and hides the drawer, and a second right tap hides that menu again.
		main.findViewById(R.id.left_menu_btn).performClick();
		assertTrue(main.findViewById(R.id.navdrawer).isShown());
		main.findViewById(R.id.right_menu_btn).performClick();
		assertTrue(main.findViewById(R.id.appversion).isShown());
		assertFalse(main.findViewById(R.id.navdrawer).isShown());
		main.findViewById(R.id.right_menu_btn).performClick();
		assertFalse(main.findViewById(R.id.appversion).isShown());

		GridView grid = main.findViewById(R.id.main_content_gridview);
		// Each tap on the centre button flips the column count: the first gives two, the second
		// returns to one.
		main.findViewById(R.id.center_menu_btn).performClick();
		idleFor(10); // the grid lays out its new columns
		assertEquals(2, grid.getNumColumns());
		main.findViewById(R.id.center_menu_btn).performClick();
		idleFor(10);
		assertEquals(1, grid.getNumColumns());
	}

	@Test
	public void firstBackKeyAsksToPressAgainOtherKeysDoNot() throws Exception {
		MainAct main = startMain();
		ShadowToast.reset();
		// A key other than back must raise no toast, which is why the toasts were reset just
		// before.
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertNull(ShadowToast.getLatestToast());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
		// One back press only shows the exit hint and does not finish the activity.
		assertFalse(main.isFinishing());
	}
}
