/*
 * Finishes the WoDeShouCang activity it was built with whenever the attached view is clicked.
 */
package com.dravevik.ju.views;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final WoDeShouCang activity;
	
	BackClickListener(WoDeShouCang activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
