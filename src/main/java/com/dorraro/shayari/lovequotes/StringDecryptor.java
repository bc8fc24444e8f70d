/*
 * Decrypts a string made of three Base64 parts split by ']': a salt, an IV and AES ciphertext. The
 * key is derived from the password and salt with PBKDF2-HMAC-SHA1. The ciphertext is then
 * decrypted with AES in CBC mode with PKCS5 padding and read as UTF-8 text. Checked crypto and
 * encoding failures are rethrown as RuntimeException.
 */
package com.dorraro.shayari.lovequotes;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class StringDecryptor {
    static {
        new SecureRandom();
    }

    // Expects "salt]iv]cipherText", each part Base64 encoded
    public static String decrypt(String password, String message) {
        String[] parts = message.split("]");
        // Any other count of parts is rejected, for example a message with an extra ']'; split
        // drops trailing empty parts, so "a]b]" gives two parts.
        if (parts.length != 3) throw new IllegalArgumentException
                ("Invalid encypted text format");
        byte[] salt = decodeBase64(parts[0]);
        byte[] iv = decodeBase64(parts[1]);
        byte[] cipherText = decodeBase64(parts[2]);
        SecretKeySpec key = null;

        try {
            PBEKeySpec keySpec = new PBEKeySpec(password
                    .toCharArray(), salt, 1000, 256);
            SecretKeyFactory keyFactory = SecretKeyFactory
                    .getInstance("PBKDF2WithHmacSHA1");
            byte[] keyBytes = keyFactory.generateSecret(keySpec)
                    .getEncoded();
            key = new SecretKeySpec(keyBytes, "AES");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            // doFinal checks and strips the padding; a wrong password or damaged data usually
            // fails here with a BadPaddingException, which is rethrown as RuntimeException.
            byte[] plainText = cipher.doFinal(cipherText);
            return new String(plainText, "UTF-8");

        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] decodeBase64(String text) {
        // Invalid Base64 makes Base64.decode throw IllegalArgumentException, which reaches the
        // caller of decrypt unchanged.
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
