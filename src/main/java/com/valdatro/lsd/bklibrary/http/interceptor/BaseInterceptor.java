package com.valdatro.lsd.bklibrary.http.interceptor;

import com.valdatro.lsd.bklibrary.BkLibraryConfig;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.model.closed.error.IErrorHolder;
import com.valdatro.lsd.bklibrary.model.closed.error.IErrorInfo;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.google.gson.Gson;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

/**
 * Base interceptor that BkLibraryConfig can be passed to
 * Common functionality e.g. user agent string and error parsing are provided
 */
public abstract class BaseInterceptor implements Interceptor {
    protected final BkLibraryConfig config;

    /**
     * Package-private, so only interceptors in this package can extend this class.
     */
    BaseInterceptor(final BkLibraryConfig config) {
        this.config = config;
    }

    String getUserAgent() {
        return this.config.getUserAgent();
    }

    /**
     * Returns the first error in the body. Returns null when the body can't be parsed or lists no
     * errors; the failure is logged and never thrown. The body is peeked, not consumed, so a 401
     * handed back to the caller still carries the server's error code and details.
     */
    IErrorInfo getErrorInfo(final Response response) {
        try {
            final IErrorHolder body = new Gson().fromJson(response.peekBody(Long.MAX_VALUE).charStream(), IErrorHolder.class);
            if (body == null || body.getErrors() == null || body.getErrors().size() <= 0) {
                throw new Exception("errorHolder is null or contains no errors");
            }
            final IErrorInfo errorInfo = body.getErrors().get(0);
            // Only the first error is tracked, with the HTTP status passed as text.
            AnalyticsTracker.logErrorCode(errorInfo, String.valueOf(response.code()));
            return errorInfo;
        } catch (Exception e) {
            AppLogger.logWarning("[BaseInterceptor] [getIErrorInfo] " + e.getMessage());
        }
        return null;
    }

    /**
     * Resends the request down the chain with the given bearer token. The caller decides whether
     * to use the new response.
     */
    Response retryWithToken(final Interceptor.Chain chain, final Request currentRequest, final String token) throws IOException {
        Request.Builder newRequestBuilder = currentRequest.newBuilder();
        //Set the new token on the current request
        newRequestBuilder.header("Authorization", "Bearer " + token);
        return chain.proceed(newRequestBuilder.build());
    }
}
