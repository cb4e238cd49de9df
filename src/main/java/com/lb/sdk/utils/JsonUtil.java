/*
 * Wraps a map of values in an org.json JSONObject with the same keys.
 */
package com.lb.sdk.utils;

import org.json.JSONObject;

import java.util.Map;

/**
 * JSON工具
 */
public class JsonUtil {

	public static JSONObject getJsonFromMap(Map<String, Object> map) {
		return new JSONObject(map);
	}
}
