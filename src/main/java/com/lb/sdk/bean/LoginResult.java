/*
 * Carries a login callback's result: the inherited code and message, plus the logged-in user's id
 * and token.
 */
package com.lb.sdk.bean;

/**
 * 登录结果
 */
public class LoginResult extends Response {

	private String userId;
	private String token;

	public LoginResult(int code, String msg, String userId, String token) {
		super(code, msg);
		this.userId = userId;
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}
}
