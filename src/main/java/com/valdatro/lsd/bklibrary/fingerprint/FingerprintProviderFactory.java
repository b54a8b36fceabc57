/*
 * Creates the fingerprint provider only when FingerprintAvailability passes and otherwise returns
 * null, which callers treat as fingerprint being unavailable.
 */
package com.valdatro.lsd.bklibrary.fingerprint;

import android.content.Context;

public class FingerprintProviderFactory {

    private final Context context;
    private final FingerprintAvailability availability;

    public FingerprintProviderFactory(Context context) {
        this.context = context;
        availability = new FingerprintAvailability(context);
    }

    public com.valdatro.lsd.bklibrary.fingerprint2.FingerprintAuthenticator createProvider() {
        // Availability is checked on each call, so the next provider reflects permission or
        // enrollment changes.
        if (availability.isAvailable()) {
            return new com.valdatro.lsd.bklibrary.fingerprint2.FingerprintPrompt(context);
        }
        return null;
    }
}
