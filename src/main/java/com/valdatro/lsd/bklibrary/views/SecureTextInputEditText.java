/*
 * A TextInputEditText subclass that adds no behaviour. Its three constructors pass straight to the
 * superclass, so the view can be created in code or inflated from layouts.
 */
package com.valdatro.lsd.bklibrary.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The TextInputEditText that the password, tax id and e-mail fields of the layouts use.
 */
public class SecureTextInputEditText extends TextInputEditText {

    public SecureTextInputEditText(@NonNull Context context) {
        super(context);
    }

    public SecureTextInputEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr is passed on unchanged, so the styling comes from that theme attribute.
     */
    public SecureTextInputEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
