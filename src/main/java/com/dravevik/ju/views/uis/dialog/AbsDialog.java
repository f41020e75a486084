/*
 * Base for full-screen dialog fragments that cannot be cancelled and that track whether they are
 * showing. The first Back key press goes to onBackPressed. The showing flag turns true when
 * onCreateView sets up the window and false when the dialog is cancelled or dismissed.
 */
package com.dravevik.ju.views.uis.dialog;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dravevik.ju.R;

public  abstract class AbsDialog extends DialogFragment {

	private boolean showing;
	
	/**
	 * Repeat count of the first key event of a press, so holding Back does not call onBackPressed
	 * again.
	 */
	private static int zeroRepeat = 0;
	
	public AbsDialog() {
		super();
		showing = false;
	}
	
	private void setupWindow(){
		// Relies on the dialog already existing, which holds because the fragment builds it
		// through onCreateDialog before onCreateView runs.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().setOnKeyListener(new BackKeyListener());
		showing = true;
	}
	
	private class BackKeyListener implements DialogInterface.OnKeyListener {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == zeroRepeat) {
				// Subclasses can override onBackPressed; by default it dismisses the dialog.
				AbsDialog.this.onBackPressed();
				// Both branches return false, so the key event is never reported as consumed.
				return false;
			}
			return false;
		}
	}
	
	public boolean isDialogShowing() {
		return showing;
	}

	public void showDialog(FragmentManager manager, String tag) {
		show(manager, tag);
	}

	public void dismissDialog() {
		dismiss();
	}

	public void onBackPressed() {
		dismiss();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Window setup runs before the view is built, so subclasses that call super.onCreateView
		// get the no-title window and the showing flag.
		setupWindow();
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Each setStyle call replaces the stored style and theme, so only the last pair, the black
		// full-screen no-title theme, takes effect. All three calls must come before
		// super.onCreateDialog, which builds the dialog with that theme.
		setStyle(STYLE_NO_TITLE, 0);
		setStyle(R.style.CustomDialog,0);
		setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		// Back and outside touches do not cancel the dialog; Back reaches onBackPressed through
		// the key listener instead.
		setCancelable(false);
		return super.onCreateDialog(savedInstanceState);
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		showing = false;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		showing = false;
	}
	
}
