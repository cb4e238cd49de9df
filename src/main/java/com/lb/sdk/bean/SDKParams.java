/*
 * Wraps the developer config properties; getString gives null for a key the file lacks.
 */
package com.lb.sdk.bean;

import java.util.Properties;

/**
 * 开发者配置参数(lb_developer_config.properties)
 */
public class SDKParams {

	private Properties params;

	public SDKParams(Properties params) {
		this.params = params;
	}

	public String getString(String key) {
		return params.getProperty(key);
	}
}
