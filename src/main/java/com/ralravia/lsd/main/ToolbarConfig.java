/*
 * An immutable value built only through the two factories. applyTo sets both visibility and the
 * navigation button on every call, so applying a new config fully replaces what the previous
 * screen set.
 */
package com.ralravia.lsd.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * How a screen wants the host toolbar: hidden, or shown with an up button that runs the given
 * listener.
 */
public final class ToolbarConfig {

    private final boolean visible;
    private final View.OnClickListener onNavigationClick;

    private ToolbarConfig(boolean visible, View.OnClickListener onNavigationClick) {
        this.visible = visible;
        this.onNavigationClick = onNavigationClick;
    }

    public static ToolbarConfig invisible() {
        return new ToolbarConfig(false, null);
    }

    public static ToolbarConfig visibleWith(View.OnClickListener onNavigationClick) {
        return new ToolbarConfig(true, onNavigationClick);
    }

    public void applyTo(Toolbar toolbar) {
        // A null toolbar, as before MainActivity's onCreate has run, makes this a no-op.
        if (toolbar == null) {
            return;
        }
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The up button depends only on the listener, so visibleWith(null) shows the toolbar with
        // no up icon, and invisible clears any listener left from an earlier screen.
        if (onNavigationClick != null) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(onNavigationClick);
        } else {
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
        }
    }
}
