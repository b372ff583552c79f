/*
 * Reports setup outcome: own SDK success, AppLovin MAX success with its configuration, or failure
 * with the exception.
 */
package com.solsavel.unicorn.sdk.chc.sdk.listener;

import com.applovin.sdk.AppLovinSdkConfiguration;

public interface OnMidasInitializationListener {

    // 我方sdk初始化成功
    void onSuccess();

    // maxSdk初始化成功，以及配置
    void onSdkSuccess(AppLovinSdkConfiguration configuration);

    // 初始化失败
    void onFailed(Exception e);
}
