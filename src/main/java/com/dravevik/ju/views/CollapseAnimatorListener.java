package com.dravevik.ju.views;

import android.view.View;
import android.view.ViewGroup;

import com.b.c.a_2;
import com.dravevik.ju.global.utils.db.model.CollectionItem;

class CollapseAnimatorListener extends com.b.a.b {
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
	public void b(com.b.a.a animator) {
		a_2.a(view, 1f);
		a_2.e(view, 0);
		ViewGroup.LayoutParams param = view.getLayoutParams();
		param.height = targetHeight;
		view.setLayoutParams(param);
		/**
		 * 删除Item的同时已将对应的网址记录删除
		 */
		long id = owner.activity.items.get(position).getId();
		owner.activity.dataStore.delete(owner.activity.toastHelper, id);
		owner.activity.adapter.removeItem((CollectionItem) owner.activity.listView.getItemAtPosition(position));
	}
	

}
