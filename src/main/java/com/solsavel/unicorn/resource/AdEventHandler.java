/*
 * Declares a log tag and a Context field, and no methods.
 */
package com.solsavel.unicorn.resource;

import android.content.Context;

/**
 * 广告事件处理类
 */
public class AdEventHandler {

    private static final String TAG = "AdEventHandler";
    private Context context;
    
}
