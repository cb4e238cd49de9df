/*
 * Lazy singleton that holds the statistics plugin and forwards calls to it. init must run before
 * the other methods. It first asks PluginFactory for the IData plugin type. If that gives null, it
 * retries with the name read from the application's DEFAULT_LB_DATA_PLUGIN meta-data.
 */
package com.lb.sdk.plugin;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.UserExtraData;
import com.lb.sdk.listener.IData;
import com.lb.sdk.utils.Logger;
import com.lb.sdk.utils.PluginFactory;
import com.lb.sdk.utils.SDKTools;

public class LBData {
	
	private static LBData instance;
	private IData dataPlugin;
	
	private LBData(){
		
	}
	
	/**
	 * The instance is created on the first call and shared by every later caller, so the plugin
	 * set by init lives here.
	 */
	public static LBData getInstance() {
		if(null == instance) {
			instance = new LBData();
		}
		return instance;
	}
	
	/**
	 * 初始化数据统计插件
	 */
	public void init() {
		// Calling init again replaces any plugin found earlier with the result of fresh lookups.
		dataPlugin = (IData)PluginFactory.getInstance().initPlugin(IData.PLUGIN_TYPE);
		if(null == dataPlugin){
			Logger.msg(LBSDK.getInstance().getApplication(), "使用默认数据统计插件");
			dataPlugin = (IData)PluginFactory.getInstance().initPlugin(
					SDKTools.getMetaData(LBSDK.getInstance().getApplication(), "DEFAULT_LB_DATA_PLUGIN"));
			// If both lookups fail, dataPlugin stays null, isSupport returns false and submitUserData
			// does nothing.
			if(null == dataPlugin) {
				Logger.msg(LBSDK.getInstance().getApplication(), "没有找到默认数据统计相关的插件");
				return;
			}
		}
	}
	
	/**
	 * 检测当前函数是否被支持
	 * @param methodName 方法名
	 * @return true为被支持
	 */
	public boolean isSupport(String methodName) {
		if(null == dataPlugin) {
			return false;
		}
		return dataPlugin.isSupportMethod(methodName);
	}
	
	/**
	 * 提交用户的数据
	 * @param userExtraData 用户数据
	 */
	public void submitUserData(UserExtraData userExtraData) {
		if(null == this.dataPlugin) {
			return;
		}
		this.dataPlugin.submitUserData(userExtraData);
	}

}
