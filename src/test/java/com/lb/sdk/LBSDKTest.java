/*
 * Robolectric tests of LBSDK as the hub between the game and its plugins. init reads the plugin
 * info and creates one plugin per type behind the LBUser, LBPay, LBData and LBVersion wrappers.
 * When the info lacks a class, it falls back to one named in meta-data. Each plugin answers
 * synchronously through LBSDK, and the answer reaches every registered listener once. Lifecycle
 * calls fan out, in registration order, to every distinct activity callback. setUp gives each test
 * a fresh Recorder, so its event list starts empty.
 */
package com.lb.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;

import com.example.channel.ChannelPay;
import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.bean.Response;
import com.lb.sdk.bean.UserExtraData;
import com.lb.sdk.listener.IActivityCallback;
import com.lb.sdk.listener.ILBSDKListener;
import com.lb.sdk.plugin.LBData;
import com.lb.sdk.plugin.LBPay;
import com.lb.sdk.plugin.LBUser;
import com.lb.sdk.plugin.LBVersion;
import com.lb.sdk.utils.PluginFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LBSDKTest {

	private final LBSDK sdk = LBSDK.getInstance();
	private final Recorder listener = new Recorder();
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sdk.setSDKListener(listener);
	}

	@Test
	public void initCreatesThePluginsFromThePluginInfo() {
		// The test assets' plugin info names a class per type; isSupport then reports which
		// methods that plugin claims.
		sdk.init(activity);
		assertSame(activity, sdk.getContext());
		assertTrue(LBUser.getInstance().isSupport("login"));
		// Support is checked per method name: the user plugin claims login but not pay.
		assertFalse(LBUser.getInstance().isSupport("pay"));
		assertTrue(LBPay.getInstance().isSupport("pay"));
		assertTrue(LBData.getInstance().isSupport("submitUserData"));
		assertTrue(LBVersion.getInstance().isSupport("checkVersion"));
	}

	@Test
	public void initFallsBackToTheMetaDataClassThenToNothing() {
		Application app = RuntimeEnvironment.getApplication();
		// The system assets lack lb_plugin_config.properties, so loading from them leaves the
		// plugin info empty.
		PluginFactory.getInstance().loadPluginInfo(new ContextWrapper(app) {
			@Override
			public AssetManager getAssets() {
				return Resources.getSystem().getAssets();
			}
		});
		// With no info, the pay plugin can be found only through this meta-data fallback.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("DEFAULT_LB_PAY_PLUGIN", ChannelPay.class.getName());
		sdk.init(activity);

		assertTrue(LBPay.getInstance().isSupport("pay"));
		assertFalse(LBUser.getInstance().isSupport("login"));
		assertFalse(LBData.getInstance().isSupport("submitUserData"));
		assertFalse(LBVersion.getInstance().isSupport("checkVersion"));
		// Calls on wrappers that have no plugin must neither throw nor send any event.
		LBUser.getInstance().login();
		LBData.getInstance().submitUserData(new UserExtraData());
		LBVersion.getInstance().checkVersion();
		assertEquals(new ArrayList<String>(), listener.events);
	}

	@Test
	public void loginLogoutAndExitReachTheUserPlugin() {
		sdk.init(activity);
		LBUser.getInstance().login();
		LBUser.getInstance().logout();
		LBUser.getInstance().exit();
		// Each event reads "kind code msg"; code 1 is the success code, and each plugin answer
		// arrives before the call returns.
		assertEquals(Arrays.asList("login 1 login", "logout 1 logout", "exit 1 exit"), listener.events);
		assertEquals("guest", listener.login.getUserId());
		assertNotNull(listener.login.getToken());
	}

	@Test
	public void payReachesThePayPlugin() {
		sdk.init(activity);
		PayParams params = new PayParams();
		params.setProductId("gold_60");
		params.setProductName("60 gold");
		params.setPrice(600);
		LBPay.getInstance().pay(params);
		// The pay plugin answers with the error code and echoes the product id and price, which
		// proves the params reached it.
		assertEquals(Arrays.asList("pay " + Constants.RESULT_CODE_ERROR + " unpaid: gold_60 600"), listener.events);
	}

	@Test
	public void submitUserDataReachesTheDataPlugin() {
		sdk.init(activity);
		UserExtraData data = new UserExtraData();
		data.setDataType(2);
		data.setRoleId("r1");
		data.setRoleName("Hero");
		data.setServerId("s1");
		LBData.getInstance().submitUserData(data);
		// The data plugin answers through the generic onResult, echoing type, role id, role name
		// and server id.
		assertEquals(Arrays.asList("result 1 submitted: 2 r1 Hero s1"), listener.events);
	}

	@Test
	public void checkVersionReachesTheVersionPlugin() {
		sdk.init(activity);
		LBVersion.getInstance().checkVersion();
		assertEquals(Arrays.asList("result 1 no update"), listener.events);
	}

	@Test
	public void everyListenerGetsEachResultOnce() {
		Recorder second = new Recorder();
		// A null listener is skipped, and a second listener is added rather than swapped in, so
		// both must see all five events.
		sdk.setSDKListener(null);
		sdk.setSDKListener(listener);
		sdk.setSDKListener(second);
		Response res = new Response(Constants.RESULT_CODE_CANCEL, "m");
		sdk.onResult(res);
		sdk.onLoginResult(new LoginResult(Constants.RESULT_CODE_SUCCESS, "m", "u", "t"));
		sdk.onLogout(res);
		sdk.onExit(res);
		sdk.onPayResult(res);
		// As these strings show, CANCEL is -1 and SUCCESS is 1.
		List<String> expected = Arrays.asList("result -1 m", "login 1 m", "logout -1 m", "exit -1 m", "pay -1 m");
		assertEquals(expected, listener.events);
		assertEquals(expected, second.events);
	}

	@Test
	public void lifecycleCallsReachEveryActivityCallback() {
		List<String> calls = new ArrayList<>();
		IActivityCallback first = new CallbackRecorder(calls, "a");
		// Null is skipped and the repeated first callback is kept once, so each call yields
		// exactly one "a" entry, then one "b" entry.
		sdk.setActivityCallback(null);
		sdk.setActivityCallback(first);
		sdk.setActivityCallback(first);
		sdk.setActivityCallback(new CallbackRecorder(calls, "b"));
		sdk.onCreate();
		sdk.onStart();
		sdk.onResume();
		sdk.onPause();
		sdk.onStop();
		sdk.onRestart();
		sdk.onNewIntent(new Intent());
		// Only the request and result codes are recorded; the null Intent must pass through.
		sdk.onActivityResult(1, 2, null);
		sdk.onBackPressed();
		sdk.onConfigurationChanged(new Configuration());
		sdk.onDestroy();
		List<String> expected = new ArrayList<>();
		for (String call : new String[] {"create", "start", "resume", "pause", "stop", "restart", "newIntent",
				"activityResult 1 2", "back", "configuration", "destroy"}) {
			expected.add("a " + call);
			expected.add("b " + call);
		}
		assertEquals(expected, calls);
	}

	@Test
	public void runOnMainThreadRunsLaterOnTheMainThread() {
		List<Looper> ranOn = new ArrayList<>();
		// The runnable is queued, not run inline, even though the test itself runs on the main
		// thread.
		sdk.runOnMainThread(() -> ranOn.add(Looper.myLooper()));
		assertTrue(ranOn.isEmpty());
		// Draining the paused main looper runs it, and it reports the main looper as its own.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(Looper.getMainLooper()), ranOn);
	}

	/**
	 * Listener that logs each callback as "kind code msg" and keeps the last login result for the
	 * user and token checks.
	 */
	private static class Recorder implements ILBSDKListener {
		final List<String> events = new ArrayList<>();
		LoginResult login;

		private void add(String what, Response res) {
			events.add(what + " " + res.getCode() + " " + res.getMsg());
		}

		@Override
		public void onResult(Response res) {
			add("result", res);
		}

		@Override
		public void onLoginResult(LoginResult res) {
			login = res;
			add("login", res);
		}

		@Override
		public void onLogout(Response res) {
			add("logout", res);
		}

		@Override
		public void onExit(Response res) {
			add("exit", res);
		}

		@Override
		public void onPayResult(Response res) {
			add("pay", res);
		}
	}

	/**
	 * Activity callback that prefixes each call with its name, so one shared list shows the order
	 * across callbacks.
	 */
	private static class CallbackRecorder implements IActivityCallback {
		private final List<String> calls;
		private final String name;

		CallbackRecorder(List<String> calls, String name) {
			this.calls = calls;
			this.name = name;
		}

		private void add(String call) {
			calls.add(name + " " + call);
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			add("activityResult " + requestCode + " " + resultCode);
		}

		@Override
		public void onCreate() {
			add("create");
		}

		@Override
		public void onStart() {
			add("start");
		}

		@Override
		public void onPause() {
			add("pause");
		}

		@Override
		public void onResume() {
			add("resume");
		}

		@Override
		public void onNewIntent(Intent newIntent) {
			add("newIntent");
		}

		@Override
		public void onStop() {
			add("stop");
		}

		@Override
		public void onDestroy() {
			add("destroy");
		}

		@Override
		public void onRestart() {
			add("restart");
		}

		@Override
		public void onBackPressed() {
			add("back");
		}

		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			add("configuration");
		}
	}
}
