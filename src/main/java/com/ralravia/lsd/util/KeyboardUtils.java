/*
 * Hides the soft keyboard for the window a view belongs to. It does nothing for a null view and
 * swallows any exception from the service lookup or the hide call.
 */
package com.ralravia.lsd.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static void hideKeyboard(final Context context, final View view) {
        if (view != null) {
            try {
                // getSystemService may return null, which the check below handles.
                final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } catch (final Exception ignored) {}
        }
    }
}
