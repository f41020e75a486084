package com.dravevik.ju.views;

import android.view.View;
import android.view.ViewGroup;

import com.b.a.aa;

class HeightUpdateListener implements aa.b {
	final WoDeShouCang.MenuItemClickListener owner;
	final ViewGroup.LayoutParams params;
	final View view;
	
	HeightUpdateListener(WoDeShouCang.MenuItemClickListener owner, ViewGroup.LayoutParams params, View view) {
		this.owner = owner;
		this.params = params;
		this.view = view;
	}

	@Override
	public void a(aa animator) {
		params.height = (Integer) animator.g();
		view.setLayoutParams(params);
	}
}
