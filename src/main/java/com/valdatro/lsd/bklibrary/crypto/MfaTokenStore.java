/*
 * Keeps per-user MFA tokens, encrypted with a keystore key that needs no user authentication, in a
 * map held by LoginPreferences. Each call reads the whole map, changes one entry and writes the
 * map back.
 */
package com.valdatro.lsd.bklibrary.crypto;

import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import java.util.HashMap;

public class MfaTokenStore extends KeystoreEncryptor {
    @Override
    protected String getKeyAlias() {
        return "mfa-token-key";
    }

    @Override
    protected boolean isUserAuthRequired() {
        return false;
    }

    public void remove(String userId) {
        HashMap<String,String> map = LoginPreferences.getMfaTokenMap();
        // When the preferences return no map, remove and put do nothing and get returns null.
        if (map != null && map.containsKey(userId)) {
            map.remove(userId);
            LoginPreferences.setMfaTokenMap(map);
        }
    }

    public String get(String userId) {
        HashMap<String,String> map = LoginPreferences.getMfaTokenMap();
        if (map != null && map.containsKey(userId)) {
            return decrypt(map.get(userId));
        }
        return null;
    }

    public void put(String userId, String token) {
        HashMap<String,String> map = LoginPreferences.getMfaTokenMap();
        if (map != null) {
            // The value stored is whatever encrypt returns, so a failed encryption leaves a null
            // entry for that user.
            map.put(userId, encrypt(token));
            LoginPreferences.setMfaTokenMap(map);
        }
    }
}
