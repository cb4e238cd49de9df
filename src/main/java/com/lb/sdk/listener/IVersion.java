/*
 * Version-check plugin contract, found by PluginFactory under PLUGIN_TYPE.
 */
package com.lb.sdk.listener;

import com.lb.sdk.Constants;

/**
 * 版本更新插件
 */
public interface IVersion extends IPlugin {

	public static final int PLUGIN_TYPE = Constants.PLUGIN_TYPE_VERSION;

	/**
	 * 检测版本
	 */
	public void checkVersion();

}
