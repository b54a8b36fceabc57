package com.valdatro.lsd.bklibrary.http.interceptor;

import com.valdatro.lsd.bklibrary.BkLibraryConfig;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;

import java.io.IOException;

/**
 * This interceptor gets added to all OkHttp implementations because it redirects all calls to UAT
 * given the flag is set.
 * Only requires the config, since no session management or common headers needed.
 */
public class QueryParamInterceptor extends BaseInterceptor {

    public QueryParamInterceptor(final BkLibraryConfig config) {
        super(config);
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        Request request = chain.request();
        // Only the host is swapped for the app review server's host. The scheme, port, path and
        // query of the request stay as they were.
        if (config.isRedirectToUATEnabled) {
            final HttpUrl url = HttpUrl.parse(config.getAppReviewServerUrl());
            final String hoststring = url.host();
            final HttpUrl.Builder newUrlBuilder = request.url().newBuilder();
            newUrlBuilder.host(hoststring);
            final HttpUrl newUrl = newUrlBuilder.build();
            final Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.url(newUrl);
            final Request newrequest = requestBuilder.build();
            return chain.proceed(newrequest);
        }
        return chain.proceed(request);
    }
}
