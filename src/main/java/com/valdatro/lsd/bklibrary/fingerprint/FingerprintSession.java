/*
 * Coordinates fingerprint login around a stored, encrypted password. When fingerprint is enabled
 * but nothing is stored, loginWithPassword runs FingerprintPasswordAuth and saves the ciphertext
 * as the token and the IV as the username in LoginPreferences. startFingerprintLogin later feeds
 * those two values to FingerprintAuthenticator to decrypt. StoredCredentials caches the
 * preferences read at construction and writes them back on save. Listener events are mapped from
 * the two authenticators' callbacks as wired in the constructor.
 */
package com.valdatro.lsd.bklibrary.fingerprint;

import android.content.Context;

import com.valdatro.lsd.bklibrary.util.LoginPreferences;

public class FingerprintSession {

    public interface FingerprintSessionListener {
        void onError(String errString);
        void onHint(String hint);
        void onFailure();
        void onSuccess(String result);
    }

    private final FingerprintPasswordAuth passwordAuthenticator;
    private final FingerprintAuthenticator fingerprintAuthenticator;
    private final StoredCredentials credentialStore;
    private FingerprintSessionListener listener;
    private boolean ready;

    public FingerprintSession(Context context) {
        passwordAuthenticator = new FingerprintPasswordAuth(context);
        fingerprintAuthenticator = new FingerprintAuthenticator(context);

        credentialStore = new StoredCredentials();

        // Encrypt-flow callbacks: cancel and failure are both reported as listener.onFailure.
        passwordAuthenticator.setCallback(new FingerprintPasswordAuth.AuthResultListener() {
            @Override
            public void onFailure() {
                if (listener != null) {
                    listener.onFailure();
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onFailure();
                }
            }

            @Override
            public void onError(String errString) {
                if (listener != null) {
                    listener.onError(errString);
                }
            }

            @Override
            public void onSuccess(String encrypted, String iv) {
                // The ciphertext goes in the token slot and the IV in the username slot, the order
                // startFingerprintLogin reads them back for authenticate(password, iv). enabled is
                // forced true, and all three values are persisted before the listener is notified.
                credentialStore.setToken(encrypted);
                credentialStore.setUsername(iv);
                credentialStore.setEnabled(true);
                credentialStore.save();

                if (listener != null) {
                    listener.onFailure();
                }
            }
        });

        // Decrypt-flow callbacks: the decrypted password arrives in onSuccess and is forwarded as
        // listener.onHint, while error text is forwarded as listener.onSuccess.
        fingerprintAuthenticator.setCallback(new FingerprintAuthenticator.AuthCallback() {
            @Override
            public void onFailure() {
                // Clearing the token and IV makes hasCredentials false, which re-opens the encrypt
                // path in loginWithPassword.
                credentialStore.clear();
                ready = true;
            }

            @Override
            public void onCancel() {
                ready = true;
            }

            @Override
            public void onError(String errString) {
                if (listener != null) {
                    listener.onSuccess(errString);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (listener != null) {
                    listener.onHint(result);
                }
            }
        });
    }

    /**
     * Does nothing unless canUseFingerprint holds. The token is the Base64 ciphertext and the
     * username slot holds the Base64 IV.
     */
    public void startFingerprintLogin() {
        if (canUseFingerprint()) {
            fingerprintAuthenticator.authenticate(credentialStore.getToken(), credentialStore.getUsername());
        }
    }

    public boolean canUseFingerprint() {
        // Needs a provider, the opt-in flag, and both a non-empty token and a non-empty IV.
        return isFingerprintAvailable() && credentialStore.isEnabled() && credentialStore.hasCredentials();
    }

    public boolean isFingerprintAvailable() {
        return fingerprintAuthenticator.isAvailable();
    }

    public void setListener(FingerprintSessionListener listener) {
        this.listener = listener;
    }

    /**
     * Turning remember-me off wipes the stored ciphertext and IV, while turning it on keeps any
     * existing ones. Either way the flag is persisted immediately.
     */
    public void setRememberMe(boolean rememberMe) {
        credentialStore.setEnabled(rememberMe);

        if (!rememberMe) {
            credentialStore.setToken(null);
            credentialStore.setUsername(null);
        }
        credentialStore.save();
    }

    public void loginWithPassword(String password) {
        // Encrypts only when fingerprint is available, enabled and nothing is stored yet. In any
        // other case the listener gets onFailure straight away, so stored credentials are not
        // overwritten here.
        if (isFingerprintAvailable() && credentialStore.isEnabled() && !credentialStore.hasCredentials()) {
            passwordAuthenticator.startAuthentication(password);
        }
        else if (listener != null) {
            listener.onFailure();
        }
    }

    public void resetAndLogin(String password) {
        // clear persists the null token and IV first, so loginWithPassword sees no credentials and
        // starts the encrypt flow when fingerprint is available and enabled.
        credentialStore.clear();
        loginWithPassword(password);
    }

    /**
     * In-memory copy of three LoginPreferences values. Setters change memory only until save runs,
     * while clear saves immediately.
     */
    private static final class StoredCredentials {

        private String username;
        private String token;
        private boolean enabled;

        StoredCredentials() {
            token = LoginPreferences.getPassword();
            username = LoginPreferences.getCipherIv();
            enabled = LoginPreferences.isUseFingerprint();
        }

        String getUsername() {
            return username;
        }

        String getToken() {
            return token;
        }

        boolean isEnabled() {
            return enabled;
        }

        boolean hasCredentials() {
            // Both strings must be non-null and non-empty; an empty token or IV counts as no
            // credentials.
            return ((token != null && !token.isEmpty()) && (username != null && !username.isEmpty()));
        }

        public void clear() {
            token = null;
            username = null;
            save();
        }

        void save() {
            LoginPreferences.setPassword(token);
            LoginPreferences.setCipherIv(username);
            LoginPreferences.setUseFingerprint(enabled);
        }

        void setUsername(String username) {
            this.username = username;
        }

        void setToken(String token) {
            this.token = token;
        }

        void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
