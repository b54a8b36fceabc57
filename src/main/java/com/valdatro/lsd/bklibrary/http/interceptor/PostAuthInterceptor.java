/*
 * Attaches the session's user access token and common headers to each request, then acts on 401
 * responses according to the server error code in the body. One code triggers a token refresh and
 * a single retry. A group of codes posts an event on the library event bus and returns the 401,
 * and every other case passes the response through. A refreshing flag on each instance lets one
 * thread run the refresh while other requests wait. A static per-URL counter caps refresh
 * attempts.
 */
package com.valdatro.lsd.bklibrary.http.interceptor;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.BkLibraryConfig;
import com.valdatro.lsd.bklibrary.api.SessionService;
import com.valdatro.lsd.bklibrary.extras.EmptyHolder;
import com.valdatro.lsd.bklibrary.model.closed.error.IErrorInfo;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PostAuthInterceptor extends BaseInterceptor {
    /**
     * Keyed by the full request URL, query string included, and shared by every
     * PostAuthInterceptor instance.
     */
    private static final HashMap<String, Integer> retryCounts = new HashMap<>();

    private final SessionService session;
    /**
     * True while one thread is refreshing. New requests and losing threads poll it every 100 ms.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    public PostAuthInterceptor(final BkLibraryConfig config, final SessionService session) {
        super(config);
        this.session = session;
    }

    private Request addCommonHeaders(Request request) {
        // Waiting here makes a request built during a refresh pick up the new token rather than
        // the old one. An interrupt is printed and the wait goes on.
        while (refreshing.get()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        final Request.Builder requestBuilder = request.newBuilder();

        requestBuilder.header("Accept", "application/json");
        requestBuilder.header("User-Agent", getUserAgent());
        requestBuilder.header("Cache-Control", "no-cache");
        requestBuilder.header("x-mobile-source-id", LoginPreferences.getInstallUuid());

        request = requestBuilder.build();
        return addAuthHeader(request);
    }

    private Request addAuthHeader(Request request) {
        // The session's user access token is sent as the bearer token. When it is null the header is just
        // "Bearer ".
        final String authToken = session.getUserAccessToken() != null ? "Bearer " + session.getUserAccessToken() : "Bearer ";
        final Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.header("Authorization", authToken);
        // The correlation id is the stored session UUID, so all requests in one session share it.
        requestBuilder.header("x-correlation-id", LoginPreferences.getSessionUuid());
        return requestBuilder.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = addCommonHeaders(chain.request());
        final Response originalResponse = chain.proceed(originalRequest);
        return handleUnauthorized(chain, originalRequest, originalResponse);
    }

    private Response handleUnauthorized(final Chain chain, final Request currentRequest, final Response originalResponse) throws IOException {
        // Only 401s are inspected; every other status is returned untouched.
        if (originalResponse.code() == 401) { // Unauthorized response (code 401)
            IErrorInfo error = getErrorInfo(originalResponse);
            if (error == null) {
                AppLogger.logWarning("[PostAuthInterceptor] [intercept] Retrieved null IErrorInfo from response");
                return originalResponse;
            }

            switch (error.getErrorCode()) {
                case "20001":
                case "20003":
                case "20000":
                case "20051":
                    // Ignore these errors
                    break;

                // These codes are not retried. An empty event is posted and the 401 goes back to
                // the caller.
                case "LED-I0002":
                case "LED-I0010":
                case "LED-I0008":
                    BkLibrary.getEventBus().post(new EmptyHolder());
                    return originalResponse;

                case "LED-I0001":
                    return refreshToken(chain, currentRequest, originalResponse);

                default:
                    AppLogger.logWarning("[PostAuthInterceptor] [intercept] Unexpected error code: " + error.getErrorCode());
                    break;
            }
        }
        return originalResponse;
    }

    private Response refreshToken(final Chain chain, final Request currentRequest, Response response) throws IOException {
        Response newResponse = response;
        // Only the thread that flips the flag from false to true refreshes. Any other thread skips
        // to the wait below and returns the original 401.
        boolean acquired = refreshing.compareAndSet(false, true);

        if (acquired) {
            try {
            AppLogger.logModuleDefault("[PostAuthInterceptor] [refreshExpiredToken] - getting a new token");
            final String requestUrl = currentRequest.url().toString();
            if(!retryCounts.containsKey(requestUrl)) {
                retryCounts.put( requestUrl, 0);
            }
            int retryCount = retryCounts.get(requestUrl);
            // Counts 0 to 5 allow a refresh, so a URL gets six refreshes. The seventh 401, at
            // count 6, only logs and removes the entry, so the next 401 on that URL starts again
            // at 0. Entries are kept after a successful retry.
            if(retryCount < 6) {
                retryCounts.put(requestUrl, retryCount + 1);
                session.refreshSession();
                final String newToken = session.getUserAccessToken();
                // If the refresh leaves no user access token, the 401 is returned.
                if (newToken != null) {
                    // The unused 401 is closed before the chain proceeds again, so its connection
                    // is released.
                    response.close();
                    newResponse = retryWithToken(chain, currentRequest, newToken);
                }
                AppLogger.logWarning("[PostAuthInterceptor] [refreshExpiredToken] makeSyncTokenCall attempt " + retryCount + " was not successful");
            } else {
                AppLogger.logWarning("[PreAuthInterceptor] [refreshExpiredToken] max limit reached - we're giving up");
                retryCounts.remove(requestUrl);
            }

            } finally {
            // The flag is cleared in finally, so an exception from refreshSession cannot leave
            // other requests waiting forever.
            refreshing.set(false);
            }
        }

        while (refreshing.get()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return newResponse;
    }
}
