/*
 * Stand-in for a channel's data plugin: no statistics server is reached; each submit answers
 * through LBSDK.onResult with the role and server it was given.
 */
package com.example.channel;

import com.lb.sdk.Constants;
import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.Response;
import com.lb.sdk.bean.UserExtraData;
import com.lb.sdk.listener.IData;

public class ChannelData implements IData {

	@Override
	public void submitUserData(UserExtraData data) {
		LBSDK.getInstance().onResult(new Response(Constants.RESULT_CODE_SUCCESS, "submitted: " + data.getDataType()
				+ " " + data.getRoleId() + " " + data.getRoleName() + " " + data.getServerId()));
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return "submitUserData".equals(methodName);
	}
}
