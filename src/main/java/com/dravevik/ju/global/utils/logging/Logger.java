/*
 * Writes debug-level messages to Logcat under one fixed tag.
 */
package com.dravevik.ju.global.utils.logging;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

	private static final String TAG = "ju";

	public static void log(String message) {
		Log.d(TAG, message);
	}
}
