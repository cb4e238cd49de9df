package com.lb.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Stack;

@SuppressLint("SdCardPath")
public class LBApplication extends Application {

	/**
	 * Held weakly, so a destroyed Activity can be collected; the entries are never removed.
	 */
	private static Stack<WeakReference<Activity>> stack = new Stack<>();

	/**
	 * 1像素大小
	 */
	public static float scale = 0;
	/**
	 * 1字体大小
	 */
	public static float fontScale = 0;
	/**
	 * 保存路径(sdcard注意读写权限)
	 */
	public static final String savePath = "/sdcard/";
	/**
	 * 保存文件名称
	 */
	public static final String saveFileName = savePath + "UpdateRelease.apk";
	// 1下载中(初始化)
	public final static int DOWNLOADING = -1;
	// 2暂停
	public final static int PAUSE = -2;
	// 3完成
	public final static int FINISH = -3;
	//4取消
	public final static int CANCEL = -4;
	//当前状态
	public static int STATUS = DOWNLOADING;

	@Override
	public void onCreate() {
		super.onCreate();
		// scale and fontScale stay 0 until onCreate has run.
		scale = getResources().getDisplayMetrics().density;
		fontScale = getResources().getDisplayMetrics().scaledDensity;

		// attachBaseContext runs before onCreate, so the listeners are already loaded when
		// onProxyCreate fires.
		LBSDK.getInstance().onAppCreate(this);
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		LBSDK.getInstance().onAppAttachBaseContext(this, base);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LBSDK.getInstance().onAppConfigurationChanged(this, newConfig);
	}

	public static void addActivity(Activity act) {
		if (act != null) {
			stack.add(new WeakReference<>(act));
		}
	}

	/**
	 * Finishes every added Activity not yet collected but leaves the stack as it is.
	 */
	public static void killActivity() {
		for (WeakReference<Activity> ref : stack) {
			Activity act = ref.get();
			if (act != null) {
				act.finish();
			}
		}
	}
}
