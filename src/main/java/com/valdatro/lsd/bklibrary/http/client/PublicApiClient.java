/*
 * Builds a Retrofit instance against the main server URL. PreAuthInterceptor puts the session's
 * access token, not the user access token, on each request. That interceptor also switches to form
 * headers for the token endpoint, and on most 401 errors it gets a new token and retries once.
 * Interceptors run in the order they are added, with the host rewrite first and logging last, and
 * the TLS step builds the client.
 */
package com.valdatro.lsd.bklibrary.http.client;

import com.valdatro.lsd.bklibrary.BkLibraryConfig;
import com.valdatro.lsd.bklibrary.api.SessionService;
import com.valdatro.lsd.bklibrary.http.BaseApiClient;
import com.valdatro.lsd.bklibrary.http.interceptor.PreAuthInterceptor;
import com.valdatro.lsd.bklibrary.http.interceptor.QueryParamInterceptor;
import com.valdatro.lsd.bklibrary.util.IntentKeys;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

/**
 * OkHttp client Retrofit implementation using the PreAuthInterceptor
 */
public class PublicApiClient extends BaseApiClient {
    private final Retrofit retrofit;

    public PublicApiClient(final BkLibraryConfig config, final SessionService session) {
        super(config);
        final OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder
                .connectTimeout(IntentKeys.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(IntentKeys.READ_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(IntentKeys.WRITE_TIMEOUT, TimeUnit.SECONDS)
                .cache(null);
        okBuilder.addInterceptor(new QueryParamInterceptor(config));
        // This interceptor just needs the session service to retrieve the access token to attach to the headers
        okBuilder.addInterceptor(new PreAuthInterceptor(config, session));
        okBuilder.addInterceptor(createLoggingInterceptor());
        final OkHttpClient httpClient = applyTlsConfig(okBuilder);
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(config.getServerUrl());
        // Only Gson is registered, so enum parameters fall back to Retrofit's default toString
        // conversion.
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofitBuilder.client(httpClient);
        retrofit = retrofitBuilder.build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
