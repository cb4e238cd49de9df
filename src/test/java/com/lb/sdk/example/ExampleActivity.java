/*
 * Sample screen that wires a game to the SDK. It registers the listener before init and before any
 * plugin call, because plugins answer through it, possibly during the call itself. Results drive
 * the flow: a login answer hides the loading dialog and enters the game, and an exit answer
 * finishes every tracked activity. Every lifecycle override calls super first and then forwards
 * the same event to LBSDK, which hands it to the registered activity callbacks.
 */
package com.lb.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.lb.sdk.LBApplication;
import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.bean.Response;
import com.lb.sdk.bean.UserExtraData;
import com.lb.sdk.listener.ILBSDKListener;
import com.lb.sdk.plugin.LBData;
import com.lb.sdk.plugin.LBPay;
import com.lb.sdk.plugin.LBUser;
import com.lb.sdk.plugin.LBVersion;
import com.lb.sdk.utils.LoadingUtil;

/**
 * The example game's Activity: it starts the SDK, logs in with the loading dialog up, then
 * submits its role and buys a product; the back key logs out and exits.
 */
public class ExampleActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tracked so that killActivity on exit can finish this screen.
		LBApplication.addActivity(this);
		LBSDK.getInstance().setSDKListener(new ILBSDKListener() {
			@Override
			public void onResult(Response res) {
				print("result", res);
			}

			@Override
			public void onLoginResult(LoginResult res) {
				print("login", res);
				System.out.println("  user " + res.getUserId() + ", token " + res.getToken());
				// Closes the dialog that onCreate showed before calling login.
				LoadingUtil.hideLoading();
				// Role data and the purchase are sent only after a login answer arrives.
				enterGame();
			}

			@Override
			public void onLogout(Response res) {
				print("logout", res);
			}

			@Override
			public void onExit(Response res) {
				print("exit", res);
				LBApplication.killActivity();
			}

			@Override
			public void onPayResult(Response res) {
				print("pay", res);
			}
		});
		// init takes this Activity as context and must precede every plugin call, because it
		// creates the plugins.
		LBSDK.getInstance().init(this);
		LBSDK.getInstance().onCreate();
		LBVersion.getInstance().checkVersion();
		// Shown before login, so it covers the wait until onLoginResult hides it.
		LoadingUtil.showLoading(this);
		LBUser.getInstance().login();
	}

	private void enterGame() {
		UserExtraData role = new UserExtraData();
		role.setDataType(1);
		role.setRoleId("r1");
		role.setRoleName("Hero");
		role.setServerId("s1");
		LBData.getInstance().submitUserData(role);

		PayParams product = new PayParams();
		product.setProductId("gold_60");
		product.setProductName("60 gold");
		product.setPrice(600);
		LBPay.getInstance().pay(product);
	}

	private static void print(String what, Response res) {
		System.out.println("game got " + what + ": code " + res.getCode() + ", " + res.getMsg());
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so this screen finishes only through killActivity
		// in the exit answer.
		LBSDK.getInstance().onBackPressed();
		// Logout precedes exit, and each answer reaches the listener above.
		LBUser.getInstance().logout();
		LBUser.getInstance().exit();
	}

	@Override
	protected void onStart() {
		super.onStart();
		LBSDK.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		LBSDK.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LBSDK.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		LBSDK.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		LBSDK.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LBSDK.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LBSDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LBSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LBSDK.getInstance().onConfigurationChanged(newConfig);
	}
}
