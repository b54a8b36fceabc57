/*
 * Republishes nine R.style ids as public constants, each holding the id of the same-named style,
 * so other code can refer to them through BklibStyle.
 */
package com.valdatro.lsd.bklibrary;

/** Style resource ids of the library. */
public final class BklibStyle {
    public static final int BklibButtonStylePrimary = R.style.BklibButtonStylePrimary;
    public static final int BklibButtonStyleSecondary = R.style.BklibButtonStyleSecondary;
    public static final int BklibButtonStyleWarning = R.style.BklibButtonStyleWarning;
    public static final int BklibDatePicker = R.style.BklibDatePicker;
    public static final int BklibDialogStyle = R.style.BklibDialogStyle;
    public static final int BklibTextButtonStyle = R.style.BklibTextButtonStyle;
    /**
     * Names are kept exactly as in R.style, including the lower-case ones.
     */
    public static final int bklibChartLabel = R.style.bklibChartLabel;
    public static final int bklibLabel = R.style.bklibLabel;
    public static final int bklibSubheadingAlt = R.style.bklibSubheadingAlt;
}
