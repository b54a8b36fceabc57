/*
 * Holds named int constants whose values run consecutively in declaration order, from 2131755008
 * for bklib_home_pay_card_days to 2131755031 for year, whether a field is set inline or in the
 * static block. Fields set inline are compile-time constants that callers copy in when compiled;
 * the rest are read at run time, after the class has been initialised.
 */
package com.valdatro.lsd.bklibrary;

public final class BklibStrings
{
    /**
     * Blank final: its value, 2131755008, comes from the static block, so it must be changed
     * there, not here.
     */
    public static final int bklib_home_pay_card_days;
    public static final int bklib_homeequity_line_of_credit_confirm_subtitle_text = 2131755009;
    public static final int bklib_loan_days = 2131755010;
    public static final int bklib_loan_payment_detail_late;
    public static final int bklib_market_comps_overview = 2131755012;
    public static final int bklib_market_schools_subheading;
    public static final int bklib_message_center_delete_button;
    public static final int bklib_message_center_delete_dialog_message;
    public static final int bklib_months_format;
    public static final int bklib_payment_card_months_delinquent = 2131755017;
    public static final int bklib_payment_due = 2131755018;
    public static final int bklib_payments_scheduled = 2131755019;
    public static final int bklib_save_paylumpsum_months_format;
    public static final int bklib_save_paylumpsum_years_format;
    public static final int bklib_save_paymonthly_months_format;
    public static final int bklib_save_paymonthly_payments_format;
    public static final int bklib_save_paymonthly_years_format;
    public static final int bklib_scheduled_payments = 2131755025;
    public static final int bklib_years_format;
    public static final int home_loan_card_payment_bill_line2_days;
    public static final int home_loan_card_payment_bill_line2_days_ago;
    public static final int month;
    public static final int mtrl_badge_content_description = 2131755030;
    public static final int year;

    /**
     * Each blank final declared above must be assigned exactly once here, or the class fails to
     * compile. The assignments keep the consecutive numbering, so mtrl_badge_content_description,
     * set inline to 2131755030, sits between month (2131755029) and year (2131755031).
     */
    static
    {
        bklib_home_pay_card_days = 2131755008;
        bklib_loan_payment_detail_late = 2131755011;
        bklib_market_schools_subheading = 2131755013;
        bklib_message_center_delete_button = 2131755014;
        bklib_message_center_delete_dialog_message = 2131755015;
        bklib_months_format = 2131755016;
        bklib_save_paylumpsum_months_format = 2131755020;
        bklib_save_paylumpsum_years_format = 2131755021;
        bklib_save_paymonthly_months_format = 2131755022;
        bklib_save_paymonthly_payments_format = 2131755023;
        bklib_save_paymonthly_years_format = 2131755024;
        bklib_years_format = 2131755026;
        home_loan_card_payment_bill_line2_days = 2131755027;
        home_loan_card_payment_bill_line2_days_ago = 2131755028;
        month = 2131755029;
        year = 2131755031;
    }
}
