/*
 * Events a fingerprint provider reports; onAuthenticated supplies the cipher unlocked by a
 * successful scan.
 */
package com.valdatro.lsd.bklibrary.fingerprint;

import javax.crypto.Cipher;

public interface FingerprintCallback {
    void onError(int errorCode, CharSequence errString);
    void onCancel();
    void onFailed();
    void onHelp(int helpCode, CharSequence helpString);
    void onAuthenticated(Cipher cipher);
}
