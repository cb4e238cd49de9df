/*
 * Data plugin contract; PLUGIN_TYPE is the number PluginFactory.initPlugin(int) looks up for this
 * plugin.
 */
package com.lb.sdk.listener;

import com.lb.sdk.Constants;
import com.lb.sdk.bean.UserExtraData;

/**
 * 数据统计插件
 */
public interface IData extends IPlugin {

	public static final int PLUGIN_TYPE = Constants.PLUGIN_TYPE_DATA;

	/**
	 * 提交用户的数据
	 */
	public void submitUserData(UserExtraData userExtraData);

}
