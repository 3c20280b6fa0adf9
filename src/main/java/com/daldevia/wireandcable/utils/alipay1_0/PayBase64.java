/*
 * Base64 for signing: encode uses NO_WRAP, so its output has no line breaks, and decode accepts
 * the default form.
 */
package com.daldevia.wireandcable.utils.alipay1_0;

import android.util.Base64;

/**
 * 签名用的Base64编解码
 */
public class PayBase64 {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
