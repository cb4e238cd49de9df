/*
 * Stand-in for a channel's sign-in plugin: no sign-in service is reached. Login answers at once
 * with a guest user and a fresh token through LBSDK.onLoginResult; logout and exit answer success.
 */
package com.example.channel;

import com.lb.sdk.Constants;
import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;
import com.lb.sdk.listener.impl.LBUserAdapter;
import com.lb.sdk.utils.Arrays;

import java.util.UUID;

public class ChannelUser extends LBUserAdapter {

	private static final String[] SUPPORTED = {"login", "logout", "exit"};

	@Override
	public void login() {
		LBSDK.getInstance().onLoginResult(new LoginResult(Constants.RESULT_CODE_SUCCESS, "login",
				"guest", UUID.randomUUID().toString()));
	}

	@Override
	public void logout() {
		LBSDK.getInstance().onLogout(new Response(Constants.RESULT_CODE_SUCCESS, "logout"));
	}

	@Override
	public void exit() {
		LBSDK.getInstance().onExit(new Response(Constants.RESULT_CODE_SUCCESS, "exit"));
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(SUPPORTED, methodName);
	}
}
