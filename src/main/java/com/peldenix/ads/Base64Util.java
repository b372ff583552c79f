package com.peldenix.ads;

import android.util.Base64;

/**
 * 标准 Base64（带 = 填充）。alphabet 供 AesGcmUtil 手写编码使用。
 */
public abstract class Base64Util {

    public static final char[] alphabet =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Throws IllegalArgumentException on text that is not Base64.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
