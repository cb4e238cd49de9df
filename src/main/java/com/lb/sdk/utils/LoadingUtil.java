/*
 * Shows and hides one shared loading dialog. Both methods hand their work to LBSDK's
 * runOnMainThread, so the static view and dialog are only touched from that runnable.
 */
package com.lb.sdk.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lb.sdk.Constants;
import com.lb.sdk.LBSDK;

/**
 * 加载提示框
 */
public class LoadingUtil {
	public static View view;
	private static Dialog dialog;

	/**
	 * The view and dialog are built with this context and reused while the dialog shows, until
	 * hideLoading clears them. A dialog cancelled with back is built anew.
	 */
	public static void showLoading(final Context context) {
		LBSDK.getInstance().runOnMainThread(new Runnable(){
			@Override
			public void run() {
				try {
					// A dialog that exists but is not showing is dropped here, so the view and
					// dialog below are rebuilt with the context of this call.
					if (null != dialog && !dialog.isShowing()) {
						dialog = null;
						view = null;
					}
					if (null == view) {
						view = LayoutInflater.from(context).inflate(MResource.getIdByName(context, Constants.LAYOUT, "default_lb_loading_simple"), null);
					}
					if (null == dialog) {
						dialog = new Dialog(context, MResource.getIdByName(context, Constants.STYLE, "default_lb_Translucent_NoTitle_Dialog"));
						// Back may cancel the dialog, but a touch outside it may not.
						dialog.setCancelable(true);
						dialog.setCanceledOnTouchOutside(false);
						dialog.setContentView(view);
					}
					// show runs on every call, even when the dialog is already up, so repeated
					// calls reuse one dialog instead of stacking several.
					dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static void hideLoading() {
		LBSDK.getInstance().runOnMainThread(new Runnable(){
			@Override
			public void run() {
				try {
					// Only a showing dialog is dismissed. Clearing both fields makes the next
					// showLoading inflate a fresh view with its own context.
					if (null != dialog && dialog.isShowing()) {
						dialog.dismiss();
						dialog = null;
						view = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

}
