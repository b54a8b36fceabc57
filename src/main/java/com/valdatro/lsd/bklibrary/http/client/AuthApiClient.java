/*
 * Builds a Retrofit instance against the main server URL. PostAuthInterceptor puts the session's
 * user access token on each request and refreshes that token on certain 401 errors. Interceptors
 * run in the order they are added: the host rewrite runs first, then headers and auth, then
 * logging. This order lets the auth interceptor and its retry work on the final URL. The TLS step
 * comes last because it builds the client.
 */
package com.valdatro.lsd.bklibrary.http.client;

import com.valdatro.lsd.bklibrary.BkLibraryConfig;
import com.valdatro.lsd.bklibrary.api.SessionService;
import com.valdatro.lsd.bklibrary.http.BaseApiClient;
import com.valdatro.lsd.bklibrary.http.converter.EnumConverterFactory;
import com.valdatro.lsd.bklibrary.http.interceptor.PostAuthInterceptor;
import com.valdatro.lsd.bklibrary.http.interceptor.QueryParamInterceptor;
import com.valdatro.lsd.bklibrary.util.IntentKeys;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

/**
 * OkHttp client Retrofit implementation using the PostAuthInterceptor
 */
public class AuthApiClient extends BaseApiClient {
    private final Retrofit retrofit;

    public AuthApiClient(final BkLibraryConfig config, final SessionService session) {
        super(config);
        final OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder
                .connectTimeout(IntentKeys.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(IntentKeys.READ_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(IntentKeys.WRITE_TIMEOUT, TimeUnit.SECONDS)
                .cache(null);
        // Added first, so every later interceptor sees the possibly rewritten host.
        okBuilder.addInterceptor(new QueryParamInterceptor(config));
        //This interceptor just needs the session service to retrieve the access token to attach to the headers
        okBuilder.addInterceptor(new PostAuthInterceptor(config, session));
        okBuilder.addInterceptor(createLoggingInterceptor());
        final OkHttpClient httpClient = applyTlsConfig(okBuilder);
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(config.getServerUrl());
        // Gson converts request and response bodies. The enum factory after it supplies only
        // string conversion, so enum query, path or header values are sent under their server
        // names.
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        // Serializes enums to their server specific names
        retrofitBuilder.addConverterFactory(new EnumConverterFactory());
        retrofitBuilder.client(httpClient);
        retrofit = retrofitBuilder.build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
