/*
 * User plugin contract for login, logout and exit, tagged with Constants.PLUGIN_TYPE_USER as its
 * type.
 */
package com.lb.sdk.listener;

import com.lb.sdk.Constants;

/**
 * 用户插件
 */
public interface IUser extends IPlugin {

	public static final int PLUGIN_TYPE = Constants.PLUGIN_TYPE_USER;

	/**
	 * 登录
	 */
	public void login();

	/**
	 * 注销
	 */
	public void logout();

	/**
	 * 退出
	 */
	public void exit();


}
