package com.lb.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.lb.sdk.listener.IApplicationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A game application listener that records the calls LBSDK hands it.
 */
public class RecordingApplication implements IApplicationListener {

	/**
	 * Static because LBApplication creates this class from its name, leaving the test no reference
	 * to the instance.
	 */
	static final List<String> calls = new ArrayList<>();

	@Override
	public void onProxyCreate() {
		calls.add("create");
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {
		calls.add("attach");
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
		calls.add("configuration");
	}
}
