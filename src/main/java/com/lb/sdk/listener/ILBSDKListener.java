/*
 * Receives SDK results; LBSDK calls the matching method on every listener added through
 * setSDKListener, in order of registration.
 */
package com.lb.sdk.listener;

import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;

public interface ILBSDKListener {

    /**
     * 通用回调
     *
     * @param res
     */
    public void onResult(Response res);

    /**
     * 登录回调
     */
    public void onLoginResult(LoginResult res);

    /**
     * 注销回调
     */
    public void onLogout(Response res);


    /**
     * 退出回调
     */
    public void onExit(Response res);

    /**
     * 支付回调
     */
    public void onPayResult(Response res);

}
