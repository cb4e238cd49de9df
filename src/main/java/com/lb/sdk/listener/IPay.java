/*
 * Pay plugin contract; PLUGIN_TYPE is the number under which PluginFactory finds its class.
 */
package com.lb.sdk.listener;

import com.lb.sdk.Constants;
import com.lb.sdk.bean.PayParams;

/**
 * 支付插件
 */
public interface IPay extends IPlugin {

	public static final int PLUGIN_TYPE = Constants.PLUGIN_TYPE_PAY;

	/**
	 * 支付
	 */
	public void pay(PayParams payParams);

}
