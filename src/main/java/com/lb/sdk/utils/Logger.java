/*
 * Writes info-level messages under one logcat tag; the context argument goes unused.
 */
package com.lb.sdk.utils;

import android.content.Context;
import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

	private static final String TAG = "LBSDK";

	/**
	 * The context may be null.
	 */
	public static void msg(Context context, String msg) {
		Log.i(TAG, msg);
	}
}
