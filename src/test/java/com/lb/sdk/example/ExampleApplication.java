/*
 * Game-side application hook that LBApplication drives once the manifest meta-data names it. It
 * only prints each proxy call: attach with the base context's package name, and configuration
 * changes with the new configuration's text.
 */
package com.lb.sdk.example;

import android.content.Context;
import android.content.res.Configuration;

import com.lb.sdk.listener.IApplicationListener;

/**
 * The example game's application code, named by the manifest meta-data LB_Game_Application.
 */
public class ExampleApplication implements IApplicationListener {

	@Override
	public void onProxyCreate() {
		System.out.println("game application: create");
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {
		System.out.println("game application: attach " + base.getPackageName());
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
		System.out.println("game application: configuration " + newConfig);
	}
}
