/*
 * Application-level hooks; LBSDK calls them from attachBaseContext, onCreate and configuration
 * changes of the host Application.
 */
package com.lb.sdk.listener;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {


    public void onProxyCreate();

    public void onProxyAttachBaseContext(Context base);

    public void onProxyConfigurationChanged(Configuration newConfig);
}
