/*
 * Starts the app as the tests do and prints the drawer, the grid and the two dialogs' states
 * twice: once after loading and once after the welcome dialog closes. Its static helpers
 * welcomeShowing and titles are used by the other test classes.
 */
package com.dravevik.ju;

import android.app.AlertDialog;
import android.app.Fragment;
import android.widget.AdapterView;

import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.views.main.view.MainAct;
import com.dravevik.ju.views.uis.dialog.WelcomeDailog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): the manifest's Application, then the launcher MainAct on Robolectric,
 * against the server stand-in; prints what the main screen holds. Not one of the tests.
 */
public class StartApp extends AppTestBase {

	@Test
	public void start() throws Exception {
		MainAct main = startMain();
		print("loaded", main);
		waitFor(() -> !welcomeShowing(main));
		print("icons loaded, 3 s later", main);
	}

	static boolean welcomeShowing(MainAct main) {
		for (Fragment fragment : main.getFragmentManager().getFragments()) {
			// Only a WelcomeDailog whose dialog is showing counts, so the result turns false on
			// dismissal even if the fragment remains.
			if (fragment instanceof WelcomeDailog && ((WelcomeDailog) fragment).getDialog().isShowing()) {
				return true;
			}
		}
		return false;
	}

	static List<String> titles(AdapterView<?> view) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			// Every adapter item must be a JsonCategory or the cast throws; the order follows the
			// adapter, starting at position 0.
			titles.add(((JsonCategory) view.getAdapter().getItem(i)).getTitle());
		}
		return titles;
	}

	private static void print(String when, MainAct main) {
		// The latest alert dialog is taken as the GPS prompt; it is null when none has been shown.
		AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("== main screen, " + when);
		System.out.println("drawer:  " + titles(main.findViewById(R.id.navdrawer)));
		System.out.println("grid:    " + titles(main.findViewById(R.id.main_content_gridview)));
		System.out.println("welcome dialog showing: " + welcomeShowing(main));
		System.out.println("GPS dialog showing:     " + (gps != null && gps.isShowing()));
	}
}
