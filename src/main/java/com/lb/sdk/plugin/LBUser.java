/*
 * Lazy singleton that holds the login plugin and passes login, logout and exit through to it. init
 * must run first. It asks PluginFactory for the IUser plugin type, then falls back to the name in
 * the application's DEFAULT_LB_LOGIN_PLUGIN meta-data when the first lookup gives null.
 */
package com.lb.sdk.plugin;

import com.lb.sdk.LBSDK;
import com.lb.sdk.listener.IUser;
import com.lb.sdk.utils.Logger;
import com.lb.sdk.utils.PluginFactory;
import com.lb.sdk.utils.SDKTools;

public class LBUser {
	
	private static LBUser instance;
	private IUser userPlugin;
	
	private LBUser() {
		
	}
	
	public static LBUser getInstance() {
		if(instance == null) {
			instance = new LBUser();
		}
		return instance;
	}
	
	/**
	 * 初始化登录接口插件
	 */
	public void init() {
		userPlugin = (IUser)PluginFactory.getInstance().initPlugin(IUser.PLUGIN_TYPE);
		if(userPlugin == null){
			Logger.msg(LBSDK.getInstance().getApplication(), "使用默认登录相关的插件");
			userPlugin = (IUser)PluginFactory.getInstance().initPlugin(
					SDKTools.getMetaData(LBSDK.getInstance().getApplication(), "DEFAULT_LB_LOGIN_PLUGIN"));
			
			// With no plugin from either lookup, userPlugin stays null. isSupport then answers
			// false, and login, logout and exit each return without doing anything.
			if(null == userPlugin){
				Logger.msg(LBSDK.getInstance().getApplication(), "没有找到默认登录相关的插件");
				return;
			}
		}
	}
	
	/**
	 * 检测函数是否被当前插件支持
	 * @param methodName 方法名
	 * @return true 表示被支持，false表示不被支持这个函数
	 */
	public boolean isSupport(String methodName) {
		if(null == userPlugin) {
			return false;
		}
		
		return userPlugin.isSupportMethod(methodName);
	}
	
	/**
	 * 调用登录接口插件的登录方法	
	 */
	public void login() {
		if(null == userPlugin) {
			return;
		}
		userPlugin.login();
	}
	
	/**
	 * 调用登录接口插件的登出方法	
	 */
	public void logout() {
		if(null == userPlugin) {
			return;
		}
		userPlugin.logout();
	}
	
	/**
	 * 调用登录接口插件的退出方法	
	 */
	public void exit() {
		if(null == userPlugin) {
			return;
		}
		userPlugin.exit();
	}

}
