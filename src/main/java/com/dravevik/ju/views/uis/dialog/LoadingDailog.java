/*
 * A loading dialog that shows the loading_view layout and is handed out as one lazily created,
 * shared instance.
 */
package com.dravevik.ju.views.uis.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravevik.ju.R;

public class LoadingDailog extends AbsDialog {

	private static LoadingDailog instance;

	/**
	 * The outer null check avoids locking once the instance exists. The inner check under the
	 * class lock stops two threads racing on the first call from each creating an instance.
	 */
	public static LoadingDailog getInstance() {
		if (instance == null) {
			synchronized (LoadingDailog.class) {
				if (instance == null) {
					instance = new LoadingDailog();
				}
			}
		}
		return instance;
	}

	private void initLayout() {

	}

	private void initData() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Called for the window setup and showing flag in AbsDialog; the view it returns is
		// discarded in favour of the inflated layout.
		super.onCreateView(inflater, container, savedInstanceState);
		View rootLayout = inflater.inflate(R.layout.loading_view, container,
				false);
		return rootLayout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initLayout();
		initData();
	}

}
