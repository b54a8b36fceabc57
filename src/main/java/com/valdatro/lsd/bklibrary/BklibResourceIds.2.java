package com.valdatro.lsd.bklibrary;

/**
 * View resource ids of the bklib library.
 */
public final class BklibResourceIds {

    /**
     * Every literal here carries 0x7f in its top byte and 0x09 in the next, so only the low 16
     * bits tell two ids apart. In Android's package-type-entry id layout, 0x7f is the application
     * package. A literal outside 0x7f09xxxx would not sit with the other ids of this class.
     */
    public final static int bklib_day_5 = 0x7f0901c7;
    /**
     * javac copies static final int fields with literal initialisers into every class that reads
     * them. A changed number here reaches callers only once they are recompiled.
     */
    public final static int bklib_day_6 = 0x7f0901c8;
    /**
     * No two literals in this class share a value, and none may. A lookup by id has to resolve to
     * one view, and a Java switch rejects duplicate case labels.
     */
    public final static int bklib_day_7 = 0x7f0901c9;
    /**
     * A field with no literal is not a constant expression. Unlike the fields with literals, it
     * cannot be used as a switch case label or an annotation element value.
     */
    public final static int bklib_default_header;
    public final static int bklib_default_info_layout;
    public final static int bklib_default_label;
    public final static int bklib_default_payment_layout;
    public final static int bklib_default_phone;
    public final static int bklib_default_subheader;
    public final static int bklib_delete_address;
    public final static int bklib_delete_button;
    public final static int bklib_delete_container;
    public final static int bklib_delinquent_label;
    public final static int bklib_delinuent_amount_info_container;
    /**
     * This is twelve declarations after bklib_day_7, and 0x7f0901c9 + 12 = 0x7f0901d5. Over this
     * stretch the value rises by exactly one per declaration.
     */
    public final static int bklib_demo_heading = 0x7f0901d5;
    public final static int bklib_demo_icon = 0x7f0901d6;
    public final static int bklib_demo_subheading = 0x7f0901d7;
    public final static int bklib_description;
    public final static int bklib_details;
    public final static int bklib_difference;
    public final static int bklib_difference_label;
    public final static int bklib_disaster_alert;
    /**
     * 0x7f0901dd and 0x7f0901de on the next line differ by one, matching their adjacent positions.
     */
    public final static int bklib_disaster_card_chevron_right = 0x7f0901dd;
    public final static int bklib_disaster_card_icon = 0x7f0901de;
    public final static int bklib_disaster_card_title;
    public final static int bklib_disaster_detail_container;
    /**
     * 0x7f0901e1 is three lines after 0x7f0901de, so the one-per-line step still holds.
     */
    public final static int bklib_disaster_icon = 0x7f0901e1;
    public final static int bklib_disaster_reason;
    public final static int bklib_disaster_request_approved = 0x7f0901e3;
    public final static int bklib_disaster_section1;
    public final static int bklib_disaster_section2;
    public final static int bklib_disaster_section3;
    public final static int bklib_disaster_section5;
    public final static int bklib_disaster_section6;
    /**
     * bklib_disaster_section_alert, bklib_disaster_under_request and bklib_disclaimer run
     * 0x7f0901e9 to 0x7f0901eb, one per line.
     */
    public final static int bklib_disaster_section_alert = 0x7f0901e9;
    public final static int bklib_disaster_under_request = 0x7f0901ea;
    public final static int bklib_disclaimer = 0x7f0901eb;
    public final static int bklib_dismiss;
    public final static int bklib_divider;
    public final static int bklib_divider0;
    public final static int bklib_divider1;
    /**
     * bklib_divider2 is 0x7f0901f0 and bklib_divider4 is 0x7f0901f2, two lines and two values
     * apart.
     */
    public final static int bklib_divider2 = 0x7f0901f0;
    public final static int bklib_divider3;
    public final static int bklib_divider4 = 0x7f0901f2;
    public final static int bklib_divider_1;
    public final static int bklib_divider_2;
    public final static int bklib_divider_3;
    public final static int bklib_divider_4;
    /**
     * bklib_divider_5 through bklib_divider_8 take 0x7f0901f7 to 0x7f0901fa. The suffix and the
     * value both go up by one each line.
     */
    public final static int bklib_divider_5 = 0x7f0901f7;
    public final static int bklib_divider_6 = 0x7f0901f8;
    public final static int bklib_divider_7 = 0x7f0901f9;
    public final static int bklib_divider_8 = 0x7f0901fa;
    public final static int bklib_divider_bottom;
    public final static int bklib_divider_horiz;
    public final static int bklib_divider_horiz_1;
    public final static int bklib_divider_horiz_2;
    public final static int bklib_divider_horiz_3;
    public final static int bklib_divider_horiz_4;
    public final static int bklib_divider_horiz_5;
    /**
     * 0x7f090202 is eight lines after bklib_divider_8 (0x7f0901fa), and 0x1fa + 8 = 0x202.
     */
    public final static int bklib_divider_line_equity_chart = 0x7f090202;
    public final static int bklib_divider_line_tab_header = 0x7f090203;
    /**
     * bklib_divider_vert, bklib_divider_vert1 and bklib_divider_vert2 are 0x7f090204 to
     * 0x7f090206. The unsuffixed name takes the lowest value.
     */
    public final static int bklib_divider_vert = 0x7f090204;
    public final static int bklib_divider_vert1 = 0x7f090205;
    public final static int bklib_divider_vert2 = 0x7f090206;
    public final static int bklib_document_center_empty_view;
    public final static int bklib_document_center_toolbar;
    public final static int bklib_document_label = 0x7f090209;
    public final static int bklib_done;
    public final static int bklib_donut_chart_duration_group;
    public final static int bklib_donut_chart_header = 0x7f09020c;
    public final static int bklib_download_quote_button;
    public final static int bklib_drawer_content;
    public final static int bklib_drawer_layout;
    public final static int bklib_drawing_period_end_date = 0x7f090210;
    public final static int bklib_due_date;
    public final static int bklib_due_date_header;
    public final static int bklib_due_date_value;
    /**
     * bklib_duration and bklib_duration_divider are adjacent values. bklib_duration_label
     * (0x7f090217) is two lines further on and two values higher.
     */
    public final static int bklib_duration = 0x7f090214;
    public final static int bklib_duration_divider = 0x7f090215;
    public final static int bklib_duration_group;
    public final static int bklib_duration_label = 0x7f090217;
    public final static int bklib_edit_address_city;
    public final static int bklib_edit_address_city_error;
    public final static int bklib_edit_address_country;
    public final static int bklib_edit_address_line_1;
    public final static int bklib_edit_address_line_1_error;
    public final static int bklib_edit_address_line_2;
    public final static int bklib_edit_address_line_2_error;
    public final static int bklib_edit_address_line_3;
    public final static int bklib_edit_address_line_3_error;
    public final static int bklib_edit_address_postal_code;
    public final static int bklib_edit_address_postal_code_error;
    public final static int bklib_edit_address_seasonal_end_date;
    public final static int bklib_edit_address_seasonal_end_date_error;
    public final static int bklib_edit_address_seasonal_international_address;
    public final static int bklib_edit_address_seasonal_international_address_layout;
    public final static int bklib_edit_address_seasonal_start_date;
    public final static int bklib_edit_address_seasonal_start_date_error;
    public final static int bklib_edit_address_state_province;
    public final static int bklib_edit_button;
    public final static int bklib_edit_email;
    public final static int bklib_edit_email_error_text;
    public final static int bklib_edit_email_save_button;
    public final static int bklib_edit_mailing_address_button;
    public final static int bklib_edit_phone_contact_agree;
    public final static int bklib_edit_phone_extension_number;
    public final static int bklib_edit_phone_number;
    public final static int bklib_edit_phone_number_error_text;
    public final static int bklib_edit_phone_type;
    public final static int bklib_edit_phone_usage_type;
    public final static int bklib_edit_seasonal_mailing_address_button;
    public final static int bklib_email;
    public final static int bklib_email_address;
    public final static int bklib_email_layout;
    public final static int bklib_email_type;
    public final static int bklib_empty_view;
    public final static int bklib_enroll_button;
    public final static int bklib_enroll_layout;
    /**
     * 0x7f09023d is 38 lines after 0x7f090217, and 0x217 + 0x26 = 0x23d.
     */
    public final static int bklib_enroll_text = 0x7f09023d;
    public final static int bklib_enter_amount_edit;
    public final static int bklib_enter_amount_label;
    public final static int bklib_enter_amount_layout;
    public final static int bklib_enter_amount_selection_indicator;
    public final static int bklib_equity_container;
    public final static int bklib_equity_info = 0x7f090243;
    public final static int bklib_error_container;
    public final static int bklib_error_content;
    public final static int bklib_error_icon = 0x7f090246;
    public final static int bklib_error_layout;
    public final static int bklib_error_title = 0x7f090248;
    public final static int bklib_errorcode;
    public final static int bklib_errordate;
    public final static int bklib_errorid;
    public final static int bklib_estimated_home_value;
    public final static int bklib_expand_chevron;
    public final static int bklib_expandable_layout;
    public final static int bklib_expanded_group;
    public final static int bklib_expiration_date_value;
    public final static int bklib_extended_edit_phone;
    public final static int bklib_extended_phone_extention;
    public final static int bklib_extended_phone_layout;
    public final static int bklib_extended_phone_number;
    public final static int bklib_extended_phone_type;
    public final static int bklib_extension;
    public final static int bklib_extra_principal_container;
    public final static int bklib_fee_check_icon;
    public final static int bklib_fee_checkbox;
    public final static int bklib_fee_error;
    public final static int bklib_fee_label;
    public final static int bklib_fee_message;
    public final static int bklib_fee_value;
    public final static int bklib_fees;
    public final static int bklib_fees_group;
    public final static int bklib_fees_label = 0x7f090260;
    public final static int bklib_fees_list;
    public final static int bklib_fees_message;
    public final static int bklib_fees_title;
    /**
     * bklib_fewer_payments through bklib_friday_label run 0x7f090264 to 0x7f090267 without a
     * break.
     */
    public final static int bklib_fewer_payments = 0x7f090264;
    public final static int bklib_fewer_payments_label = 0x7f090265;
    public final static int bklib_footer_text = 0x7f090266;
    public final static int bklib_friday_label = 0x7f090267;
    public final static int bklib_gross_sqft;
    public final static int bklib_gross_sqft_label = 0x7f090269;
    public final static int bklib_growth_rate;
    public final static int bklib_growth_rate_label;
    public final static int bklib_header;
    public final static int bklib_heading;
    public final static int bklib_heloc_details_layout;
    public final static int bklib_heloc_progressbar;
    public final static int bklib_heloc_segments_layout;
    public final static int bklib_hero = 0x7f090271;
    public final static int bklib_high = 0x7f090272;
    public final static int bklib_historical_activity_button;
    public final static int bklib_home_card;
    /**
     * bklib_home_comps_heading, bklib_home_comps_icon and bklib_home_comps_subheading are
     * 0x7f090275 to 0x7f090277. They follow the same heading, icon, subheading order as the
     * bklib_demo_ trio at 0x7f0901d5.
     */
    public final static int bklib_home_comps_heading = 0x7f090275;
    public final static int bklib_home_comps_icon = 0x7f090276;
    public final static int bklib_home_comps_subheading = 0x7f090277;
    public final static int bklib_home_demographics;
    public final static int bklib_home_equity_amount;
    public final static int bklib_home_equity_label;
    public final static int bklib_home_trend_icon;
    public final static int bklib_home_value;
    public final static int bklib_home_value_group;
    public final static int bklib_home_values_month_value;
    public final static int bklib_home_values_title;
    public final static int bklib_home_values_value;
    public final static int bklib_homeequity;
    public final static int bklib_homevalue_chart;
    public final static int bklib_homevalue_home;
    public final static int bklib_homevalue_home_dyk;
    public final static int bklib_household_growth_subtitle;
    public final static int bklib_household_growth_title;
    public final static int bklib_household_size;
    public final static int bklib_household_size_label;
    /**
     * 0x7f090289 is 24 lines after bklib_hero (0x7f090271), and 0x271 + 0x18 = 0x289.
     */
    public final static int bklib_how_to_label = 0x7f090289;
    public final static int bklib_icon;
    /**
     * bklib_image is 0x7f09028d, four above bklib_how_to_label (0x7f090289) though only two lines
     * below it. The one-per-line step breaks here, so a value cannot be worked out from its
     * position in this file.
     */
    public final static int bklib_image = 0x7f09028d;
    public final static int bklib_imageview;
    /**
     * From here the step resumes from the new base: bklib_info is 0x7f09028f, two lines and two
     * values after bklib_image.
     */
    public final static int bklib_info = 0x7f09028f;
    public final static int bklib_ins_content;
    public final static int bklib_ins_date_label = 0x7f090291;
    public final static int bklib_ins_date_value;
    public final static int bklib_ins_details;
    public final static int bklib_ins_details_group;
    public final static int bklib_ins_divider;
    /**
     * bklib_ins_divider_1 is 0x7f090296 and bklib_ins_divider_3 is 0x7f090298, so the numeric
     * suffix and the value rise together.
     */
    public final static int bklib_ins_divider_1 = 0x7f090296;
    public final static int bklib_ins_divider_2;
    public final static int bklib_ins_divider_3 = 0x7f090298;
    public final static int bklib_ins_header;
    public final static int bklib_ins_pay_details = 0x7f09029a;
    public final static int bklib_ins_payee_city_state_zip;
    public final static int bklib_ins_payee_label = 0x7f09029c;
    public final static int bklib_ins_payee_name;
    public final static int bklib_ins_payee_phone;
    public final static int bklib_ins_payee_street_address;
    public final static int bklib_ins_payee_value;
    public final static int bklib_ins_policy_label = 0x7f0902a1;
    public final static int bklib_ins_policy_value;
    public final static int bklib_ins_premium_amount_label = 0x7f0902a3;
    public final static int bklib_ins_premium_amount_value;
    public final static int bklib_instrument_id;
    public final static int bklib_interest1;
    public final static int bklib_interest2;
    public final static int bklib_interest_divider = 0x7f0902a8;
    public final static int bklib_interest_field;
    public final static int bklib_interest_label;
    public final static int bklib_interest_number_text;
    public final static int bklib_interest_to_target_date;
    public final static int bklib_interest_value;
    /**
     * 0x7f0902ae is six lines after bklib_interest_divider (0x7f0902a8).
     */
    public final static int bklib_interest_word_text = 0x7f0902ae;
    public final static int bklib_invest_button;
    public final static int bklib_is_default_method;
    public final static int bklib_label;
    /**
     * bklib_label0 through bklib_label4 take 0x7f0902b2 to 0x7f0902b6. Each suffix digit equals
     * the offset from bklib_label0, so 0x7f0902b2 + 3 = 0x7f0902b5 for bklib_label3.
     */
    public final static int bklib_label0 = 0x7f0902b2;
    public final static int bklib_label1 = 0x7f0902b3;
    public final static int bklib_label2 = 0x7f0902b4;
    public final static int bklib_label3 = 0x7f0902b5;
    public final static int bklib_label4 = 0x7f0902b6;
    public final static int bklib_label_interest_to_target_date;
    public final static int bklib_label_loan_balance;
    public final static int bklib_label_new_request_title;
    public final static int bklib_label_payoff_fees;
    public final static int bklib_label_payoff_reason;
    public final static int bklib_label_payoff_reason_subtitle;
    public final static int bklib_label_previous_quote;
    public final static int bklib_label_target_date;
    public final static int bklib_label_target_date_subtitle;
    public final static int bklib_label_total_payoff_amount;
    public final static int bklib_last_four;
    /**
     * 0x7f0902c2 is 16 lines after bklib_label0, and 0x2b2 + 0x10 = 0x2c2.
     */
    public final static int bklib_last_payment = 0x7f0902c2;
    public final static int bklib_last_payment_amount;
    public final static int bklib_last_payment_amount_value;
    public final static int bklib_last_payment_date;
    public final static int bklib_last_payment_divider;
    public final static int bklib_last_payment_label;
    public final static int bklib_last_payment_layout;
    public final static int bklib_late;
    public final static int bklib_late_fee_waive_request = 0x7f0902ca;
    public final static int bklib_late_fee_waive_request_container;
    public final static int bklib_late_icon = 0x7f0902cc;
    public final static int bklib_late_label;
    public final static int bklib_late_payment_days_amount;
    public final static int bklib_layout = 0x7f0902cf;
    public final static int bklib_learn;
    public final static int bklib_learn_button;
    /**
     * The two bklib_line1_ barriers, the two bklib_line1_ dividers and the bklib_line2_ barriers
     * and divider fill 0x7f0902d2 to 0x7f0902d8 with no gap. The order is bottom, top, then
     * dividers, as the names sort.
     */
    public final static int bklib_line1_barrier_bottom = 0x7f0902d2;
    public final static int bklib_line1_barrier_top = 0x7f0902d3;
    public final static int bklib_line1_divider1 = 0x7f0902d4;
    public final static int bklib_line1_divider2 = 0x7f0902d5;
    public final static int bklib_line2_barrier_bottom = 0x7f0902d6;
    public final static int bklib_line2_barrier_top = 0x7f0902d7;
    public final static int bklib_line2_divider = 0x7f0902d8;
    public final static int bklib_line_item_fees_amount;
    public final static int bklib_line_item_interest_amount;
    public final static int bklib_line_item_principal_amount;
    public final static int bklib_line_item_taxes_insurance_amount;
    public final static int bklib_list;
    public final static int bklib_list_item_optional_coverage_due_date_label;
    public final static int bklib_list_item_optional_coverage_due_date_value;
    public final static int bklib_list_item_optional_coverage_expiration_date_label;
    public final static int bklib_list_item_optional_coverage_expiration_date_value;
    public final static int bklib_list_item_optional_coverage_label;
    public final static int bklib_list_item_optional_coverage_payee_label;
    public final static int bklib_list_item_optional_coverage_payee_value;
    public final static int bklib_list_item_optional_coverage_policy_desc_label;
    public final static int bklib_list_item_optional_coverage_policy_desc_value;
    public final static int bklib_list_item_optional_coverage_policy_num_label;
    public final static int bklib_list_item_optional_coverage_policy_num_value;
    public final static int bklib_list_item_optional_coverage_policy_payee_label;
    public final static int bklib_list_item_optional_coverage_policy_payee_value;
    public final static int bklib_list_item_optional_coverage_policy_type_label;
    public final static int bklib_list_item_optional_coverage_policy_type_value;
    public final static int bklib_list_item_optional_coverage_premium_amount_label;
    public final static int bklib_list_item_optional_coverage_premium_amount_value;
    public final static int bklib_list_item_optional_coverage_title;
    public final static int bklib_list_item_optional_coverage_top_padding;
    public final static int bklib_list_item_optional_coverage_value;
    public final static int bklib_list_item_settings_label;
    public final static int bklib_list_item_settings_tag;
    public final static int bklib_list_option_description;
    public final static int bklib_list_option_image;
    public final static int bklib_list_option_title;
    public final static int bklib_loading;
    public final static int bklib_loading_overlay;
    public final static int bklib_loading_view;
    public final static int bklib_loan_amortization;
    public final static int bklib_loan_balance;
    public final static int bklib_loan_billing_center_cant_pay_layout;
    public final static int bklib_loan_billing_center_pay_bill_layout;
    public final static int bklib_loan_billing_center_pay_loan_layout;
    public final static int bklib_loan_billing_center_promise_layout;
    public final static int bklib_loan_billing_center_scheduler_layout;
    /**
     * 0x7f090301 is 63 lines after 0x7f0902c2, and 0x2c2 + 0x3f = 0x301.
     */
    public final static int bklib_loan_billing_center_title = 0x7f090301;
    public final static int bklib_loan_card;
    public final static int bklib_loan_drawing_period_ends_header;
    public final static int bklib_loan_drawing_period_ends_value;
    public final static int bklib_loan_end_date = 0x7f090305;
    public final static int bklib_loan_end_date_header;
    public final static int bklib_loan_end_date_value;
    public final static int bklib_loan_header;
    public final static int bklib_loan_home_equity;
    /**
     * bklib_loan_home_equity_balance_amount to bklib_loan_home_equity_balance_remaining_divider
     * are 0x7f09030a to 0x7f09030d. The next line with a literal is 0x7f09030f, two lines on.
     */
    public final static int bklib_loan_home_equity_balance_amount = 0x7f09030a;
    public final static int bklib_loan_home_equity_balance_indicator = 0x7f09030b;
    public final static int bklib_loan_home_equity_balance_label = 0x7f09030c;
    public final static int bklib_loan_home_equity_balance_remaining_divider = 0x7f09030d;
    public final static int bklib_loan_home_equity_chart;
    public final static int bklib_loan_home_equity_credit_amount = 0x7f09030f;
    public final static int bklib_loan_home_equity_credit_label = 0x7f090310;
    public final static int bklib_loan_home_equity_loc_status;
    public final static int bklib_loan_home_equity_loc_status_label;
    /**
     * bklib_loan_home_equity_optional_coverage_button through bklib_loan_home_segment_button form
     * an unbroken run, 0x7f090313 to 0x7f090318.
     */
    public final static int bklib_loan_home_equity_optional_coverage_button = 0x7f090313;
    public final static int bklib_loan_home_equity_progressbar = 0x7f090314;
    public final static int bklib_loan_home_equity_remaining_amount = 0x7f090315;
    public final static int bklib_loan_home_equity_remaining_indicator = 0x7f090316;
    public final static int bklib_loan_home_equity_remaining_label = 0x7f090317;
    public final static int bklib_loan_home_segment_button = 0x7f090318;
    public final static int bklib_loan_ins_optional_coverage_button;
    public final static int bklib_loan_landing_billing_button;
    public final static int bklib_loan_landing_image = 0x7f09031b;
    public final static int bklib_loan_landing_manage_loan_button;
    public final static int bklib_loan_landing_number;
    public final static int bklib_loan_landing_title = 0x7f09031e;
    public final static int bklib_loan_management_calculator_layout;
    public final static int bklib_loan_management_disclosures_layout;
    public final static int bklib_loan_management_manage_loan_info_layout;
    public final static int bklib_loan_management_remove_pmi_layout;
    public final static int bklib_loan_management_review_layout;
    public final static int bklib_loan_management_title = 0x7f090324;
    public final static int bklib_loan_news_card_launcher;
    public final static int bklib_loan_number_text;
    public final static int bklib_loan_overview;
    public final static int bklib_loan_overview_chart;
    public final static int bklib_loan_overview_duration;
    public final static int bklib_loan_overview_duration_icon;
    public final static int bklib_loan_overview_interest;
    public final static int bklib_loan_overview_principal;
    public final static int bklib_loan_overview_principal_schedule;
    public final static int bklib_loan_overview_principal_schedule_icon;
    public final static int bklib_loan_overview_prior_loan_balance;
    public final static int bklib_loan_overview_prior_year_prepaid_interest;
    public final static int bklib_loan_parent_layout = 0x7f090331;
    public final static int bklib_loan_payment_view_all;
    public final static int bklib_loan_payments;
    public final static int bklib_loan_payments_none_found;
    public final static int bklib_loan_payments_progress;
    public final static int bklib_loan_payments_recyclerview;
    public final static int bklib_loan_picker;
    public final static int bklib_loan_picker_group;
    public final static int bklib_loan_picker_header;
    public final static int bklib_loan_pmi;
    public final static int bklib_loan_pmi_calculator;
    /**
     * 0x7f09033c lies eleven lines after bklib_loan_parent_layout (0x7f090331), and 0x331 + 0xb =
     * 0x33c.
     */
    public final static int bklib_loan_pmi_chart = 0x7f09033c;
    public final static int bklib_loan_pmi_content_title;
    public final static int bklib_loan_pmi_drop_date_label = 0x7f09033e;
    public final static int bklib_loan_pmi_drop_date_value;
    public final static int bklib_loan_pmi_header = 0x7f090340;
    public final static int bklib_loan_pmi_request_remove_pmi;
    public final static int bklib_loan_previous_ins_footer = 0x7f090342;
    public final static int bklib_loan_progress;
    public final static int bklib_loan_scrollview;
    public final static int bklib_loan_start_date = 0x7f090345;
    public final static int bklib_loan_start_date_header;
    public final static int bklib_loan_start_date_value;
    public final static int bklib_loan_taxes;
    public final static int bklib_loan_taxes_content_title = 0x7f090349;
    public final static int bklib_loan_taxes_escrow_balance;
    public final static int bklib_loan_taxes_header = 0x7f09034b;
    public final static int bklib_loan_taxes_what_is_escrow;
    public final static int bklib_loan_type_maturity;
    public final static int bklib_loans;
    public final static int bklib_loc_status = 0x7f09034f;
    public final static int bklib_losmit_info_container;
    public final static int bklib_loss_mit_contact;
    public final static int bklib_lossmit_card_view;
    public final static int bklib_lot_size;
    /**
     * 0x7f090354 is five lines after bklib_loc_status (0x7f09034f).
     */
    public final static int bklib_low = 0x7f090354;
    public final static int bklib_mailing_address_city_state_zip;
    public final static int bklib_mailing_address_country;
    public final static int bklib_mailing_address_layout;
    public final static int bklib_mailing_address_line_1;
    public final static int bklib_mailing_address_line_2;
    public final static int bklib_mailing_address_title;
    public final static int bklib_make_payment_after_payment;
    public final static int bklib_make_payment_amount_info;
    /**
     * Within the bklib_make_payment_ group, each _label carrying a literal sits directly before
     * its _value or _switch partner. So 0x7f09035d for the amount label puts the label one below
     * the partner's position.
     */
    public final static int bklib_make_payment_amount_label = 0x7f09035d;
    public final static int bklib_make_payment_amount_switch;
    public final static int bklib_make_payment_amount_value;
    public final static int bklib_make_payment_autopay_button;
    public final static int bklib_make_payment_autopay_call;
    public final static int bklib_make_payment_autopay_container;
    public final static int bklib_make_payment_autopay_error;
    public final static int bklib_make_payment_autopay_icon;
    public final static int bklib_make_payment_autopay_label;
    public final static int bklib_make_payment_calc_icon;
    public final static int bklib_make_payment_check_icon;
    public final static int bklib_make_payment_confirm_button;
    public final static int bklib_make_payment_current_equity;
    public final static int bklib_make_payment_custom_amount_info;
    public final static int bklib_make_payment_custom_amount_label = 0x7f09036b;
    public final static int bklib_make_payment_custom_amount_switch;
    public final static int bklib_make_payment_date_container;
    public final static int bklib_make_payment_date_label = 0x7f09036e;
    public final static int bklib_make_payment_date_value;
    public final static int bklib_make_payment_escrow_balance;
    public final static int bklib_make_payment_escrow_value;
    public final static int bklib_make_payment_method_container;
    public final static int bklib_make_payment_method_label = 0x7f090373;
    public final static int bklib_make_payment_method_value;
    public final static int bklib_make_payment_num_payments_label = 0x7f090375;
    public final static int bklib_make_payment_num_payments_value;
    public final static int bklib_make_payment_principal_label = 0x7f090377;
    public final static int bklib_make_payment_principal_value;
    /**
     * bklib_make_payment_total_label is 0x7f090379, four lines and four values past
     * bklib_make_payment_principal_label (0x7f090375 + 4 is past
     * bklib_make_payment_num_payments_label; 0x7f090377 + 2 = 0x7f090379).
     */
    public final static int bklib_make_payment_total_label = 0x7f090379;
    public final static int bklib_make_payment_total_value;
    public final static int bklib_manage_loan_info_edit_address_progress;
    public final static int bklib_manage_loan_info_edit_phone_progress;
    public final static int bklib_manage_loan_info_progress;
    public final static int bklib_map;
    public final static int bklib_map_comps_fragment;
    public final static int bklib_map_schools_fragment;
    public final static int bklib_market_card;
    public final static int bklib_market_characteristics;
    public final static int bklib_market_comps;
    public final static int bklib_market_comps_button;
    public final static int bklib_market_news_card_launcher;
    public final static int bklib_market_schools_button;
    public final static int bklib_market_total;
    /**
     * 0x7f090388 is fifteen lines after 0x7f090379, the last literal before it.
     */
    public final static int bklib_market_total_label = 0x7f090388;
    public final static int bklib_market_trends;
    public final static int bklib_marquee;
    public final static int bklib_maturity_date;
    public final static int bklib_maturity_date_header;
    public final static int bklib_maturity_date_value;
    public final static int bklib_median_age;
    public final static int bklib_median_age_label;
}
