/*
 * Lazily created singleton that maps plugin type numbers to class names and creates the plugins by
 * reflection. The names come from an asset properties file. loadPluginInfo must run first; before
 * it, the info is empty and initPlugin(int) yields null. initPlugin(String) also takes a class
 * name directly.
 */
package com.lb.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Properties;

/**
 * 插件工厂: 按 lb_plugin_config.properties (类型=类名) 创建插件
 */
public class PluginFactory {

	private static final String PLUGIN_CONFIG = "lb_plugin_config.properties";

	private static PluginFactory instance;
	private Properties pluginInfo = new Properties();

	private PluginFactory() {

	}

	public static PluginFactory getInstance() {
		if (instance == null) {
			instance = new PluginFactory();
		}
		return instance;
	}

	/**
	 * Each load replaces the info read before; a missing asset leaves it empty.
	 */
	public void loadPluginInfo(Context context) {
		pluginInfo = SDKTools.getAssetProperties(context, PLUGIN_CONFIG);
	}

	/**
	 * @return the plugin of that type (Constants.PLUGIN_TYPE_*), or null when the info names none
	 */
	public Object initPlugin(int type) {
		// The type becomes its decimal string, so type 3 reads the key "3".
		return initPlugin(pluginInfo.getProperty(String.valueOf(type)));
	}

	/**
	 * @return a new instance of the class, or null for an empty name or a class that cannot be created
	 */
	public Object initPlugin(String className) {
		if (TextUtils.isEmpty(className)) {
			return null;
		}
		try {
			// Needs a public no-argument constructor; any failure, a missing class included, is
			// logged and mapped to null.
			return Class.forName(className).newInstance();
		} catch (Exception e) {
			Logger.msg(null, "插件创建失败：" + className + "，" + e);
			return null;
		}
	}
}
