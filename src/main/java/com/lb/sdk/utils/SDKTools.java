/*
 * Reads configuration from two places: properties files in the app's assets and the application's
 * manifest meta-data. Every reader falls back to an empty result instead of failing, so a missing
 * key gives null rather than an exception.
 */
package com.lb.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lb.sdk.bean.SDKParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取配置: assets 中的 properties 文件和 manifest 的 meta-data
 */
public class SDKTools {

	private static final String DEVELOPER_CONFIG = "lb_developer_config.properties";

	/**
	 * Empty when the asset is missing.
	 */
	public static SDKParams getSDKParams(Context context) {
		return new SDKParams(getAssetProperties(context, DEVELOPER_CONFIG));
	}

	/**
	 * The application's meta-data, an empty Bundle when the manifest has none.
	 */
	public static Bundle getMetaData(Context context) {
		try {
			// Without GET_META_DATA, metaData stays null.
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (null != info.metaData) {
				return info.metaData;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Reached both when the manifest has no meta-data and when the package lookup fails.
		return new Bundle();
	}

	/**
	 * One meta-data value as a String, or null.
	 */
	public static String getMetaData(Context context, String key) {
		Object value = getMetaData(context).get(key);
		// Non-string values, such as numbers, come back through toString.
		return null == value ? null : value.toString();
	}

	/**
	 * Reads a properties file from the assets; empty when there is none.
	 */
	static Properties getAssetProperties(Context context, String fileName) {
		Properties props = new Properties();
		try (InputStream is = context.getAssets().open(fileName)) {
			props.load(is);
		} catch (IOException e) {
			// A missing or unreadable asset is only logged, and props stays empty.
			Logger.msg(context, "没有找到配置文件：" + fileName);
		}
		return props;
	}
}
