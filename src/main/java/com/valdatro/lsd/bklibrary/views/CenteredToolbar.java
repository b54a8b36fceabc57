/*
 * A Toolbar that moves its title into a single-line TextView added as a centred child. Once the
 * constructor has made that view, setTitle and getTitle work on it; before then they fall back to
 * the base Toolbar title.
 */
package com.valdatro.lsd.bklibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * A Toolbar whose title is shown centred, in its own TextView.
 */
public class CenteredToolbar extends Toolbar {

    /**
     * Still null while the Toolbar superclass constructor runs, which is why the title methods
     * check it.
     */
    private TextView titleView;

    public CenteredToolbar(Context context) {
        this(context, null);
    }

    public CenteredToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Keeps any title the base constructor set from attributes, then clears the base title so
        // it is not drawn twice.
        CharSequence title = super.getTitle();
        super.setTitle(null);
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        addView(titleView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        titleView.setText(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The Toolbar constructor may set a title before the centred view exists.
        if (titleView == null) {
            super.setTitle(title);
        } else {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int resId) {
        // Goes through setTitle(CharSequence), so titles from resources also reach the centred
        // view.
        setTitle(getContext().getText(resId));
    }

    @Override
    public CharSequence getTitle() {
        // Mirrors setTitle: this reads the base title until the centred view exists.
        return titleView == null ? super.getTitle() : titleView.getText();
    }
}
