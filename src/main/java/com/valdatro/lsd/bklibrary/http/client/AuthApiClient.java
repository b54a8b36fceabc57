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
 * OkHttp client Retrofit implementation using the PostAuthInterceptor
 */
public class AuthApiClient extends BaseApiClient {
    private final r retrofit;

    /**
     * Same chain as PlainApiClient, except that PostAuthInterceptor replaces
     * CommonHeadersInterceptor and refreshes the session on some 401 responses.
     */
    public AuthApiClient(final BkLibraryConfig config, final SessionService session) {
        super(config);
        final x.b okBuilder = new x.b();
        okBuilder
                .d(IntentKeys.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .h(IntentKeys.READ_TIMEOUT, TimeUnit.SECONDS)
                .f(IntentKeys.WRITE_TIMEOUT, TimeUnit.SECONDS)
                .c(null);
        okBuilder.a(new QueryParamInterceptor(config));
        //This interceptor just needs the session service to retrieve the access token to attach to the headers
        okBuilder.a(new PostAuthInterceptor(config, session));
        okBuilder.a(createLoggingInterceptor());
        // Settings made on okBuilder after this line would not reach the built client.
        final x httpClient = applyTlsConfig(okBuilder);
        final r.b retrofitBuilder = new r.b();
        retrofitBuilder.b(config.getServerUrl());
        retrofitBuilder.a(retrofit2.w.a.a_2.f());
        // Serializes enums to their server specific names
        retrofitBuilder.a(new EnumConverterFactory());
        retrofitBuilder.f(httpClient);
        // Built once per client and reused; callers get it through getRetrofit.
        retrofit = retrofitBuilder.d();
    }

    public r getRetrofit() {
        return retrofit;
    }
}
