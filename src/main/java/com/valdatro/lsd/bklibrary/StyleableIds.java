/*
 * Mirrors the R.styleable entries of five custom views. Each int[] is the attribute set to pass to
 * obtainStyledAttributes, and each int named View_attribute is that attribute's index in the
 * TypedArray it returns, so AlertLayout_isError reads isError from an array obtained with
 * AlertLayout.
 */
package com.valdatro.lsd.bklibrary;

/** Styleable attribute ids of the library's custom views. */
public final class StyleableIds {
    /**
     * The array fields refer to the same array objects as R.styleable, not copies.
     */
    public static final int[] AlertLayout = R.styleable.AlertLayout;
    public static final int AlertLayout_isError = R.styleable.AlertLayout_isError;
    public static final int AlertLayout_showIcon = R.styleable.AlertLayout_showIcon;
    public static final int[] BklibTabLayout = R.styleable.BklibTabLayout;
    public static final int BklibTabLayout_useDarkModeText = R.styleable.BklibTabLayout_useDarkModeText;
    public static final int[] CalculatorHeaderView = R.styleable.CalculatorHeaderView;
    public static final int CalculatorHeaderView_headingText = R.styleable.CalculatorHeaderView_headingText;
    public static final int CalculatorHeaderView_subheadingText = R.styleable.CalculatorHeaderView_subheadingText;
    public static final int[] MultilineButton = R.styleable.MultilineButton;
    public static final int MultilineButton_textLine1 = R.styleable.MultilineButton_textLine1;
    public static final int MultilineButton_textLine2 = R.styleable.MultilineButton_textLine2;
    public static final int[] ScalingPickerView = R.styleable.ScalingPickerView;
    public static final int ScalingPickerView_selectionOffset = R.styleable.ScalingPickerView_selectionOffset;
    public static final int ScalingPickerView_selectionOffsetPadding = R.styleable.ScalingPickerView_selectionOffsetPadding;
}
