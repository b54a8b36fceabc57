/*
 * Adds fixed client headers, device identifiers and form-encoding headers to every request. It
 * then returns the server's response unchanged, with no token handling and no 401 handling.
 * addCommonHeaders runs first and passes its result to addFormHeaders. header() replaces any value
 * already set under the same name.
 */
package com.valdatro.lsd.bklibrary.http.interceptor;

import com.valdatro.lsd.bklibrary.BkLibraryConfig;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * The inclusive interceptor includes the common headers along with the apps mfa code, brand id
 * and form url encoded header.
 */
public class CommonHeadersInterceptor extends BaseInterceptor {

    public CommonHeadersInterceptor(final BkLibraryConfig config) {
        super(config);
    }

    private Request addCommonHeaders(Request request) {

        final Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.header("Accept", "application/json");
        requestBuilder.header("User-Agent", getUserAgent());
        requestBuilder.header("Cache-Control", "no-cache");
        requestBuilder.header("x-mobile-source-id", LoginPreferences.getInstallUuid());
        if (LoginPreferences.getDeviceFingerprint() != null) {
            requestBuilder.header("x-mfa-source-id", LoginPreferences.getDeviceFingerprint());
        }
        // getBrandId must not be null; an empty brand id leaves the header out.
        if (!config.getBrandId().isEmpty()) {
            requestBuilder.header("x-brand-identifier", config.getBrandId());
        }
        request = requestBuilder.build();
        return addFormHeaders(request);
    }

    private Request addFormHeaders(Request request) {
        final Request.Builder requestBuilder = request.newBuilder();
        // Every request passing through is labelled form encoded, whatever its body.
        requestBuilder.header("Content-Type", "application/x-www-form-urlencoded");
        String mfaProcessId = LoginPreferences.getMfaProcessId();
        if (mfaProcessId != null) {
            requestBuilder.header("x-mfa-process-id", mfaProcessId);
            // The id is cleared right after it is attached, so a stored process id goes out on
            // exactly one request. Later requests carry none until an id is stored again.
            LoginPreferences.clearMfaProcessId();
        }
        return requestBuilder.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = addCommonHeaders(chain.request());
        final Response originalResponse = chain.proceed(originalRequest);
        return originalResponse;
    }

}
