/* Stand-in for the Android support library's DialogFragment (android.support.v4, not served by Maven Central): the platform DialogFragment. */
package android.support.v4.app;

/**
 * Unlike the support class, this extends the platform DialogFragment.
 */
public class DialogFragment extends android.app.DialogFragment {
}
