/*
 * Encrypts a password once the user passes a fingerprint check. startAuthentication stores the
 * password in PasswordAuthListener and asks the provider to start an encrypt. On success the
 * listener encrypts with the authenticated cipher and returns the Base64 ciphertext and the Base64
 * IV, both of which are needed for later decryption. Errors, help text and failed scans all reach
 * AuthResultListener.onError.
 */
package com.valdatro.lsd.bklibrary.fingerprint;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Cipher;

public class FingerprintPasswordAuth {

    public interface AuthResultListener {
        void onFailure();

        void onCancel();

        void onError(String errString);

        void onSuccess(String encrypted, String iv);
    }

    private static final class PasswordAuthListener implements FingerprintCallback {

        private String password;
        private AuthResultListener callback;

        @Override
        public void onError(int errorCode, CharSequence errString) {
            if (callback != null) {
                callback.onError(errString.toString());
            }
        }

        @Override
        public void onCancel() {
            if (callback != null) {
                callback.onCancel();
            }
        }

        @Override
        public void onFailed() {
            if (callback != null) {
                callback.onError("Failed");
            }
        }

        @Override
        public void onHelp(int helpCode, CharSequence helpString) {
            if (callback != null) {
                callback.onError(helpString.toString());
            }
        }

        @Override
        public void onAuthenticated(Cipher cipher) {
            CipherHelper cipherHelper = new CipherHelper();
            // Read after the provider initialised the cipher without an IV, so this is the IV the
            // provider chose, and decryption must reuse it.
            String iv = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP);
            // encrypted is null if CipherHelper fails, and onSuccess is still called.
            String encrypted = cipherHelper.encrypt(password, cipher);

            if (callback != null) {
                callback.onSuccess(encrypted, iv);
            }
        }

        void setCallback(AuthResultListener callback) {
            this.callback = callback;
        }

        void setPassword(String password) {
            this.password = password;
        }
    }

    private final com.valdatro.lsd.bklibrary.fingerprint2.FingerprintAuthenticator provider;
    private final PasswordAuthListener listener;
    private AuthResultListener callback;

    public FingerprintPasswordAuth(Context context) {
        FingerprintProviderFactory factory = new FingerprintProviderFactory(context);
        provider = factory.createProvider();
        listener = new PasswordAuthListener();
    }

    public void setCallback(AuthResultListener callback) {
        this.callback = callback;
        listener.setCallback(callback);
    }

    public void startAuthentication(String password) {
        listener.setPassword(password);

        // onFailure is reported synchronously when no provider exists or encrypt returns false.
        // The callback must be set first or this outcome goes unreported.
        if (provider == null || !provider.encrypt(listener)) {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }
}
