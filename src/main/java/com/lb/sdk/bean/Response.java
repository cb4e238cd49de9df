/*
 * Read-only pair of a result code and message, handed to every listener callback.
 */
package com.lb.sdk.bean;

/**
 * 回调结果: code 为 Constants.RESULT_CODE_* 之一
 */
public class Response {

	private int code;
	private String msg;

	public Response(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
