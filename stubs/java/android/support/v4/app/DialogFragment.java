/* Stand-in for the Android support library's DialogFragment (android.support.v4, not served by Maven Central): the platform DialogFragment, with the obfuscated names the app calls (a = dismiss, b = setCancelable, d = activity-created callback). */
package android.support.v4.app;

import android.os.Bundle;

public class DialogFragment extends android.app.DialogFragment {

	public void a() {
		dismiss();
	}

	public void b(boolean cancelable) {
		setCancelable(cancelable);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		d(savedInstanceState);
	}

	/* Subclasses override this; it hands on to the platform's onActivityCreated (super, not the override above). */
	public void d(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
