/*
 * Custom header view that inflates a layout holding a heading and an optional subheading, fills
 * both from XML attributes when it is constructed, and lets callers replace the text later as
 * plain strings or as string resource ids. In every setter, a missing subheading (null string or
 * resource id 0) sets the subheading view to GONE, so it takes up no space.
 */
package com.valdatro.lsd.bklibrary.homevalue.calculators;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StyleableIds;

public class CalculatorHeaderView extends ConstraintLayout {

    private TextView headingView;
    private TextView subheadingView;

    public CalculatorHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with attachToRoot true makes this view the parent. It must run before the
        // findViewById calls, which would otherwise return null.
        LayoutInflater.from(context).inflate(LayoutIds.bklib_layout_calculator_header, this, true);
        headingView = findViewById(BklibResourceIds.bklib_heading);
        subheadingView = findViewById(BklibResourceIds.bklib_subheading);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
            attrs,
            StyleableIds.CalculatorHeaderView,
            0,
            0);

        // Recycling in finally returns the TypedArray even if binding throws. An attribute missing
        // from XML comes back from getString as null, which hides the subheading.
        try {
            setTextValues(
                typedArray.getString(StyleableIds.CalculatorHeaderView_headingText),
                typedArray.getString(StyleableIds.CalculatorHeaderView_subheadingText));
        } finally {
            typedArray.recycle();
        }
    }

    public void setTextResources(int headingText, int subheadingText) {
        headingView.setText(headingText);
        // A resource id of 0 means there is no subheading. The heading is always set.
        if (subheadingText != 0) {
            subheadingView.setVisibility(View.VISIBLE);
            subheadingView.setText(subheadingText);
        } else {
            subheadingView.setVisibility(View.GONE);
        }
    }

    public void setTextValues(String headingText, String subheadingText) {
        // Visibility depends only on the null check. An empty string still shows the subheading
        // view, with no text in it.
        subheadingView.setVisibility(subheadingText != null ? View.VISIBLE : View.GONE);
        headingView.setText(headingText);
        subheadingView.setText(subheadingText);
    }

    /**
     * Passing a null subheading hides the subheading view, so this shows only a heading.
     */
    public void setText(String headingText) {
        setTextValues(headingText, null);
    }

    public void setText(int headingText) {
        setTextResources(headingText, 0);
    }
}
