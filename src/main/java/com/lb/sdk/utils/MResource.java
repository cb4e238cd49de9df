/*
 * Looks up a resource id at run time from its type and name, in the app's own package.
 */
package com.lb.sdk.utils;

import android.content.Context;

/**
 * 根据资源名称获取资源id
 */
public class MResource {

	/**
	 * @return the id of the resource of that type and name in the app's package, 0 when there is none
	 */
	public static int getIdByName(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
