/*
 * Encrypts text with AES in CBC mode with PKCS5 padding and returns the ciphertext as single-line
 * Base64; the one static method keeps no state between calls.
 */
package com.cytevan.health.base.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Aes utils class.
 */
public class AesUtils {

    // used as both key and IV
    private static final String KEY = "PLACEHOLDER_KEY_";

    /**
     * Encrypts the UTF-8 bytes of clearText. Any exception is printed and the method returns an
     * empty string, so callers must treat an empty result as failure.
     */
    public static String encryptAes(String clearText) {
        String encryptResult = "";
        try {
            IvParameterSpec iv = new IvParameterSpec(KEY.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(KEY.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(clearText.getBytes("UTF-8"));
            byte[] encoded = Base64.encode(encrypted, Base64.NO_WRAP);
            encryptResult = new String(encoded);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptResult;
    }
}
