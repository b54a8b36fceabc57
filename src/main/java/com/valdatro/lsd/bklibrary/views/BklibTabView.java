package com.valdatro.lsd.bklibrary.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Custom view of a BklibTabLayout tab. TabLayout puts the tab's text into the TextView with id
 * android.R.id.text1; a selected tab shows it bold and at full strength.
 */
class BklibTabView extends FrameLayout {
    private final TextView label;
    private final boolean useDarkModeText;

    BklibTabView(Context context, boolean useDarkModeText) {
        super(context);
        this.useDarkModeText = useDarkModeText;
        label = new TextView(context);
        label.setId(android.R.id.text1);
        label.setGravity(Gravity.CENTER);
        label.setMaxLines(2);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setTabSelected(false);
    }

    void setTabSelected(boolean selected) {
        int color = useDarkModeText ? Color.WHITE : Color.BLACK;
        label.setTextColor(selected ? color : Color.argb(153, Color.red(color), Color.green(color), Color.blue(color)));
        label.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
