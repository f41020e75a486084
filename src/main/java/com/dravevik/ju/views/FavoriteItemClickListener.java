/*
 * Opens the tapped favourite in the WangYe activity, passing the item's getTitle() value as the
 * "url" extra. The activity's intent field is created on the first tap and reused for later taps.
 */
package com.dravevik.ju.views;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
	final WoDeShouCang activity;
	
	FavoriteItemClickListener(WoDeShouCang activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String url = activity.items.get(position).getTitle();
		if (activity.intent == null) {
			activity.intent = new Intent();
		}
		activity.intent.setClass(activity, WangYe.class);
		activity.intent.putExtra("url", url);
		activity.startActivity(activity.intent);
	}
}
