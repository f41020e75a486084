/* Stand-in for the Android support library's FragmentActivity (android.support.v4, not served by Maven Central): a platform Activity whose support fragment manager is the platform one. */
package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentActivity extends Activity {

	public FragmentManager getSupportFragmentManager() {
		return getFragmentManager();
	}
}
