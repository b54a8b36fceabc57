package com.valdatro.lsd.bklibrary.http.interceptor;

import com.valdatro.lsd.bklibrary.BkLibraryConfig;

import h.a0;
import h.c0;
import h.t;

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
    public c0 a(final a_2 chain) throws IOException {
        a0 request = chain.d();
        // Only the host is swapped for the app review server's host. The scheme, port, path and
        // query of the request stay as they were.
        if (config.isRedirectToUATEnabled) {
            final t url = t.r(config.getAppReviewServerUrl());
            final String hoststring = url.m();
            final t.a_2 newUrlBuilder = request.i().p();
            newUrlBuilder.g(hoststring);
            final t newUrl = newUrlBuilder.c();
            final a0.a_2 requestBuilder = request.g();
            requestBuilder.g(newUrl);
            final a0 newrequest = requestBuilder.a();
            return chain.e(newrequest);
        }
        return chain.e(request);
    }
}
