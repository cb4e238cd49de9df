/*
 * Robolectric tests of LoadingUtil's single shared loading dialog. A show builds a title-less
 * dialog whose content is a ProgressBar, kept in LoadingUtil.view. A repeated show reuses that
 * dialog. A hide dismisses it and clears view. A dialog cancelled with back is dropped, so the
 * next show builds one for the new Activity.
 */
package com.lb.sdk.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingUtilTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static Dialog show(Activity activity) {
		LoadingUtil.showLoading(activity);
		// The main looper is drained before the dialog is read, so any work queued by showLoading
		// has run.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	@After
	public void tearDown() {
		// LoadingUtil.view is static, so each test hides the dialog to keep it from leaking into
		// the next test.
		LoadingUtil.hideLoading();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showLoadingShowsTheLayoutOnceAndHideDismissesIt() {
		Dialog dialog = show(activity);
		assertTrue(dialog.isShowing());
		assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(content instanceof ProgressBar);
		assertSame(LoadingUtil.view, content);

		// A show while the view exists returns the same dialog and keeps the same view.
		assertSame(dialog, show(activity));
		assertSame(content, LoadingUtil.view);

		LoadingUtil.hideLoading();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(LoadingUtil.view);
	}

	@Test
	public void showAfterHideInflatesAnew() {
		Dialog first = show(activity);
		View firstView = LoadingUtil.view;
		LoadingUtil.hideLoading();
		// There is no drain after this hide, yet the next show still builds a fresh dialog and
		// view.
		Dialog second = show(activity);
		assertNotSame(first, second);
		assertNotSame(firstView, LoadingUtil.view);
		assertTrue(second.isShowing());
	}

	@Test
	public void aDialogCancelledWithBackIsNotReusedOnAnotherScreen() {
		Dialog first = show(activity);
		// Back cancels the dialog without going through hideLoading, so LoadingUtil must notice on
		// its own that the dialog is gone.
		first.onBackPressed();
		assertFalse(first.isShowing());
		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		Dialog second = show(other);
		assertNotSame(first, second);
		// The new dialog's context wraps the second Activity, not the first.
		assertSame(other, ((ContextWrapper) second.getContext()).getBaseContext());
		assertTrue(second.isShowing());
	}
}
