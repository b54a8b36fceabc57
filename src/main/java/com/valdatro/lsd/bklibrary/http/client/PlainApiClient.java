/*
 * Builds a Retrofit instance against the main server URL for calls made without a session token.
 * CommonHeadersInterceptor adds device headers and form headers, then passes responses through
 * untouched, so a 401 reaches the caller as it arrived. Interceptors run in the order they are
 * added, with the host rewrite first and logging last. The TLS step builds the client.
 */
package com.valdatro.lsd.bklibrary.http.client;

import com.valdatro.lsd.bklibrary.BkLibraryConfig;
import com.valdatro.lsd.bklibrary.http.BaseApiClient;
import com.valdatro.lsd.bklibrary.http.interceptor.CommonHeadersInterceptor;
import com.valdatro.lsd.bklibrary.http.interceptor.QueryParamInterceptor;
import com.valdatro.lsd.bklibrary.util.IntentKeys;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

/**
 * Basic OkHttp client Retrofit implementation without session handling
 */
public class PlainApiClient extends BaseApiClient {
    private final Retrofit retrofit;

    public PlainApiClient(final BkLibraryConfig config) {
        super(config);
        final OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder
                .connectTimeout(IntentKeys.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(IntentKeys.READ_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(IntentKeys.WRITE_TIMEOUT, TimeUnit.SECONDS)
                .cache(null);
        okBuilder.addInterceptor(new QueryParamInterceptor(config));
        okBuilder.addInterceptor(new CommonHeadersInterceptor(config));
        okBuilder.addInterceptor(createLoggingInterceptor());
        final OkHttpClient httpClient = applyTlsConfig(okBuilder);
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(config.getServerUrl());
        // Only Gson is registered, so enum parameters fall back to Retrofit's default toString
        // conversion rather than server-specific names.
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofitBuilder.client(httpClient);
        retrofit = retrofitBuilder.build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
