/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, keeping each result as
 * one Base64 string. The public methods only choose a key from BkLibrary. encrypt, encryptPreAuth
 * and encryptPrimary use the primary key, and encryptPostAuth and encryptSecondary use the
 * secondary key. Decryption is offered only with the primary key. Failures come back as null
 * rather than as exceptions.
 */
package com.valdatro.lsd.bklibrary.util;

import android.util.Base64;

import com.valdatro.lsd.bklibrary.BkLibrary;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC encryption and decryption of Base64 encoded strings; the 16 byte IV is prepended to the cipher text.
 */

public class CryptoUtils {

    /**
     * Expects the layout that encrypt produces: the first 16 decoded bytes are the IV and the rest
     * is the cipher text. Any exception gives null. That covers input shorter than 16 bytes, a key
     * that does not decode to 16, 24 or 32 bytes, and padding that fails to check out under a
     * wrong key.
     */
    private static String decrypt(String encrypted, String keyString) {
        String decrypted;
        try {
            final byte[] decodedKey = Base64.decode(keyString, Base64.NO_WRAP);
            SecretKeySpec secretKeySpec = new SecretKeySpec(decodedKey, "AES");

            // Decode the input String
            byte[] decrypted64 = Base64.decode(encrypted, Base64.NO_WRAP);

            // Extract IV
            byte[] ti = new byte[16];
            System.arraycopy(decrypted64, 0, ti, 0, ti.length);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ti);

            // Extract Cipher Text
            byte[] cipherText = new byte[decrypted64.length - ti.length];
            System.arraycopy(decrypted64, ti.length, cipherText, 0, cipherText.length);

            // Decrypt Password
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // The bytes are turned into text with the platform default charset, the same one
            // getBytes uses in encrypt, so a round trip on one device gives back the input.
            decrypted = new String(cipher.doFinal(cipherText));
        } catch (Exception e)
        {
            decrypted = null;
        }
        return decrypted;
    }

    public static String decryptPrimary(String encrypted) {
        return decrypt(encrypted, BkLibrary.getInstance().getPrimaryEncryptionKey());
    }

    /**
     * Null inputs are refused before any work, with a warning logged. Any other failure is caught
     * below and also returns null.
     */
    private static String encrypt(String rawString, String b64EncodedKey) {
        if (b64EncodedKey == null || rawString == null) {
            AppLogger.logWarning("[EncryptUtils] null b64EncodedKey or rawString - not encrypting");
            return null;
        }
        String result;
        try {

            final byte[] decodedKey = Base64.decode(b64EncodedKey, Base64.NO_WRAP);

            SecretKeySpec secretKeySpec = new SecretKeySpec(decodedKey, "AES");
            // A fresh random IV on each call makes the same text encrypt to different output every
            // time; decrypt reads the IV back from the front of the payload.
            byte[] initVector = new byte[16];
            SecureRandom random = new SecureRandom();
            random.nextBytes(initVector);

            IvParameterSpec ivParameterSpec = new IvParameterSpec(initVector);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] cipherText = cipher.doFinal(rawString.getBytes());

            // Worked size: a 5-byte string pads to one 16-byte block, which gives 32 bytes with
            // the IV and 44 Base64 characters. A 16-byte string gets a full extra padding block,
            // so 48 bytes and 64 characters.
            byte[] finalString = new byte[cipherText.length + 16];
            System.arraycopy(initVector, 0, finalString, 0, 16);
            System.arraycopy(cipherText, 0, finalString, 16,
                    cipherText.length);
            result = Base64.encodeToString(finalString, Base64.NO_WRAP);
        } catch (Exception e)
        {
            result = null;
        }
        return result;
    }

    /**
     * Encrypts with the primary (pre-auth) key, as encryptPrimary does.
     */
    public static String encrypt(String rawString) {
        return encryptPrimary(rawString);
    }

    public static String decrypt(String encrypted) {
        return decryptPrimary(encrypted);
    }

    public static String encryptPreAuth(String rawString) {
        return encryptPrimary(rawString);
    }

    public static String encryptPostAuth(String rawString) {
        return encryptSecondary(rawString);
    }

    public static String encryptPrimary(String rawString) {
        return encrypt(rawString, BkLibrary.getInstance().getPrimaryEncryptionKey());
    }

    public static String encryptSecondary(String rawString) {
        return encrypt(rawString, BkLibrary.getInstance().getSecondaryEncryptionKey());
    }
}
