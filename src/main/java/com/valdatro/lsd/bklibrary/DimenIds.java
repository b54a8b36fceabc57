/*
 * Each public constant holds the id of the same-named R.dimen entry, not a pixel size, so callers
 * still resolve it through Resources.
 */
package com.valdatro.lsd.bklibrary;

/** Dimension resource ids of the library. */
public final class DimenIds {
    public static final int bklib_loan_pmi_progress_margin_left_max = R.dimen.bklib_loan_pmi_progress_margin_left_max;
    public static final int bklib_loan_pmi_progress_text_width = R.dimen.bklib_loan_pmi_progress_text_width;
}
