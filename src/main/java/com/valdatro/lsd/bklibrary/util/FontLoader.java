/*
 * Resolves the android:fontFamily value of a style resource to a Typeface, preferring a font
 * resource and falling back to a family name.
 */
package com.valdatro.lsd.bklibrary.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class FontLoader {

    public static Typeface loadThemeFont(Context context, int attributeResId) {

        TypedArray themeFontArray = context.obtainStyledAttributes(attributeResId, new int[] { android.R.attr.fontFamily } );

        String themeFontName = themeFontArray.getString(0);
        // An id of 0 means the attribute is not a resource reference, so the string form is used
        // instead.
        int themeFontId = themeFontArray.getResourceId(0, 0);

        // Both values are read before recycling, because the TypedArray must not be used after
        // recycle.
        themeFontArray.recycle();

        Typeface themeTypeface;
        if(themeFontId > 0) {
            themeTypeface = ResourcesCompat.getFont(context, themeFontId);
        } else {
            themeTypeface = Typeface.create(themeFontName, Typeface.NORMAL);
        }

        return themeTypeface;
    }

}
