/*
 * Attaches device headers and the session's access token, not the user access token, to each
 * request. The token endpoint is the exception and gets form headers instead of the token. A 401
 * whose body names any code outside a small ignored set leads to a token revoke and one retry with
 * whatever access token the session then holds. A refreshing flag on each instance lets one thread
 * do the revoke while others wait. A static per-URL counter limits how often a URL triggers the
 * revoke.
 */
package com.valdatro.lsd.bklibrary.http.interceptor;

import com.valdatro.lsd.bklibrary.BkLibraryConfig;
import com.valdatro.lsd.bklibrary.api.SessionService;
import com.valdatro.lsd.bklibrary.model.closed.error.IErrorInfo;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class PreAuthInterceptor extends BaseInterceptor {
    /**
     * Keyed by the full request URL, query string included, and shared by every PreAuthInterceptor
     * instance.
     */
    private static final HashMap<String, Integer> retryCounts = new HashMap<>();

    private final SessionService session;
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    public PreAuthInterceptor(final BkLibraryConfig config, final SessionService session) {
        super(config);
        this.session = session;
    }

    private Request addCommonHeaders(Request request) {
        // Requests started during a revoke wait here, polling every 100 ms, so they are built with
        // the token that follows it. An interrupt is printed and the wait goes on.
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
        if (LoginPreferences.getDeviceFingerprint() != null) {
            requestBuilder.header("x-mfa-source-id", LoginPreferences.getDeviceFingerprint());
        }
        // getBrandId must not be null; an empty brand id leaves the header out.
        if (!config.getBrandId().isEmpty()) {
            requestBuilder.header("x-brand-identifier", config.getBrandId());
        }
        request = requestBuilder.build();

        // The path must match exactly, ignoring case. A request to /OAuth2/v2/token counts, but
        // one with a trailing slash or an extra prefix gets the bearer header instead.
        final boolean isMakingTokenCall = request.url().encodedPath().equalsIgnoreCase("/oauth2/v2/token");
        return isMakingTokenCall ? addFormHeaders(request) : addBearerHeader(request);
    }

    private Request addBearerHeader(Request request) {
        final String authToken = session.getAccessToken() != null ? "Bearer " + session.getAccessToken() : "Bearer ";
        final Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.header("Authorization", authToken);
        requestBuilder.header("x-correlation-id", LoginPreferences.getSessionUuid());
        return requestBuilder.build();
    }

    private Request addFormHeaders(Request request) {
        final Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.header("Content-Type", "application/x-www-form-urlencoded");
        String mfaProcessId = LoginPreferences.getMfaProcessId();
        if (mfaProcessId != null) {
            requestBuilder.header("x-mfa-process-id", mfaProcessId);
            // The id is cleared after attaching, so a stored process id goes out on only one token
            // call.
            LoginPreferences.clearMfaProcessId();
        }
        return requestBuilder.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = addCommonHeaders(chain.request());
        final Response originalResponse = chain.proceed(originalRequest);
        return handleUnauthorized(chain, originalRequest, originalResponse);
    }

    private Response handleUnauthorized(final Chain chain, final Request currentRequest, Response originalResponse) throws IOException {
        // Only 401s with a readable error body are acted on; a body that can't be parsed returns
        // the 401 as it arrived.
        if (originalResponse.code() == 401) { // Unauthorized response (code 401)
            IErrorInfo error = getErrorInfo(originalResponse);
            if (error == null) {
                AppLogger.logWarning("[PreAuthInterceptor] [intercept] Retrieved null IErrorInfo from response");
                return originalResponse;
            }

            switch (error.getErrorCode()) {
                case "20001":
                case "20003":
                case "20000":
                case "20051":
                    // Ignore these errors
                    break;
                case "LED-I0002":
                case "LED-I0001":
                    originalResponse = getNewToken(chain, currentRequest, originalResponse);
                    break;
                // Unlisted codes are logged and then handled like the two above, so only the four
                // ignored codes skip the retry.
                default:
                    AppLogger.logWarning("[PreAuthInterceptor] [intercept] Unexpected error code: " + error.getErrorCode());
                    originalResponse = getNewToken(chain, currentRequest, originalResponse);
                    break;
            }
        }
        return originalResponse;
    }

    private Response getNewToken(final Chain chain, final Request currentRequest, Response originalResponse) throws IOException {
        final String requestUrl = currentRequest.url().toString();
        Response newResponse = originalResponse;
        // Only the thread that flips the flag does the revoke and the counting; other threads go
        // straight to the wait.
        boolean acquired = refreshing.compareAndSet(false, true);

        if (acquired) {
            try {
            AppLogger.logModuleDefault("[PreAuthInterceptor] [getNewToken] - getting a new token");

            if(!retryCounts.containsKey(requestUrl))
                retryCounts.put(requestUrl, 0);

            int retryCount = retryCounts.get(requestUrl);
            // Counts 0 to 5 allow a revoke, so a URL gets six. At count 6 the entry is removed,
            // and the next 401 on that URL starts from 0. Entries are kept after a successful
            // retry.
            if(retryCount < 6) {
                retryCounts.put(requestUrl, retryCount + 1);
                // The new token is used by the one retry below, once the wait ends.
                session.revokeToken();
                AppLogger.logWarning("[PreAuthInterceptor] [getNewToken] makeSyncTokenCall attempt " + retryCount + " was not successful");
            } else {
                AppLogger.logWarning("[PreAuthInterceptor] [getNewToken] max limit reached - we're giving up");
                retryCounts.remove(requestUrl);
            }

            } finally {
            // The flag is cleared in finally, so an exception from revokeToken cannot leave other
            // requests waiting forever.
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

        // Runs for every caller once the wait ends, including the thread that refreshed and the
        // case where the limit was reached. It is each caller's only retry.
        final String newToken = session.getAccessToken();
        if (newToken != null) {
            // The unused 401 is closed before the chain proceeds again, so its connection is
            // released. When the session holds no access token, the 401 is returned instead.
            originalResponse.close();
            newResponse = retryWithToken(chain, currentRequest, newToken);
        }

        return newResponse;
    }
}
