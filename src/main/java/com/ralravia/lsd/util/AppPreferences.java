/*
 * Reads and writes app-wide user state (data-use and terms acceptance, login status, the
 * invalid-login attempt count, and email and username values) in one private SharedPreferences
 * file named app_preferences, opened through App.getContext(). Each getter returns a fixed default
 * when its key is absent: false, 0 or an empty string. The boolean and string setters remove the
 * key instead of storing false or an empty value, so a later read falls back to that default.
 * Every setter commits before returning.
 */
package com.ralravia.lsd.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralravia.lsd.main.App;

public class AppPreferences {
    /**
     * These strings are the stored key names, so changing one leaves values saved under the old
     * name unreadable.
     */
    private static final String PREF_DATA_USE_ACCEPTED              = "has_accepted_data_use";
    private static final String PREF_TERMS_ACCEPTED                 = "has_accepted_terms";
    private static final String PREF_HAS_LOGGED_IN                  = "has_logged_in";
    private static final String PREF_LOGIN_INVALID_ATTEMPT_COUNT    = "login_invalid_attempt_count";
    private static final String PREF_TMP_USER_EMAIL                 = "tmp_user_email";
    private static final String PREF_USER_EMAIL                     = "user_email";
    private static final String PREF_USERNAME                       = "username";

    public static boolean isDataUseAccepted() { return getPreferences().getBoolean(PREF_DATA_USE_ACCEPTED, false); }
    public static boolean isTermsAccepted() { return getPreferences().getBoolean(PREF_TERMS_ACCEPTED, false); }
    public static boolean isLoggedIn() { return getPreferences().getBoolean(PREF_HAS_LOGGED_IN, false); }
    public static int getLoginInvalidAttemptCount() { return getPreferences().getInt(PREF_LOGIN_INVALID_ATTEMPT_COUNT, 0); }

    private static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    /**
     * The file is looked up on every call. App.getContext() must return a non-null Context first,
     * since it is dereferenced here without a check.
     */
    private static SharedPreferences getPreferences() {
        final Context context = App.getContext();
        return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static String getTmpUserEmail() { return getPreferences().getString(PREF_TMP_USER_EMAIL, ""); }

    public static String getUsername() { return getPreferences().getString(PREF_USERNAME, ""); }

    public static void setDataUseAccepted(final boolean dataUseAccepted) {
        final SharedPreferences.Editor editor = getEditor();

        // Removing the key rather than storing false leaves it absent, which isDataUseAccepted
        // reads back as its default of false; the other boolean setters follow the same pattern.
        if (!dataUseAccepted) {
            editor.remove(PREF_DATA_USE_ACCEPTED);
        } else {
            editor.putBoolean(PREF_DATA_USE_ACCEPTED, true);
        }

        // commit() writes synchronously on the calling thread, so a getter called right after this
        // returns sees the new value.
        editor.commit();
    }

    public static void setTermsAccepted(final boolean termsAccepted) {
        final SharedPreferences.Editor editor = getEditor();

        if (!termsAccepted) {
            editor.remove(PREF_TERMS_ACCEPTED);
        } else {
            editor.putBoolean(PREF_TERMS_ACCEPTED, true);
        }

        editor.commit();
    }

    public static void setLoggedIn(final boolean loggedIn) {
        final SharedPreferences.Editor editor = getEditor();

        if (!loggedIn) {
            editor.remove(PREF_HAS_LOGGED_IN);
        } else {
            editor.putBoolean(PREF_HAS_LOGGED_IN, true);
        }

        editor.commit();
    }

    /**
     * The count is stored exactly as given, including zero or negative values; incrementing and
     * resetting happen in the caller.
     */
    public static void setLoginInvalidAttemptCount(final int count) {
        final SharedPreferences.Editor editor = getEditor();

        editor.putInt(PREF_LOGIN_INVALID_ATTEMPT_COUNT, count);
        editor.commit();
    }

    public static void setTmpUserEmail(final String email) {
        final SharedPreferences.Editor editor = getEditor();

        // TextUtils.isEmpty is true for both null and "", so either one clears the key and
        // getTmpUserEmail then returns "".
        if (TextUtils.isEmpty(email)) {
            editor.remove(PREF_TMP_USER_EMAIL);
        } else {
            editor.putString(PREF_TMP_USER_EMAIL, email);
        }

        editor.commit();
    }

    public static void setUserEmail(final String email) {
        final SharedPreferences.Editor editor = getEditor();

        if (TextUtils.isEmpty(email)) {
            editor.remove(PREF_USER_EMAIL);
        } else {
            editor.putString(PREF_USER_EMAIL, email);
        }

        editor.commit();
    }

    public static void setUsername(final String username) {
        final SharedPreferences.Editor editor = getEditor();

        if (TextUtils.isEmpty(username)) {
            editor.remove(PREF_USERNAME);
        } else {
            editor.putString(PREF_USERNAME, username);
        }

        editor.commit();
    }
}
