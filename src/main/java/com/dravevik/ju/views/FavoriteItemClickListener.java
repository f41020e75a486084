package com.dravevik.ju.views;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FavoriteItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final WoDeShouCang activity;
	
	FavoriteItemClickListener(WoDeShouCang activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String url = activity.items.get(position).getTitle();
		if (activity.intent2 == null) {
			activity.intent2 = new Intent();
		}
		activity.intent2.setClass(activity, WangYe.class);
		activity.intent2.putExtra("url", url);
		activity.startActivity(activity.intent2);
	}
}
