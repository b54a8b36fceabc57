/*
 * Decrypts a stored password after a fingerprint check. authenticate stores the ciphertext in the
 * listener and asks the provider to start a decrypt with the given IV. When the provider reports
 * success with an authenticated cipher, AuthListener decrypts with CipherHelper and hands the
 * plaintext to the AuthCallback. Call setCallback before authenticate, because the synchronous
 * onFailure path and the listener both read the stored callback.
 */
package com.valdatro.lsd.bklibrary.fingerprint;

import android.content.Context;

import javax.crypto.Cipher;

public class FingerprintAuthenticator {

    public interface AuthCallback {
        void onFailure();

        void onCancel();

        void onError(String errString);

        void onSuccess(String result);
    }

    private final com.valdatro.lsd.bklibrary.fingerprint2.FingerprintAuthenticator provider;
    private AuthCallback callback;
    private final AuthListener listener;

    /**
     * Bridges provider events to AuthCallback. Errors and help messages both go to onError, and
     * onFailed sends the fixed text "Failed".
     */
    private static final class AuthListener implements FingerprintCallback {

        private String password;
        private AuthCallback callback;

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
            // password holds the Base64 ciphertext given to authenticate. plainText is null if
            // decryption fails, and onSuccess is still called with it.
            final String plainText = cipherHelper.decrypt(password, cipher);

            if (callback != null) {
                callback.onSuccess(plainText);
            }
        }

        void setPassword(String password) {
            this.password = password;
        }

        void setCallback(AuthCallback callback) {
            this.callback = callback;
        }
    }

    public FingerprintAuthenticator(Context context) {
        FingerprintProviderFactory factory = new FingerprintProviderFactory(context);
        provider = factory.createProvider();
        listener = new AuthListener();
    }

    /**
     * False when hardware, enrollment or permission is missing, because the factory then returns
     * no provider.
     */
    public boolean isAvailable() {
        return (provider != null);
    }

    public void setCallback(AuthCallback callback) {
        this.callback = callback;
        listener.setCallback(callback);
    }

    public void authenticate(String password, String iv) {
        listener.setPassword(password);

        // onFailure fires synchronously when there is no provider or it refuses to start.
        // Otherwise the outcome arrives later through the listener.
        if (provider == null || !provider.decrypt(listener, iv)) {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }
}
