/*
 * Reads Android resources through BkLibrary's application context. Five public methods, getString,
 * getColor, getDrawable, getStringArray and getQuantityString, forward to a twin with a 2 suffix
 * that does the lookup, while the rest call Resources or Context directly. Each resource id is
 * passed straight through, so an unknown id surfaces as the platform's
 * Resources.NotFoundException.
 */
package com.valdatro.lsd.bklibrary.main;

import android.graphics.drawable.Drawable;

import com.valdatro.lsd.bklibrary.BkLibrary;

import java.io.InputStream;

/**
 * Static helpers that read resources through the library's application context,<br>
 * so callers need no context parameter.
 */
public class ResourceAccessor
{
    public static Integer getColor2(int resourceId)
    {
        // Uses the overload with no theme, so the color resolves against the application context's
        // resources.
        return BkLibrary.getAppContext().getResources().getColor(resourceId);
    }

    public static float getDimension(int resourceId)
    {
        // Returns the dimension already scaled to pixels for the current display metrics.
        return BkLibrary.getAppContext().getResources().getDimension(resourceId);
    }

    public static Drawable getDrawable2(int resourceId)
    {
        return BkLibrary.getAppContext().getResources().getDrawable(resourceId);
    }

    public static String[] getStringArray2(int resourceId)
    {
        // Returns the array from the application resources; each call asks Resources again rather
        // than keeping a copy.
        return BkLibrary.getAppContext().getResources().getStringArray(resourceId);
    }

    public static String getString2(int resourceId)
    {
        // Resolves text for the application context's current configuration, so it follows the
        // app's locale.
        return BkLibrary.getAppContext().getString(resourceId);
    }

    public static String getString(int resourceId)
    {
        return getString2(resourceId);
    }

    public static Integer getColor(int resourceId)
    {
        return getColor2(resourceId);
    }

    public static Drawable getDrawable(int resourceId)
    {
        return getDrawable2(resourceId);
    }

    public static String[] getStringArray(int resourceId)
    {
        return getStringArray2(resourceId);
    }

    public static String getQuantityString(int resourceId, int quantity)
    {
        return getQuantityString2(resourceId, quantity);
    }

    public static InputStream openRawResource(int resourceId)
    {
        // The returned stream is handed to the caller, who must close it.
        return BkLibrary.getAppContext().getResources().openRawResource(resourceId);
    }

    public static String getQuantityStringWithArg(int resourceId, int quantity, int arg)
    {
        // Chooses the plural form from quantity and formats it with arg; for example, a "%d
        // item(s)" style resource with quantity 3 and arg 3 gives the "other" form filled with 3.
        return BkLibrary.getAppContext().getResources().getQuantityString(resourceId, quantity, arg);
    }

    public static String getQuantityString2(int resourceId, int quantity)
    {
        return BkLibrary.getAppContext().getResources().getQuantityString(resourceId, quantity);
    }

    /**
     * The arguments are formatted into the resource text by Context.getString, following
     * String.format rules.
     */
    public static String getFormattedString(int resId, Object... args) { return BkLibrary.getAppContext().getString(resId, args); }
}
