/*
 * Builds a Retrofit instance with the same interceptor chain and converters as AuthApiClient, but
 * rooted at the micro service server URL. Requests carry the user access token, which is refreshed
 * on certain 401 errors. This client holds its own PostAuthInterceptor, so its in-progress refresh
 * flag is separate from any other client's. The per-URL retry counts, however, are static and
 * shared.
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
 * Same setup as AuthApiClient, but pointed at the micro service server url
 */
public class TokenApiClient extends BaseApiClient {
    private final Retrofit retrofit;

    public TokenApiClient(final BkLibraryConfig config, final SessionService session) {
        super(config);
        final OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder
                .connectTimeout(IntentKeys.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(IntentKeys.READ_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(IntentKeys.WRITE_TIMEOUT, TimeUnit.SECONDS)
                .cache(null);
        okBuilder.addInterceptor(new QueryParamInterceptor(config));
        okBuilder.addInterceptor(new PostAuthInterceptor(config, session));
        okBuilder.addInterceptor(createLoggingInterceptor());
        final OkHttpClient httpClient = applyTlsConfig(okBuilder);
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Relative endpoint paths resolve against this URL, and QueryParamInterceptor may still
        // replace its host on each request.
        retrofitBuilder.baseUrl(config.getServerMicroServiceUrl());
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
