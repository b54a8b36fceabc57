package com.valdatro.lsd.bklibrary.http.client;

import com.valdatro.lsd.bklibrary.BkLibraryConfig;
import com.valdatro.lsd.bklibrary.http.BaseApiClient;
import com.valdatro.lsd.bklibrary.http.interceptor.CommonHeadersInterceptor;
import com.valdatro.lsd.bklibrary.http.interceptor.QueryParamInterceptor;
import com.valdatro.lsd.bklibrary.util.IntentKeys;

import h.x;

import java.util.concurrent.TimeUnit;

import retrofit2.r;

/**
 * Basic OkHttp client Retrofit implementation without session handling
 */
public class PlainApiClient extends BaseApiClient {
    private final r retrofit;

    /**
     * No session is used here, so CommonHeadersInterceptor supplies the headers and no 401
     * handling takes place. The logging interceptor is added last, after the headers are set.
     */
    public PlainApiClient(final BkLibraryConfig config) {
        super(config);
        final x.b okBuilder = new x.b();
        okBuilder
                .d(IntentKeys.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .h(IntentKeys.READ_TIMEOUT, TimeUnit.SECONDS)
                .f(IntentKeys.WRITE_TIMEOUT, TimeUnit.SECONDS)
                .c(null);
        okBuilder.a(new QueryParamInterceptor(config));
        okBuilder.a(new CommonHeadersInterceptor(config));
        okBuilder.a(createLoggingInterceptor());
        // This call builds the client, so every builder setting must come before it.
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
