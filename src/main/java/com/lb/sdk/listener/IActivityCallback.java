/*
 * Receives forwarded Activity events: LBSDK calls each method on every registered callback when
 * its own method of the same name is called, such as onBackPressed or onActivityResult.
 */
package com.lb.sdk.listener;

import android.content.Intent;
import android.content.res.Configuration;

/**
 *Activity生命周期回调
 */
public interface IActivityCallback {

    public void onActivityResult(int requestCode, int resultCode, Intent data);

    public void onCreate();

    public void onStart();

    public void onPause();

    public void onResume();

    public void onNewIntent(Intent newIntent);

    public void onStop();

    public void onDestroy();

    public void onRestart();

    public void onBackPressed();

    public void onConfigurationChanged(Configuration newConfig);
}
