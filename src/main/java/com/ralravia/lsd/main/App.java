/*
 * Sets up process-wide state when the application starts: stores the application context, makes
 * sure an install id exists, restores the saved environment or falls back to the default, applies
 * it and turns analytics tracking on. setSession and startSession share the static session field.
 * setSession stores an environment, with its street and city possibly rewritten from a system
 * property, and persists it. startSession initialises the library with whatever session is set,
 * creating one from its argument only the first time.
 */
package com.ralravia.lsd.main;

import android.app.Application;
import android.content.Context;

import com.ralravia.lsd.environment.Environments;
import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.BkLibraryConfig;
import com.valdatro.lsd.bklibrary.LibraryInstance;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.main.FormData;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import java.util.UUID;

/**
 * The application: holds the context and starts the library session for the chosen environment
 * before any screen shows.
 */
public class App extends Application {

    /** A base URL such as http://127.0.0.1:8080 that replaces both of the environment's server URLs. */
    public static final String SERVER_OVERRIDE_PROPERTY = "lsd.server";

    /**
     * Set once in onCreate; getContext returns null if called before that.
     */
    private static Context context;
    /**
     * Null until setSession runs; once set, startSession ignores its argument and reuses this
     * value.
     */
    private static FormData session;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        BkLibrary.setContext(context);
        // A random UUID is stored only while the saved one is empty, so later launches that read a
        // non-empty value keep the first id.
        if (LoginPreferences.getInstallUuid().isEmpty()) {
            LoginPreferences.setInstallUuid(UUID.randomUUID().toString());
        }
        // A saved environment wins over the default; null means none has been saved.
        FormData environment = LoginPreferences.getEnvironment();
        if (environment == null) {
            environment = Environments.getDefaultEnvironment();
        }
        Environments.applyEnvironment(environment);
        AnalyticsTracker.getInstance().setEnabled(true);
    }

    /** Remembers the environment, with the server override applied, for later sessions. */
    public static void setSession(FormData environment) {
        session = withServerOverride(environment);
        LoginPreferences.setEnvironment(session);
    }

    /** Initialises the library for the environment set by {@link #setSession(FormData)}. */
    public static void startSession(FormData environment) {
        if (session == null) {
            setSession(environment);
        }
        LibraryInstance.INSTANCE.init(new BkLibraryConfig(session));
    }

    private static FormData withServerOverride(FormData environment) {
        String server = System.getProperty(SERVER_OVERRIDE_PROPERTY);
        // An unset or empty property returns the environment unchanged.
        if (server == null || server.isEmpty()) {
            return environment;
        }
        // One trailing slash is dropped so the suffixes do not double it: a value of X/ gives base
        // X, street X/lsd/ and city X/sd/.
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        // Every other field is copied from the environment; only street and city are replaced.
        return new FormData.FormDataBuilder()
                .setApplicantName(environment.getApplicantName())
                .setCoApplicantName(environment.getCoApplicantName())
                .setEmail(environment.getEmail())
                .setStreet(base + "/lsd/")
                .setCity(base + "/sd/")
                .setState(environment.getState())
                .setZipCode(environment.getZipCode())
                .setPhone(environment.getPhone())
                .setDateOfBirth(environment.getDateOfBirth())
                .setConsentGiven(environment.isConsentGiven())
                .setNotes(environment.getNotes())
                .setReferralCode(environment.getReferralCode())
                .setSource(environment.getSource())
                .setCampaign(environment.getCampaign())
                .setChannel(environment.getChannel())
                .build();
    }
}
