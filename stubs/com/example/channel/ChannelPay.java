/*
 * Stand-in for a channel's billing plugin: no billing service is reached, and every pay call
 * answers unpaid (RESULT_CODE_ERROR) through LBSDK.onPayResult, naming the product asked for.
 */
package com.example.channel;

import com.lb.sdk.Constants;
import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.bean.Response;
import com.lb.sdk.listener.IPay;

public class ChannelPay implements IPay {

	@Override
	public void pay(PayParams payParams) {
		LBSDK.getInstance().onPayResult(new Response(Constants.RESULT_CODE_ERROR,
				"unpaid: " + payParams.getProductId() + " " + payParams.getPrice()));
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return "pay".equals(methodName);
	}
}
