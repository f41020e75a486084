/*
 * Favorites screen: loads saved CollectionItem rows through DbManager with the activity's dbHelper
 * and shows them in a swipe-menu list whose menu comes from DeleteMenuCreator. Choosing a menu
 * item vibrates the device, animates the row's height down to zero and shows a success toast. The
 * animator listeners receive the row, its height and its position. The back button and the back
 * key both close the screen.
 */
package com.dravevik.ju.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.nineoldandroids.animation.ValueAnimator;
import com.dravevik.ju.R;
import com.dravevik.ju.global.app.BaseActivity;
import com.dravevik.ju.global.utils.db.model.CollectionItem;
import com.dravevik.ju.global.utils.misc.AppUtils;
import com.dravevik.ju.global.utils.cache.DataStore;
import com.dravevik.ju.global.utils.cache.DbManager;
import com.dravevik.ju.views.data.BaseListAdapter;
import com.dravevik.ju.views.data.FavoriteAdapter;
import com.dravevik.ju.views.uis.button.CustomButton;

import java.util.List;

/**
 * 收藏夹页面
 * 
 * 
 */
public class WoDeShouCang extends BaseActivity {

	private TextView titleView;

	private CustomButton backButton;

	/* 可以看到动画效果的滑动删除的列表 */
	SwipeMenuListView listView;

	Intent intent;

	List<CollectionItem> items;

	BaseListAdapter<CollectionItem> adapter;

	/* 数据帮助器 */
	DataStore dataStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.public_listview_act);
	}

	@Override
	protected void initViews() {
		backButton = (CustomButton) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.ab_title);
		titleView.setText(R.string.mycollection_title);
		backButton.setOnClickListener(new BackClickListener(this));

		listView = (SwipeMenuListView) findViewById(R.id.listview);
		// create a menu creator and pass it to swipe menu listview.
		DeleteMenuCreator deleteMenuCreator = new DeleteMenuCreator(this);
		listView.setMenuCreator(deleteMenuCreator);
	}

	@Override
	protected void initData() {
		dataStore = new DbManager();
		// The list returned here is kept in items and is also the one handed to the adapter.
		items = dataStore.queryCollections(dbHelper, null);
		adapter = new FavoriteAdapter(this, items, R.layout.collection_item);
		listView.setAdapter(adapter);
	}

	@Override
	protected void bindListeners() {
		listView.setOnMenuItemClickListener(new MenuItemClickListener());
		listView.setOnItemClickListener(new FavoriteItemClickListener(this));
	}

	@Override
	protected void setupActionBar() {
		setCustomActionBar(R.layout.ab_title_01);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
		}
		return false;
	}

	class MenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

		final WoDeShouCang activity = WoDeShouCang.this;

		private MenuItemClickListener() {
		}

		@Override
		public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
			AppUtils.getInstance().vibrate(WoDeShouCang.this, 100L);
			// getChildAt indexes only the rows now on screen, so the adapter position is shifted
			// by the first visible one. For example, position 7 with row 5 at the top gives child
			// 2.
			View target = listView.getChildAt(position
					- listView.getFirstVisiblePosition());

			final ViewGroup.LayoutParams layoutParams = target.getLayoutParams();

			int originalHeight = target.getHeight();

			// The height runs from the row's measured height down to 0 over 400 ms.
			// AnticipateInterpolator first moves slightly the other way, so the row briefly grows
			// before it collapses.
			ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 0).setDuration(400L);

			animator.setInterpolator(new AnticipateInterpolator());

			animator.start();

			// The collapse listener is handed the row, its original height and its adapter
			// position. The update listener is handed the row and its layout params.
			animator.addListener(new CollapseAnimatorListener(this, target,
					originalHeight, position));

			animator.addUpdateListener(new HeightUpdateListener(this, layoutParams, target));

			Toast.makeText(WoDeShouCang.this, R.string.delete_suc,
					Toast.LENGTH_SHORT).show();
			// Returning false lets the swipe menu close after the click.
			return false;
		}
	}
}
