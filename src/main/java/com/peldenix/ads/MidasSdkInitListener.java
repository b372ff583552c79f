/*
 * Adapts AppLovin's init listener to OnMidasInitializationListener by passing the finished
 * configuration to the delegate's onSdkSuccess. The delegate is called without a null check, so it
 * must be set.
 */
package com.peldenix.ads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasInitializationListener;

public final class MidasSdkInitListener implements AppLovinSdk.SdkInitializationListener {

    public final OnMidasInitializationListener delegate;

    public MidasSdkInitListener(OnMidasInitializationListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration config) {
        delegate.onSdkSuccess(config);
    }
}
