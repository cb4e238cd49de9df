/*
 * Linear search that compares each element with equals; a null or empty array gives false.
 */
package com.lb.sdk.utils;

public class Arrays {
	
	/**
	 * 查找数组中是否包含目标元素
	 */
	public static boolean contain(Object[] arr, Object targetValue) {
		if(null == arr || arr.length == 0) {
			return false;
		}
		for(Object s : arr){
			if(s.equals(targetValue)){
				return true;
			}
		}
		
		return false;
	}

}
