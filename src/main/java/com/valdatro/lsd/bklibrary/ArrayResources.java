/*
 * Republishes five R.array ids as public constants, each holding exactly the id of the same-named
 * R.array entry.
 */
package com.valdatro.lsd.bklibrary;

/** Array resource ids of the library. */
public final class ArrayResources {
    public static final int bklib_loan_payment_filter_type_titles = R.array.bklib_loan_payment_filter_type_titles;
    public static final int bklib_market_filter_type_titles = R.array.bklib_market_filter_type_titles;
    public static final int bklib_reduce_tab_labels = R.array.bklib_reduce_tab_labels;
    public static final int bklib_school_grade = R.array.bklib_school_grade;
    public static final int bklib_school_grade_abbrev = R.array.bklib_school_grade_abbrev;
}
