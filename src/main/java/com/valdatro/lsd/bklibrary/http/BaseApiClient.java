/*
 * Supplies the shared pieces every API client builds on: a logging interceptor and the step that
 * builds the final OkHttpClient. Subclasses add their interceptors to a builder and hand it to
 * applyTlsConfig last, because that call builds the client. The builder is changed only on API 19
 * to 21. There it trusts two certificates bundled as raw resources and restricts sockets to TLS
 * 1.2 through TlsSocketFactory. On any other level the builder is built as given.
 */
package com.valdatro.lsd.bklibrary.http;

import android.os.Build;

import com.valdatro.lsd.bklibrary.AmuStrings;
import com.valdatro.lsd.bklibrary.BkLibraryConfig;
import com.valdatro.lsd.bklibrary.http.converter.TlsSocketFactory;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;

import okhttp3.TlsVersion;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Base class that provides common funcionality for all clients
 * e.g. Logging interceptor and Tls configuration
 */

public abstract class BaseApiClient {
    /**
     * The config is accepted but not stored; each subclass reads it itself.
     */
    public BaseApiClient(final BkLibraryConfig config) {
    }

    protected okhttp3.logging.HttpLoggingInterceptor createLoggingInterceptor() {
        final okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing, so it can sit in every chain without
        // recording request or response data.
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        return logging;
    }

    protected OkHttpClient applyTlsConfig(final OkHttpClient.Builder httpClientBuilder) {
        // On API 19-21 TLS 1.2 is enabled explicitly and only the bundled certificates are trusted
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 22) {
            try {
                final CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty in-memory store, and a store must be loaded
                // before certificate entries can be set.
                keyStore.load(null, null);
                TrustManagerFactory trustManagerFactory;
                SSLContext sslContext;
                try (final InputStream is = ResourceAccessor.openRawResource(AmuStrings.certfile)) {
                    keyStore.setCertificateEntry("ca", certificateFactory.generateCertificate(is));
                } try (final InputStream uatis = ResourceAccessor.openRawResource(AmuStrings.uat_certfile)) {
                    keyStore.setCertificateEntry("uat-ca", certificateFactory.generateCertificate(uatis));
                }
                final String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm);
                trustManagerFactory.init(keyStore);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, trustManagers, new SecureRandom());
                // The first trust manager is cast to X509TrustManager, because OkHttp takes one
                // alongside the socket factory.
                httpClientBuilder.sslSocketFactory(new TlsSocketFactory(sslContext.getSocketFactory()), (X509TrustManager) trustManagers[0]);
                ConnectionSpec.Builder cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2);
                final List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs.build());
                // OkHttp tries these specs in list order, so the modern spec limited to TLS 1.2
                // comes first and the compatible spec is the fallback.
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                httpClientBuilder.connectionSpecs(specs);
            } catch (Exception e) {
                // Any failure here, such as a missing resource or a certificate that can't be
                // parsed, makes the client constructor throw.
                throw new RuntimeException(e);
            }
        }
        return httpClientBuilder.build();
    }
}
