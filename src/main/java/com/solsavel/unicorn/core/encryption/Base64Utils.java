package com.solsavel.unicorn.core.encryption;

import android.util.Base64;

/**
 * Base64 helper used by AESUtils. Standard alphabet, padded, no line breaks, so encode() output
 * fits on one line in a request body and decode() reads back exactly what encode() wrote.
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
