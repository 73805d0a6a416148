/*
 * AES encryption with a 128-bit key taken from the MD5 digest of a seed string. Results are
 * carried as lowercase hex strings, and decrypt reverses encrypt only when it is given the same
 * seed.
 */
package com.ixrorio.hsp.util;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AES128 {
    private AES128() {
    }

    private static Cipher getCipher(int mode, String seed) throws Exception {
        // MD5 always yields 16 bytes, which is exactly an AES-128 key.
        byte[] key = MessageDigest.getInstance("MD5").digest(seed.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }

    public static String encrypt(String seed, String clear) throws Exception {
        byte[] encrypted = getCipher(Cipher.ENCRYPT_MODE, seed).doFinal(clear.getBytes("UTF-8"));
        StringBuilder builder = new StringBuilder();
        for (byte b : encrypted) {
            // Masking to 0 to 255 avoids sign extension, so a byte of -1 prints as "ff". With
            // PKCS5 padding, a 3-byte input such as "abc" gives 16 cipher bytes, which is 32 hex
            // characters.
            builder.append(String.format("%02x", b & 0xFF));
        }
        return builder.toString();
    }

    public static String decrypt(String seed, String encrypted) throws Exception {
        // Reads two hex characters per byte; an odd trailing character is ignored because the
        // length is halved with integer division.
        byte[] data = new byte[encrypted.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(encrypted.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(getCipher(Cipher.DECRYPT_MODE, seed).doFinal(data), "UTF-8");
    }
}
