/*
 * Each constant holds a same-named R.plurals id, which callers resolve with a quantity, for
 * example through Resources.getQuantityString.
 */
package com.valdatro.lsd.bklibrary;

/** Plural resource ids of the library. */
public final class PluralResources {
    public static final int bklib_save_paymonthly_months_format = R.plurals.bklib_save_paymonthly_months_format;
    public static final int bklib_save_paymonthly_payments_format = R.plurals.bklib_save_paymonthly_payments_format;
    public static final int bklib_save_paymonthly_years_format = R.plurals.bklib_save_paymonthly_years_format;
}
