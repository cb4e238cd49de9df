/*
 * Shared string and int constants: Android resource type names, plugin type codes and result
 * codes.
 */
package com.lb.sdk;

/**
 * 常量类
 *
 */

public class Constants {


	public static final String LAYOUT = "layout";

	public static final String ID = "id";
	public static final String STYLE = "style" ;
	public static final String ANIM = "anim" ;
	public static final String DRAWABLE = "drawable";
	public static final String COLOR = "color";
	public static final String DIMEN = "dimen";
	
	public static final int PLUGIN_TYPE_USER = 1; // 用户登录注销

	public static final int PLUGIN_TYPE_PAY = 2; // 支付插件

	public static final int PLUGIN_TYPE_DATA = 3; // 日志接口

	public static final int PLUGIN_TYPE_VERSION = 4; // 版本更新

	/**
	 * String value, separate from the int RESULT_CODE_ values below; success there is 1, not 200.
	 */
	public static final String SUCCESS = "200";
	//返回结果:成功
	public static final int RESULT_CODE_SUCCESS = 1;
	//返回结果:失败
	public static final int RESULT_CODE_ERROR = 0;
	//返回结果:取消
	public static final int RESULT_CODE_CANCEL = -1;

}
