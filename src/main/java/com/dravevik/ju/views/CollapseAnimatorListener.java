/*
 * Runs when the collapse animation of a swiped favourites row ends. It restores the row's alpha,
 * translation and height, deletes the matching record from dataStore by its id, and removes the
 * item from the adapter, which refreshes the list.
 */
package com.dravevik.ju.views;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.view.ViewHelper;
import com.dravevik.ju.global.utils.db.model.CollectionItem;

class CollapseAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final WoDeShouCang.MenuItemClickListener owner;
	final View view;
	final int targetHeight;
	final int position;
	
	CollapseAnimatorListener(WoDeShouCang.MenuItemClickListener owner, View view, int targetHeight, int position) {
		this.owner = owner;
		this.view = view;
		this.targetHeight = targetHeight;
		this.position = position;
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
		ViewHelper.setAlpha(view, 1f);
		ViewHelper.setTranslationX(view, 0);
		// The row is restored before removal because the list can reuse this view for another
		// item.
		ViewGroup.LayoutParams param = view.getLayoutParams();
		param.height = targetHeight;
		view.setLayoutParams(param);
		/**
		 * 删除Item的同时已将对应的网址记录删除
		 */
		long id = owner.activity.items.get(position).getId();
		owner.activity.dataStore.delete(owner.activity.dbHelper, id);
		owner.activity.adapter.removeItem((CollectionItem) owner.activity.listView.getItemAtPosition(position));
	}
	

}
