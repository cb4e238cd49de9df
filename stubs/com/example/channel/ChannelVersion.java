/*
 * Stand-in for a channel's version plugin: no update server is reached; each check answers
 * through LBSDK.onResult that there is no newer version.
 */
package com.example.channel;

import com.lb.sdk.Constants;
import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.Response;
import com.lb.sdk.listener.IVersion;

public class ChannelVersion implements IVersion {

	@Override
	public void checkVersion() {
		LBSDK.getInstance().onResult(new Response(Constants.RESULT_CODE_SUCCESS, "no update"));
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return "checkVersion".equals(methodName);
	}
}
