/*
 * Shows a short toast from any thread by posting it through LBSDK's main-thread runner, so the
 * toast appears after the call returns, not during it.
 */
package com.lb.sdk.utils;

import android.content.Context;
import android.widget.Toast;

import com.lb.sdk.LBSDK;

/**
 * Toast提示
 */
public class T {

	/**
	 * Posted to the main thread, so any thread may call it.
	 */
	public static void showShort(final Context context, final String msg) {
		LBSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
