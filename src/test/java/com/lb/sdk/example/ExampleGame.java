/*
 * Prints what each step yields instead of asserting, so it reports the sample flow without failing
 * on it.
 */
package com.lb.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the example game: Robolectric, the host, creates LBApplication from the game's manifest,
 * then runs ExampleActivity, which prints each result the library hands back.
 * Run it with: mvn -B test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	@Test
	public void run() {
		ActivityController<ExampleActivity> game = Robolectric.buildActivity(ExampleActivity.class).setup();
		// Drains posted main-thread work, such as the loading dialog, before the dialog is
		// inspected.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog loading = ShadowDialog.getLatestDialog();
		System.out.println("loading dialog shown: " + (loading != null) + ", still showing: "
				+ (loading != null && loading.isShowing()));

		// Back sends logout and exit; killActivity in the exit answer decides what the next line
		// reports.
		game.get().onBackPressed();
		System.out.println("activity finished after exit: " + game.get().isFinishing());
		// Finishes the lifecycle, so onPause, onStop and onDestroy also reach LBSDK.
		game.pause().stop().destroy();
	}
}
