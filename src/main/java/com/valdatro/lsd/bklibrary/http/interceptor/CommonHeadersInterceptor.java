package com.valdatro.lsd.bklibrary.http.interceptor;

import com.valdatro.lsd.bklibrary.BkLibraryConfig;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import h.a0;
import h.c0;

import java.io.IOException;

/**
 * The inclusive interceptor includes the common headers along with the apps mfa code, brand id
 * and form url encoded header.
 */
public class CommonHeadersInterceptor extends BaseInterceptor {

    public CommonHeadersInterceptor(final BkLibraryConfig config) {
        super(config);
    }

    /**
     * Adds the same base headers as PreAuthInterceptor but no Authorization header. Every request
     * gets the form Content-Type, whatever its body.
     */
    private a0 addCommonHeaders(a0 request) {

        final a0.a_2 requestBuilder = request.g();
        requestBuilder.b("Accept", "application/json");
        requestBuilder.b("User-Agent", getUserAgent());
        requestBuilder.b("Cache-Control", "no-cache");
        requestBuilder.b("x-mobile-source-id", LoginPreferences.getInstallUuid());
        if (LoginPreferences.getDeviceFingerprint() != null) {
            requestBuilder.b("x-mfa-source-id", LoginPreferences.getDeviceFingerprint());
        }
        if (!config.getBrandId().isEmpty()) {
            requestBuilder.b("x-brand-identifier", config.getBrandId());
        }
        request = requestBuilder.a();
        return addFormHeaders(request);
    }

    private a0 addFormHeaders(a0 request) {
        final a0.a_2 requestBuilder = request.g();
        requestBuilder.b("Content-Type", "application/x-www-form-urlencoded");
        String mfaProcessId = LoginPreferences.getMfaProcessId();
        // Sent on one request only. The id is cleared once attached, so the next request through
        // this interceptor goes without it.
        if (mfaProcessId != null) {
            requestBuilder.b("x-mfa-process-id", mfaProcessId);
            LoginPreferences.clearMfaProcessId();
        }
        return requestBuilder.a();
    }

    @Override
    public c0 a(a_2 chain) throws IOException {
        // Every response, a 401 included, is returned as it is, with no retry.
        final a0 originalRequest = addCommonHeaders(chain.d());
        final c0 originalResponse = chain.e(originalRequest);
        return originalResponse;
    }

}
