/*
 * Groups Android helpers: static methods plus instance methods reached through a lazily created
 * singleton. They cover Java object serialization to and from bytes, a two-press exit guard, MD5
 * hex hashing, network and GPS checks, dp and screen size lookups, URL redirection by blacklist
 * rules, vibration, image cache clearing and version lookup. The exit guard shares the static
 * exiting flag with ExitResetTask, which a Timer runs to clear it. md5 depends on the private
 * toHex, and the screen size getters depend on getDisplayMetrics.
 */
package com.dravevik.ju.global.utils.misc;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravevik.ju.R;
import com.dravevik.ju.global.app.AppInitInfo;
import com.dravevik.ju.global.app.BaseActivity;
import com.dravevik.ju.global.model.filter.FilterSite;
import com.dravevik.ju.global.utils.logging.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Timer;

public class AppUtils {

	private static AppUtils instance = null;

	private AppUtils() {
	}

	public synchronized static AppUtils getInstance() {
		if (instance == null) {
			synchronized (AppUtils.class) {
				if (instance == null)
					instance = new AppUtils();
			}
		}
		return instance;
	}

	/**
	 * Rebuilds one object from bytes produced by serialize; every class the stream names must be
	 * loadable, or ClassNotFoundException is thrown.
	 */
	public static Object deserialize(byte[] data) throws IOException,
			ClassNotFoundException {
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		ObjectInputStream ois = new ObjectInputStream(bais);
		return ois.readObject();
	}

	/**
	 * Set by the first exitApp call and cleared by ExitResetTask two seconds later;
	 * package-private so that task can reach it.
	 */
	static boolean exiting = false;

	/**
	 * The first call only shows the app_exit toast and opens a 2000 ms window; a second call
	 * inside it finishes the activity and ends the process, so v must be an Activity on that path
	 * or the cast fails.
	 */
	public static void exitApp(Context v) {
		if (!exiting) {
			exiting = true;
			Toast.makeText(
					v,
					v.getResources().getString(
							R.string.app_exit), Toast.LENGTH_LONG).show();
			new Timer().schedule(new ExitResetTask(), 2000);
		} else {
			((Activity) v).finish();
			System.exit(0);
		}
	}

	/**
	 * The whole object graph must be Serializable, otherwise writeObject throws; flush pushes
	 * buffered data into baos before its bytes are copied out.
	 */
	public static byte[] serialize(Object object) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		oos.writeObject(object);
		oos.flush();
		return baos.toByteArray();
	}

	private String toHex(byte[] buffer) {
		StringBuilder sb = new StringBuilder();
		String symbols = "0123456789abcdef";
		for (byte b : buffer) {
			// The byte widens to int with sign extension, so the mask keeps only the high nibble:
			// byte -1 gives 0xF0, shifted to 15, which is 'f'; byte 0x3C gives '3' then 'c'.
			sb.append(symbols.charAt((b & 0xF0) >> 4));
			sb.append(symbols.charAt((b & 0x0F)));
		}
		return sb.toString();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// A connection still being set up counts as available; with no active network info is null
		// and the result is false.
		if (info != null && info.isConnectedOrConnecting()) {
				return true;
		}
		return false;
	}

	public int dpToPx(Context context, int dp) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Scales by screen density and truncates the result: 10 dp at density 1.5 gives 15.
		return (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
	}

	/**
	 * 返回第一条匹配的黑名单规则的跳转地址，没有匹配时返回原地址
	 *
	 * @param url
	 * @return
	 */
	public String filterUrl(String url) {
		List<FilterSite> sites =  AppInitInfo.getInstance().getFilterSites();
		Logger.log(sites+"-------------------------------"+(sites == null ? 0 : sites.size()));
		// A null list means the rules never loaded, and this is raised as an exception instead of
		// returning the URL unchanged.
		if (sites == null) {
			throw new NullPointerException("网页屏蔽黑名单加载出现异常");
		}
		// The first rule wins when the URL contains its target and is shorter than its limit: url
		// "abcads" with target "ads" and limit "10" has length 6 < 10, so it becomes that rule's
		// redirect. limit must parse as an int, or NumberFormatException propagates.
		if (!sites.isEmpty())
			for (FilterSite filterSite : sites) {
				int limit = Integer.parseInt(filterSite.getLimit());
				if (url.contains(filterSite.getTarget())&&url.length()<limit) {
					url = filterSite.getRedirect();
					break;
				}
			}
		return url;
	}

	public  void vibrate(final Activity activity, long milliseconds) {

		Vibrator vibrator = (Vibrator) activity .getSystemService(Context.VIBRATOR_SERVICE);
		// Needs the app to hold the vibrate permission; the duration is in milliseconds.
		vibrator.vibrate(milliseconds);

	}
	public String md5(String str) {
		String b = null;
		try {
			// Yields 32 lowercase hex characters, or null if MD5 is unavailable; getBytes uses the
			// platform default charset, so non-ASCII input is hashed in that encoding.
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(str.getBytes());
			b = toHex(md5.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return b;
	}

	public void clearImageCaches() {
			ImageLoader.getInstance().clearMemoryCache();
			// Empties both the memory and the disk cache of the shared ImageLoader, which must
			// already be initialized.
			ImageLoader.getInstance().clearDiskCache();
	}

	public String getAppVersion(Context context){
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = null;
		String version = "";
		try {
			// Returns "" when the package lookup fails; only versionName is read from the result.
			pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/** 获取屏幕对象 */
	private DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		// Throws ClassCastException unless context is a BaseActivity; the sizes are those of its
		// default display.
		BaseActivity ba = (BaseActivity)context;
		ba.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}
	/**获得屏幕宽度*/
	public int getScreenWidth(Context context) {
		return getDisplayMetrics(context).widthPixels;
	}
	/**获得屏幕高度*/
	public int getScreenHeight(Context context) {
		return getDisplayMetrics(context).heightPixels;
	}


	public static boolean isGpsEnabled(Context context) {
		String value = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		// Looks for "gps" in the allowed location providers string; a null setting counts as
		// disabled.
		return value != null ? value.contains("gps") : false;
	}

}
