/*
 * Lazy singleton that holds the version-check plugin and forwards checkVersion to it. init must
 * run first. It asks PluginFactory for the IVersion plugin type and, if that yields null, retries
 * with the name read from the application's DEFAULT_LB_VERSION_PLUGIN meta-data.
 */
package com.lb.sdk.plugin;

import com.lb.sdk.LBSDK;
import com.lb.sdk.listener.IVersion;
import com.lb.sdk.utils.Logger;
import com.lb.sdk.utils.PluginFactory;
import com.lb.sdk.utils.SDKTools;

public class LBVersion {
	
	private static LBVersion instance;
	private IVersion versionPlugin;
	
	private LBVersion(){
		
	}
	
	public static LBVersion getInstance() {
		if(null == instance) {
			instance = new LBVersion();
		}
		return instance;
	}
	
	/**
	 * 初始化版本检测插件
	 */
	public void init() {
		versionPlugin = (IVersion)PluginFactory.getInstance().initPlugin(IVersion.PLUGIN_TYPE);
		if(null == versionPlugin){
			Logger.msg(LBSDK.getInstance().getApplication(), "找到默认版本检测插件");
			versionPlugin = (IVersion)PluginFactory.getInstance().initPlugin(
					SDKTools.getMetaData(LBSDK.getInstance().getApplication(), "DEFAULT_LB_VERSION_PLUGIN"));
			
			// Without a plugin, isSupport reports false and checkVersion returns without checking
			// anything.
			if(null == versionPlugin) {
				Logger.msg(LBSDK.getInstance().getApplication(), "没有找到默认升级相关的插件");
				return;
			}
		}
		
	}
	

	/**
	 * 检测函数是否被支持
	 * @param methodName 函数名称
	 */
	public boolean isSupport(String methodName){
		if(versionPlugin == null) {
			return false;
		}
		return versionPlugin.isSupportMethod(methodName);
	}
	
	/**
	 * 调用版本检测接口检测版本
	 */
	public void checkVersion() {
		if(null == versionPlugin) {
			return;
		}
		versionPlugin.checkVersion();
		
	}

}
