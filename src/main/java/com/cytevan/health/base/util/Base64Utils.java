/*
 * Converts strings to and from Base64 with NO_WRAP, so encoded text never contains line breaks.
 */
package com.cytevan.health.base.util;

import android.util.Base64;

/**
 * Base64 utils class.
 */
public class Base64Utils {

    /**
     * getBytes here and new String when decoding both use the platform default charset.
     */
    public static String encodeBase64(String content) {
        return Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(String encodedContent) {
        return Base64.decode(encodedContent, Base64.NO_WRAP);
    }

    public static String decodeBase64ToString(String encodedContent) {
        return new String(decodeBase64(encodedContent));
    }
}
