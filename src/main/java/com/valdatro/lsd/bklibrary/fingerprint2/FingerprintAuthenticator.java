/*
 * Contract for a fingerprint prompt that unlocks a cipher; a true result means the prompt was
 * shown and the outcome arrives later through the callback.
 */
package com.valdatro.lsd.bklibrary.fingerprint2;

/**
 * Shows a fingerprint prompt that unlocks a cipher for decrypting or encrypting data.
 * Each method returns false when no cipher is available.
 */
public interface FingerprintAuthenticator {
    boolean decrypt(com.valdatro.lsd.bklibrary.fingerprint.FingerprintCallback listener, String encryptedData);
    boolean encrypt(com.valdatro.lsd.bklibrary.fingerprint.FingerprintCallback listener);
}
