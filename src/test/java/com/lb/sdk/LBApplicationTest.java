/*
 * Robolectric tests of LBApplication. They check that the manifest starts it and that LBSDK then
 * exposes it with its meta-data and developer params. They check that it forwards attach, create
 * and configuration calls to the game application named in meta-data. They also check that its
 * static activity stack finishes every added activity yet holds each one only weakly.
 */
package com.lb.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LBApplicationTest {

	@Test
	public void androidStartsTheApplicationFromTheManifest() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof LBApplication);
		assertSame(app, LBSDK.getInstance().getApplication());
		// Ruling out zero first keeps the next check from passing on an unset field.
		assertNotEquals(0f, LBApplication.scale, 0f);
		assertEquals(app.getResources().getDisplayMetrics().density, LBApplication.scale, 0f);
		assertEquals(app.getResources().getDisplayMetrics().scaledDensity, LBApplication.fontScale, 0f);
		// Both values come from the test manifest's meta-data and the
		// lb_developer_config.properties asset.
		assertEquals(".example.ExampleApplication", LBSDK.getInstance().getMetaData().getString("LB_Game_Application"));
		assertEquals("10001", LBSDK.getInstance().getSDKParams().getString("AppId"));
	}

	@Test
	public void gameApplicationIsFoundByFullOrRelativeName() {
		// A full name and a dot-prefixed name resolved against the package both reach
		// RecordingApplication; an unknown class gets no calls and throws nothing.
		for (String name : new String[] {"com.lb.sdk.RecordingApplication", ".RecordingApplication", "com.lb.sdk.NoSuchApp"}) {
			RecordingApplication.calls.clear();
			startWithGameApplication(name);
			assertEquals(name, name.contains("NoSuch") ? Collections.emptyList()
					: Arrays.asList("attach", "create", "configuration"), RecordingApplication.calls);
		}
	}

	private static void startWithGameApplication(String name) {
		Application android = RuntimeEnvironment.getApplication();
		// Edits the installed package's meta-data in place, so the fresh LBApplication below reads
		// the chosen name.
		Bundle metaData = shadowOf(android.getPackageManager())
				.getInternalMutablePackageInfo(android.getPackageName()).applicationInfo.metaData;
		metaData.putString("LB_Game_Application", name);
		// Driven by hand, so the three proxy calls arrive in attach, create, configuration order.
		LBApplication app = new LBApplication();
		app.attachBaseContext(android.getBaseContext());
		app.onCreate();
		app.onConfigurationChanged(new Configuration());
	}

	@Test
	public void killActivityFinishesEveryAddedActivity() {
		Activity first = Robolectric.buildActivity(Activity.class).setup().get();
		Activity second = Robolectric.buildActivity(Activity.class).setup().get();
		LBApplication.addActivity(first);
		// Both addActivity and killActivity must tolerate a null entry.
		LBApplication.addActivity(null);
		LBApplication.addActivity(second);
		LBApplication.killActivity();
		assertTrue(first.isFinishing());
		assertTrue(second.isFinishing());
	}

	@Test
	public void aDestroyedActivityIsNotKeptByTheStack() throws InterruptedException {
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
		WeakReference<Activity> ref = new WeakReference<>(controller.get());
		LBApplication.addActivity(controller.get());
		controller.pause().stop().destroy();
		// Drops the last strong reference, so only the stack could keep the activity alive.
		controller = null;
		// A GC is not guaranteed on request, so it is asked for up to 20 times, 50 ms apart, about
		// one second in all.
		for (int i = 0; i < 20 && ref.get() != null; i++) {
			System.gc();
			Thread.sleep(50);
		}
		assertNull(ref.get());
	}
}
