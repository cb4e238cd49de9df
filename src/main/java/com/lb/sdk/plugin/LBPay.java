/*
 * Lazy singleton that holds the payment plugin and forwards pay requests to it. init must run
 * first. It asks PluginFactory for the IPay plugin type and, when that gives null, falls back to
 * the name stored under the application's DEFAULT_LB_PAY_PLUGIN meta-data key.
 */
package com.lb.sdk.plugin;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.listener.IPay;
import com.lb.sdk.utils.Logger;
import com.lb.sdk.utils.PluginFactory;
import com.lb.sdk.utils.SDKTools;

public class LBPay {
private static LBPay instance;
private	IPay payPlugin;
	private LBPay(){
		
	}
	
	public static LBPay getInstance() {
		if(null == instance) {
			instance = new LBPay();
		}
		return instance;
	}
	
	/**
	 * 初始化支付接口插件
	 */
	public void init() {
		payPlugin = (IPay)PluginFactory.getInstance().initPlugin(IPay.PLUGIN_TYPE);
        if(null == payPlugin){
        	Logger.msg(LBSDK.getInstance().getApplication(), "使用默认支付插件");
        	payPlugin = (IPay)PluginFactory.getInstance().initPlugin(
        			SDKTools.getMetaData(LBSDK.getInstance().getApplication(), "DEFAULT_LB_PAY_PLUGIN"));
        	// When neither lookup finds a plugin, payPlugin stays null, so isSupport answers false
        	// and pay drops the request without any error.
        	if(payPlugin == null){
        		Logger.msg(LBSDK.getInstance().getApplication(), "没有找到默认支付相关的插件");
        		return;
				
			}
        }
	}
	
	public boolean isSupport(String methodName) {
		if(null == payPlugin) {
			return false;
		}
		return payPlugin.isSupportMethod(methodName);
	}
	
	/**
	 * 调用支付接口
	 * @param payParams 支付接口的参数类
	 */
	public void pay(PayParams payParams) {
		if(null == payPlugin) {
			return;
		}
		payPlugin.pay(payParams);
	}
	
}
