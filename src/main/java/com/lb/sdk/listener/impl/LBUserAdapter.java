/*
 * Base IUser implementation whose login, logout and exit do nothing, leaving only isSupportMethod
 * for subclasses to supply.
 */
package com.lb.sdk.listener.impl;

import com.lb.sdk.listener.IUser;

/**
 * 登录接口适配器
 */
public abstract class LBUserAdapter implements IUser  {


	@Override
	public void login() {

	}

	@Override
	public void logout() {

	}

	@Override
	public void exit() {

	}

	@Override
	public abstract boolean isSupportMethod(String methodName);

}
