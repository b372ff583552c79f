/*
 * Returns the text it is given as the decoded string.
 */
package com.peldenix.ads;

/**
 * 隐藏字符串的解码入口：文本原样返回，不做解码
 */
public abstract class StringDecoder {

    public static String decode(String text, String key) {
        return text;
    }
}
