/*
 * STAND-IN: the push provider's token service, which is not part of this build; the token it hands
 * out is a random id.
 */
package com.ralravia.lsd.messaging;

import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import java.util.UUID;

/**
 * Push-token registration. Firebase Cloud Messaging is not part of this build, so a plain
 * stand-in supplies the token: a random id, kept in LoginPreferences where the notification
 * settings read it to register or delete it with the server.
 */
public final class MessagingService {

    private MessagingService() {
    }

    /** Forgets the current token. */
    public static void clearToken() {
        // After this, the next register call stores a new random id instead of the old one.
        LoginPreferences.setFirebaseToken(null);
    }

    /** Obtains a token when none is held. */
    public static void register() {
        // Only a null stored token is replaced, so repeated calls keep the same id until
        // clearToken runs.
        if (LoginPreferences.getFirebaseToken() == null) {
            LoginPreferences.setFirebaseToken(UUID.randomUUID().toString());
        }
    }
}
