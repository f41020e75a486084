/*
 * Drives the right menu's two entries: the favourites screen, fed by a row the test writes into
 * the database, and the share entry. Touches are sent as raw motion events through touch, because
 * the delete button appears only after a swipe across the row. After deletion, both the list and
 * the database are checked.
 */
package com.dravevik.ju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevik.ju.global.app.AppInitInfo;
import com.dravevik.ju.global.utils.cache.DbManager;
import com.dravevik.ju.global.utils.db.model.CollectionItem;
import com.dravevik.ju.global.utils.helper.DbHelper;
import com.dravevik.ju.global.utils.image.BitmapStore;
import com.dravevik.ju.views.WangYe;
import com.dravevik.ju.views.WoDeShouCang;
import com.dravevik.ju.views.main.view.MainAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** The right menu: my favourites, share the app. */
public class RightMenuTest extends AppTestBase {

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same moment and metaState is 0; each call builds a
		// fresh event.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void favouritesListOpenAndSwipeDelete() throws Exception {
		MainAct main = startMain();
		DbHelper db = new DbHelper(main);
		// Any small bitmap will do; toBytes turns it into the PNG bytes stored as the icon.
		byte[] icon = BitmapStore.getInstance().toBytes(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		// A null id lets the database assign one; this favourite is the only row, so it is the
		// list's first child.
		new DbManager().insert(db, new CollectionItem(null, "http://www.baidu.com", "百度一下", icon, 1L));

		main.findViewById(R.id.wode_shoucang).performClick();
		WoDeShouCang favourites = Robolectric.buildActivity(WoDeShouCang.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
		ListView list = favourites.findViewById(R.id.listview);
		idleFor(10);
		View row = list.getChildAt(0);
		assertEquals("百度一下", ((TextView) row.findViewById(R.id.collection_title)).getText().toString());

		list.performItemClick(row, 0, 0);
		Intent open = shadowOf(favourites).getNextStartedActivity();
		assertEquals(WangYe.class.getName(), open.getComponent().getClassName());
		assertEquals("http://www.baidu.com", open.getStringExtra("url"));

		// Touches use the row's vertical centre; the swipe runs leftward from x 300 to x 150, and
		// that exposes the delete button.
		float y = row.getTop() + row.getHeight() / 2f;
		touch(list, MotionEvent.ACTION_DOWN, 300, y);
		touch(list, MotionEvent.ACTION_MOVE, 150, y);
		touch(list, MotionEvent.ACTION_UP, 150, y);
		idleFor(10);
		ArrayList<View> found = new ArrayList<>();
		row.findViewsWithText(found, "删除", View.FIND_VIEWS_WITH_TEXT);
		View delete = found.get(0);
		assertTrue(delete.isShown());
		// The button's x is in list coordinates: its parent's left, plus its own left, plus half
		// its width.
		float x = ((View) delete.getParent()).getLeft() + delete.getLeft() + delete.getWidth() / 2f;
		touch(list, MotionEvent.ACTION_DOWN, x, y);
		touch(list, MotionEvent.ACTION_UP, x, y);
		idleFor(10);
		assertEquals(favourites.getString(R.string.delete_suc), ShadowToast.getTextOfLatestToast());
		idleFor(1000); // the row collapses
		// Both the adapter and the database must be empty afterwards: the row leaves the list and
		// its record is deleted.
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(new DbManager().queryCollections(db, null).isEmpty());
	}

	@Test
	public void shareAppWritesIconAndReportsClientMissing() throws Exception {
		MainAct main = startMain();
		main.findViewById(R.id.weixin).performClick();
		// The icon file is written before sharing is tried; sharing then fails, and the toast
		// starts with the failure text.
		assertTrue(new File(AppInitInfo.tmpDir + "logo.jpg").length() > 0);
		idleFor(10);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
	}
}
