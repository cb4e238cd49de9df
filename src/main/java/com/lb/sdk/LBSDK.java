/*
 * Single shared hub between the host Application, the host Activity and registered listeners. The
 * Application proxy calls onAppAttachBaseContext, which reads plugin info, SDK params and
 * meta-data and may build one IApplicationListener by reflection. It then calls onAppCreate, which
 * stores the Application and notifies those listeners. init(Activity) keeps the current Activity
 * and starts the user, pay, data and version plugins. Result methods pass a Response to every
 * ILBSDKListener, and lifecycle methods pass Activity events to every IActivityCallback, each in
 * registration order on the calling thread.
 */
package com.lb.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;
import com.lb.sdk.bean.SDKParams;
import com.lb.sdk.listener.IActivityCallback;
import com.lb.sdk.listener.IApplicationListener;
import com.lb.sdk.listener.ILBSDKListener;
import com.lb.sdk.plugin.LBData;
import com.lb.sdk.plugin.LBPay;
import com.lb.sdk.plugin.LBUser;
import com.lb.sdk.plugin.LBVersion;
import com.lb.sdk.utils.Logger;
import com.lb.sdk.utils.PluginFactory;
import com.lb.sdk.utils.SDKTools;

import java.util.ArrayList;
import java.util.List;

public class LBSDK {

	private static final String DEFAULT_PKG_NAME = "com.lb.sdk";
	/**
	 * Meta-data key whose string value names a class implementing IApplicationListener; a leading
	 * dot is resolved against DEFAULT_PKG_NAME.
	 */
	private static final String APP_GAME_NAME = "LB_Game_Application";


	private static LBSDK instance;
	private Application application;
	private Activity act;
	private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

	private SDKParams sdkParams;
	private Bundle metaData;


	/**
	 * Each list is filled only through its registration method or the attach step; nothing in this
	 * class removes entries from the first two.
	 */
	private List<ILBSDKListener> listeners = new ArrayList<>();
	private List<IActivityCallback> activityCallbacks = new ArrayList<>();
	private List<IApplicationListener> applicationListeners = new ArrayList<>();




	private LBSDK() {

	}

	/**
	 * Created lazily on the first call and then reused, so every caller shares the lists and
	 * fields above.
	 */
	public static LBSDK getInstance() {
		if (instance == null) {
			instance = new LBSDK();
		}
		return instance;
	}

	/**
	 * 手动添加回调
	 *
	 * @param listener
	 */
	public void setSDKListener(ILBSDKListener listener) {
		// Null and an already-registered listener (by equals) are ignored, so registering twice
		// does not deliver each result twice.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void setActivityCallback(IActivityCallback callback) {
		if (callback != null && !activityCallbacks.contains(callback)) {
			activityCallbacks.add(callback);
		}
	}

	public Application getApplication() {
		return application;
	}

	/**
	 * Android calls attachBaseContext before onCreate, so the listeners notified here are the ones
	 * built in onAppAttachBaseContext; callback logging also reads the application stored here.
	 */
	public void onAppCreate(Application application) {
		this.application = application;
		for (IApplicationListener lis : applicationListeners) {
			lis.onProxyCreate();
		}
	}

	public void onAppAttachBaseContext(Application application, Context context) {
		// Cleared first so a repeated attach leaves at most the one listener created below.
		applicationListeners.clear();

		PluginFactory.getInstance().loadPluginInfo(context);

		// Params and meta-data are cached for getSDKParams and getMetaData, which return null
		// until this runs.
		sdkParams = SDKTools.getSDKParams(context);
		metaData = SDKTools.getMetaData(context);

		if (metaData.containsKey(APP_GAME_NAME)) {
			String gameAppName = metaData.getString(APP_GAME_NAME);
			// For example a value of ".GameApp" becomes "com.lb.sdk.GameApp"; a null result from a
			// blank name or a failed load simply adds no listener.
			IApplicationListener listener = newApplicationInstance(application, gameAppName);
			if (listener != null) {
				applicationListeners.add(listener);
			}
		}

		for (IApplicationListener lis : applicationListeners) {
			lis.onProxyAttachBaseContext(context);
		}

	}

	public void onAppConfigurationChanged(Application application, Configuration newConfig) {
		for (IApplicationListener lis : applicationListeners) {
			lis.onProxyConfigurationChanged(newConfig);
		}
	}

	/**
	 * Returns null for a null or empty name, and also when the class cannot be found, instantiated
	 * or accessed; those errors are printed and not rethrown.
	 */
	private IApplicationListener newApplicationInstance(Application application, String proxyAppName) {
		if (proxyAppName == null || TextUtils.isEmpty(proxyAppName)) {
			return null;
		}
		IApplicationListener listener = null;
		try {
			if (proxyAppName.startsWith(".")) {
				proxyAppName = DEFAULT_PKG_NAME + proxyAppName;
			}
			Class<?> clazz = Class.forName(proxyAppName);
			// newInstance needs an accessible no-argument constructor, otherwise one of the caught
			// exceptions leaves the listener null.
			listener = (IApplicationListener) clazz.newInstance();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return listener;
	}

	/**
	 * Stores the Activity returned by getContext, then starts the four plugin singletons in a
	 * fixed order: user, pay, data, version.
	 */
	public void init(Activity act) {

		Logger.msg(act,"=========sdk初始化开始===========");
		this.act = act;


		LBUser.getInstance().init();
		
		LBPay.getInstance().init();

		LBData.getInstance().init();
	
		LBVersion.getInstance().init();
			
		Logger.msg(act,"=========sdk初始化结束===========");
	}

	// 主线程处理器
	public void runOnMainThread(Runnable runnable) {

		// post queues the runnable on the main thread's message loop, so it runs later even when
		// called from the main thread.
		if (mainThreadHandler != null) {
			mainThreadHandler.post(runnable);
		} else {

			if (act != null) {
				act.runOnUiThread(runnable);
			}
		}
	}

	// 获取当前上下文
	public Activity getContext() {
		return act;
	}


	// 统一回调
	public void onResult(Response res) {

		// Every result method below loops the same way: one log line, then one call per listener;
		// with no listeners the Response is dropped.
		for (ILBSDKListener listener : listeners) {
			Logger.msg(application,"===========sdk普通回调==============");
			listener.onResult(res);
		}
	}


	// 登录回调
	public void onLoginResult(LoginResult res) {

		for (ILBSDKListener listener : listeners) {
			Logger.msg(application,"===========sdk登录回调==============");
			listener.onLoginResult(res);
		}
	}

	// 注销回调
	public void onLogout(Response res) {

		for (ILBSDKListener listener : listeners) {
			Logger.msg(application,"===========sdk注销帐号回调==============");
			listener.onLogout(res);
		}
	}

	// 退出回调
	public void onExit(Response res) {

		for (ILBSDKListener listener : listeners) {
			Logger.msg(application,"===========sdk退出回调==============");
			listener.onExit(res);
		}
	}
	
	// 支付回调
	public void onPayResult(Response res) {

		for (ILBSDKListener listener : listeners) {
			Logger.msg(application,"===========sdk支付回调==============");
		
			listener.onPayResult(res);
		}
	}


	//返回请求
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The lifecycle methods below only forward; callbacks hear an event only when the host
		// Activity calls the matching method here.
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				Logger.msg(application,"===========sdk--onActivityResult==============");
				callback.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	public void onBackPressed() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				Logger.msg(application,"===========sdk返回键回调==============");
				callback.onBackPressed();
			}
		}
	}

	public void onCreate() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				Logger.msg(application,"===========sdk--onCreate回调==============");
				callback.onCreate();
			}
		}
	}

	public void onStart() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				Logger.msg(application,"===========sdk--onStart回调==============");
				callback.onStart();
			}
		}
	}

	public void onPause() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				Logger.msg(application,"===========sdk--onPause回调==============");
				callback.onPause();
			}
		}
	}

	public void onResume() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				Logger.msg(application,"===========sdk--onResume回调==============");
				callback.onResume();
			}
		}
	}

	public void onNewIntent(Intent newIntent) {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				Logger.msg(application,"===========sdk--onNewIntent回调==============");
				callback.onNewIntent(newIntent);
			}
		}
	}

	public void onStop() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				Logger.msg(application,"===========sdk--onStop回调==============");
				callback.onStop();
			}
		}
	}

	public void onDestroy() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				Logger.msg(application,"===========sdk--onDestroy回调==============");
				callback.onDestroy();
			}
		}
	}

	public void onRestart() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				Logger.msg(application,"===========sdk--onRestart回调==============");
				callback.onRestart();
			}
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				Logger.msg(application,"===========sdk--onConfigurationChanged回调==============");
				callback.onConfigurationChanged(newConfig);
			}
		}
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public Bundle getMetaData() {
		return metaData;
	}
}
