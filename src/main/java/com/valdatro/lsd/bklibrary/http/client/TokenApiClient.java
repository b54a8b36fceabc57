package com.valdatro.lsd.bklibrary.http.client;

import com.valdatro.lsd.bklibrary.BkLibraryConfig;
import com.valdatro.lsd.bklibrary.api.SessionService;
import com.valdatro.lsd.bklibrary.http.BaseApiClient;
import com.valdatro.lsd.bklibrary.http.converter.EnumConverterFactory;
import com.valdatro.lsd.bklibrary.http.interceptor.PostAuthInterceptor;
import com.valdatro.lsd.bklibrary.http.interceptor.QueryParamInterceptor;
import com.valdatro.lsd.bklibrary.util.IntentKeys;

import h.x;

import java.util.concurrent.TimeUnit;

import retrofit2.r;

/**
 * Same setup as AuthApiClient, but pointed at the micro service server url
 */
public class TokenApiClient extends BaseApiClient {
    private final r retrofit;

    /**
     * Identical to AuthApiClient except for the base URL. QueryParamInterceptor still replaces the
     * host when the UAT redirect flag is set.
     */
    public TokenApiClient(final BkLibraryConfig config, final SessionService session) {
        super(config);
        final x.b okBuilder = new x.b();
        okBuilder
                .d(IntentKeys.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .h(IntentKeys.READ_TIMEOUT, TimeUnit.SECONDS)
                .f(IntentKeys.WRITE_TIMEOUT, TimeUnit.SECONDS)
                .c(null);
        okBuilder.a(new QueryParamInterceptor(config));
        okBuilder.a(new PostAuthInterceptor(config, session));
        okBuilder.a(createLoggingInterceptor());
        final x httpClient = applyTlsConfig(okBuilder);
        final r.b retrofitBuilder = new r.b();
        // Only this client uses the micro service URL; the other clients use getServerUrl.
        retrofitBuilder.b(config.getServerMicroServiceUrl());
        retrofitBuilder.a(retrofit2.w.a.a_2.f());
        // Serializes enums to their server specific names
        retrofitBuilder.a(new EnumConverterFactory());
        retrofitBuilder.f(httpClient);
        retrofit = retrofitBuilder.d();
    }

    public r getRetrofit() {
        return retrofit;
    }
}
