/*
 * Computes a report signature with one static method that keeps no state between calls.
 */
package com.cytevan.health.library.statistics.sign;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs report parameters: the MD5 of "key=value" pairs sorted by key and joined with "&".
 */
public class SignUtil {

    public static String sign(Map<String, Object> params) throws IOException {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts the keys in natural order, so the same map always gives the same text: for
        // example, {b=2, a=1} becomes a=1&b=2. A null key throws NullPointerException, and a null
        // value is written as null.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            // getBytes can throw UnsupportedEncodingException, which is an IOException; a missing
            // MD5 algorithm is wrapped into IOException as well, so callers handle one checked
            // type.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns a negative byte such as -1 into 255, written as ff, so the
                // 16-byte digest becomes 32 lowercase hex characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
