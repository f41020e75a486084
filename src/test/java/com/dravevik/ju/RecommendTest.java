/*
 * Covers the screens that edit the recommended list. Each test starts the main activity, captures
 * the intent it launches and builds the target activity from that intent, then acts on its lists.
 * The result is handed back to the main activity by hand through receiveResult. Outcomes are
 * checked in the main grid, in AppInitInfo's current category, in SessionCache and, for the add
 * screen, in the row stored under the children key.
 */
package com.dravevik.ju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.dravevik.ju.global.app.AppInitInfo;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.model.json.JsonParents;
import com.dravevik.ju.global.utils.cache.DbManager;
import com.dravevik.ju.global.utils.cache.SessionCache;
import com.dravevik.ju.global.utils.helper.DbHelper;
import com.dravevik.ju.views.TianJiaXiaoFenLei;
import com.dravevik.ju.views.TuiJianPaiXu;
import com.dravevik.ju.views.TuiJianTianJia;
import com.dravevik.ju.views.main.view.MainAct;
import com.dravevik.ju.views.uis.viewflow.CustomViewPager;
import com.mobeta.android.dslv.DragSortListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Add to "推荐", sort "推荐", the add-small-category screen. */
public class RecommendTest extends AppTestBase {

	/**
	 * One key-down event reused for every back press in these tests.
	 */
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	private static List<String> grid(MainAct main) {
		return StartApp.titles(main.findViewById(R.id.main_content_gridview));
	}

	@Test
	public void addChildToRecommendedThenBackReturnsAndSaves() throws Exception {
		MainAct main = startMain();
		main.findViewById(R.id.tianjia).performClick();
		// Robolectric does not launch the next activity, so the request is captured; the add
		// screen is built from the same intent, and the result is later returned against it.
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		ActivityController<TuiJianTianJia> controller = Robolectric.buildActivity(TuiJianTianJia.class, request.intent).setup();
		TuiJianTianJia add = controller.get();
		CustomViewPager pager = add.findViewById(R.id.viewpager);
		ListView parents = add.findViewById(R.id.listview);
		assertEquals(Arrays.asList("推荐", "新闻", "视频", "购物", "工具"), StartApp.titles(parents));

		// Tapping the parent at position 1 moves the pager to its second page.
		parents.performItemClick(null, 1, 1);
		assertEquals(1, pager.getCurrentItem());
		// Looked up again after the page turns, expecting the children list; idleFor lets its rows
		// lay out before getChildAt is used.
		ListView children = add.findViewById(R.id.listview);
		idleFor(10);
		children.performItemClick(children.getChildAt(1), 1, 1); // 网易新闻
		// A child not yet in the list is added with a success toast; the next tap, on one already
		// present, is refused with another toast and adds nothing.
		assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
		children.performItemClick(children.getChildAt(0), 0, 0); // 新浪新闻, already there
		assertEquals("已经添加过该分类", ShadowToast.getTextOfLatestToast());

		// the row image's second tap adds that child to the app's current category
		children.getChildAt(2).findViewById(R.id.img).performClick();
		children.getChildAt(2).findViewById(R.id.img).performClick();
		// Index 0 because the image tap puts the child at the head, while the row tap above
		// appended its child at the end.
		assertEquals("凤凰网", AppInitInfo.getInstance().getCategory().getChild().get(0).getTitle());

		// The first back only returns the pager to the parents page; the second finishes the
		// screen with the result code checked below.
		add.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(0, pager.getCurrentItem());
		add.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertTrue(add.isFinishing());
		assertEquals(1001, shadowOf(add).getResultCode());
		// The result is delivered by hand, and the main activity rebuilds its grid: the four
		// original sites plus the two added, one at each end.
		shadowOf(main).receiveResult(request.intent, 1001, null);
		assertEquals(Arrays.asList("凤凰网", "新浪新闻", "优酷", "京东", "百度", "网易新闻"), grid(main));

		// Read only after destroy; six entries are the four original plus the two added.
		controller.destroy();
		JsonCategory saved = (JsonCategory) new DbManager().get(new DbHelper(main), "/jubj/public/categories_children").getValue();
		assertEquals(6, saved.getChild().size());
	}

	@Test
	public void sortMovesAndRemovesThenMainGridFollows() throws Exception {
		MainAct main = startMain();
		main.findViewById(R.id.pai_xu).performClick();
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		TuiJianPaiXu sort = Robolectric.buildActivity(TuiJianPaiXu.class, request.intent).setup().get();
		DragSortListView list = sort.findViewById(R.id.listview);
		idleFor(10);
		// With the four sites as [A, B, C, D], moveItem(0, 2) gives [B, C, A, D] and removeItem(0)
		// then gives [C, A, D], the three expected.
		list.moveItem(0, 2);
		list.removeItem(0);
		idleFor(1000); // the removed row's animation
		List<String> expected = Arrays.asList("京东", "新浪新闻", "百度");
		assertEquals(expected, StartApp.titles(list));

		// A back press alone sends the result, and the main grid must then show the same three in
		// the same order.
		sort.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(1001, shadowOf(sort).getResultCode());
		shadowOf(main).receiveResult(request.intent, 1001, null);
		assertEquals(expected, grid(main));
	}

	@Test
	public void smallCategoryScreenAddsTappedChildToCurrentCategory() throws Exception {
		MainAct main = startMain();
		// Index 2 is the third parent stored under parents; its two children fill the list.
		JsonCategory video = ((JsonParents) SessionCache.getInstance().get("parents")).getParents().get(2);
		Intent intent = new Intent(main, TianJiaXiaoFenLei.class).putExtra("children", video);
		TianJiaXiaoFenLei screen = Robolectric.buildActivity(TianJiaXiaoFenLei.class, intent).setup().get();
		ListView list = screen.findViewById(R.id.listview);
		assertEquals(Arrays.asList("优酷", "爱奇艺"), StartApp.titles(list));
		// Tapping position 1, the second child, appends it to the end of the current category's
		// children.
		list.performItemClick(null, 1, 1);
		List<JsonCategory> current = AppInitInfo.getInstance().getCategory().getChild();
		assertEquals("爱奇艺", current.get(current.size() - 1).getTitle());
		// The current category and the session's children entry hold the same list object, so a
		// change through either is seen by both.
		assertSame(current, ((JsonCategory) SessionCache.getInstance().get("children")).getChild());
		assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.back).performClick();
		assertTrue(screen.isFinishing());
	}
}
