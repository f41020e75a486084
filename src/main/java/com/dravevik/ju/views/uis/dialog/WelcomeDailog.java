/*
 * A dialog that shows the welcome_view layout and, once its activity is created, assigns the
 * CustomDialog style as the window's animation style.
 */
package com.dravevik.ju.views.uis.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dravevik.ju.R;

public class WelcomeDailog extends AbsDialog {

	private void setupWindowAnimation() {
		// This relies on the dialog having been created, which it has by the time
		// onActivityCreated runs.
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.windowAnimations = R.style.CustomDialog;
		
	}

	private void initViews() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Called for the window setup and showing flag in AbsDialog; its returned view is replaced
		// by the inflated layout.
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.welcome_view, container,
				false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupWindowAnimation();
		initViews();
	}

}
