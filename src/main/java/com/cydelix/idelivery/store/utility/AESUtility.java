package com.cydelix.idelivery.store.utility;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Verification code of the e-invoice QR code: AES-128/CBC/PKCS5 over the plain text with the
 * fixed IV of the e-invoice QR code specification, under the seller's AES key (32 hex digits),
 * given as Base64 on one line. Invoice number and random number (14 bytes) make one block, so
 * the code is 24 characters, the width the QR code leaves for it.
 */
public class AESUtility {
    private static final String QRCODE_IV = "Dt8lyToo17X/XkXaQvihuA==";

    public static String encrypt(String key, String plain) throws Exception {
        byte[] keyBytes = new byte[key.length() / 2];
        for (int i = 0; i < keyBytes.length; i++) {
            keyBytes[i] = (byte) Integer.parseInt(key.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
                new IvParameterSpec(Base64.decode(QRCODE_IV, Base64.DEFAULT)));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
