package com.lb.sdk.listener;

/**
 * 插件基础接口
 */
public interface IPlugin {

	/**
	 * 检测当前插件是否支持这个函数
	 * @param methodName 方法名
	 * @return true为被支持
	 */
	public boolean isSupportMethod(String methodName);

}
