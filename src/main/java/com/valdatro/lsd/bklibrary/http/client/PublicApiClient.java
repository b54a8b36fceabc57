package com.valdatro.lsd.bklibrary.http.client;

import com.valdatro.lsd.bklibrary.BkLibraryConfig;
import com.valdatro.lsd.bklibrary.api.SessionService;
import com.valdatro.lsd.bklibrary.http.BaseApiClient;
import com.valdatro.lsd.bklibrary.http.interceptor.PreAuthInterceptor;
import com.valdatro.lsd.bklibrary.http.interceptor.QueryParamInterceptor;
import com.valdatro.lsd.bklibrary.util.IntentKeys;

import h.x;

import java.util.concurrent.TimeUnit;

import retrofit2.r;

/**
 * OkHttp client Retrofit implementation using the PreAuthInterceptor
 */
public class PublicApiClient extends BaseApiClient {
    private final r retrofit;

    /**
     * PreAuthInterceptor sends the session access token, or form headers for /oauth2/v2/token.
     * Unlike AuthApiClient, no EnumConverterFactory is registered.
     */
    public PublicApiClient(final BkLibraryConfig config, final SessionService session) {
        super(config);
        final x.b okBuilder = new x.b();
        okBuilder
                .d(IntentKeys.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .h(IntentKeys.READ_TIMEOUT, TimeUnit.SECONDS)
                .f(IntentKeys.WRITE_TIMEOUT, TimeUnit.SECONDS)
                .c(null);
        okBuilder.a(new QueryParamInterceptor(config));
        // This interceptor just needs the session service to retrieve the access token to attach to the headers
        okBuilder.a(new PreAuthInterceptor(config, session));
        okBuilder.a(createLoggingInterceptor());
        final x httpClient = applyTlsConfig(okBuilder);
        final r.b retrofitBuilder = new r.b();
        retrofitBuilder.b(config.getServerUrl());
        retrofitBuilder.a(retrofit2.w.a.a_2.f());
        retrofitBuilder.f(httpClient);
        retrofit = retrofitBuilder.d();
    }

    public r getRetrofit() {
        return retrofit;
    }
}
