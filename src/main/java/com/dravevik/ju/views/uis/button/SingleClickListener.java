/*
 * A click listener that passes a click to onSingleClick only when more than 1000 ms have passed
 * since the previous click.
 */
package com.dravevik.ju.views.uis.button;

import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {
	
	private long lastClickTime;

	protected abstract void onSingleClick(View v);

	@Override
	public void onClick(View v) {
		long nowClickTime = System.currentTimeMillis();
		long timeD = nowClickTime - lastClickTime;
		// 如果两次操作时间小于1000ms则认为是双击操作
		if (timeD > 1000) {
			onSingleClick(v);
		}
		// The time is updated even for ignored clicks, so tapping every 500 ms keeps suppressing
		// them. The first click always passes because the field starts at 0.
		lastClickTime = nowClickTime;
	}
}
