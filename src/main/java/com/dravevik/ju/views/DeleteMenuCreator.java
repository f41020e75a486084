/*
 * Builds the swipe menu for each favourites row. It holds one "删除" item with a red background, a
 * white title of size 14, and a width of 90 dp converted to pixels.
 */
package com.dravevik.ju.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.dravevik.ju.global.utils.misc.AppUtils;

class DeleteMenuCreator implements SwipeMenuCreator {
	final WoDeShouCang activity;
	
	DeleteMenuCreator(WoDeShouCang activity) {
		this.activity = activity;
	}
	
	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem delete = new SwipeMenuItem(activity.getApplicationContext());
		delete.setBackground(new ColorDrawable(Color.rgb(0xFA, 72, 80)));
		AppUtils appUtils = AppUtils.getInstance();
		delete.setWidth(appUtils.dpToPx(activity, 90));
		delete.setTitle("删除");
		delete.setTitleSize(14);
		delete.setTitleColor(Color.WHITE);
		menu.addMenuItem(delete);
	}
}
