package com.valdatro.lsd.bklibrary;

/**
 * Resource identifier constants for the bklib views.
 */
public final class BklibResourceIds {

    /**
     * Fields are kept in ASCII order of their names, and every value shown with an initializer
     * ascends in that same order. A new identifier belongs at its sorted position, so the numbers
     * keep increasing down the file.
     */
    public static final int bklib_median_income;
    public static final int bklib_median_income_label;
    /**
     * A static final int set from a literal is a constant variable. The compiler copies its value
     * into every class that reads it, so a class compiled against 2131297170 keeps that number
     * until it is recompiled. Only such fields may be used as switch case labels or annotation
     * values.
     */
    public static final int bklib_median_label = 2131297170;
    public static final int bklib_median_price;
    /**
     * Two fields after bklib_median_label the value is 2131297172, one higher per field. That step
     * holds for much of the file but not everywhere, so never compute one identifier by adding an
     * offset to another.
     */
    public static final int bklib_median_psf_label = 2131297172;
    /**
     * A field with no initializer is not a constant expression. Callers read it through the field
     * at run time rather than having it copied in, and it cannot appear as a case label.
     */
    public static final int bklib_median_psf_value;
    public static final int bklib_median_value;
    public static final int bklib_message;
    public static final int bklib_message_center_empty_view;
    public static final int bklib_message_center_new_message_category_error;
    public static final int bklib_message_center_new_message_category_label;
    public static final int bklib_message_center_new_message_category_link;
    public static final int bklib_message_center_new_message_category_subject_divider;
    public static final int bklib_message_center_new_message_message_edittext;
    public static final int bklib_message_center_new_message_message_error;
    public static final int bklib_message_center_new_message_subject_edittext;
    public static final int bklib_message_center_new_message_subject_error;
    public static final int bklib_message_center_new_message_subject_label;
    public static final int bklib_message_center_new_message_subject_message_divider;
    public static final int bklib_message_center_recyclerview;
    public static final int bklib_message_center_swipe_refresh_layout;
    public static final int bklib_message_center_thread_date;
    public static final int bklib_message_center_thread_delete_checkbox;
    public static final int bklib_message_center_thread_deleting_overlay;
    public static final int bklib_message_center_thread_left_container;
    public static final int bklib_message_center_thread_new_message_indicator;
    public static final int bklib_message_center_thread_subject;
    public static final int bklib_message_center_toolbar;
    public static final int bklib_message_scrollview;
    public static final int bklib_message_thread_author;
    public static final int bklib_message_thread_date;
    public static final int bklib_message_thread_message;
    public static final int bklib_message_thread_recyclerview;
    public static final int bklib_message_thread_refresh_layout;
    public static final int bklib_message_thread_reply_button;
    public static final int bklib_message_thread_reply_button_progress_bar;
    public static final int bklib_message_thread_reply_edittext;
    public static final int bklib_message_thread_reply_layout;
    public static final int bklib_modify_button;
    /**
     * The weekday labels follow name order, not week order: monday 2131297207, saturday
     * 2131297440, sunday 2131297530, thursday 2131297593, tuesday 2131297608, wednesday
     * 2131297626. Sorting these values numerically does not give the days of the week in order.
     */
    public static final int bklib_monday_label = 2131297207;
    public static final int bklib_monthly_difference;
    public static final int bklib_monthly_difference_label;
    public static final int bklib_monthly_pmi_amount;
    public static final int bklib_more_chevron = 2131297211;
    public static final int bklib_more_click_target;
    public static final int bklib_more_label = 2131297213;
    public static final int bklib_mortgage_group;
    public static final int bklib_most_likely = 2131297215;
    public static final int bklib_msp_full;
    public static final int bklib_msp_group;
    public static final int bklib_msp_mid;
    public static final int bklib_msp_mini;
    public static final int bklib_name;
    public static final int bklib_nested_scroll_view = 2131297221;
    public static final int bklib_new_loan_layout;
    public static final int bklib_new_message_button;
    public static final int bklib_new_password_confirm_label;
    public static final int bklib_new_password_label;
    public static final int bklib_news_card_button;
    public static final int bklib_news_card_chevron_right = 2131297227;
    public static final int bklib_news_card_headline;
    public static final int bklib_news_card_icon = 2131297229;
    public static final int bklib_news_card_scrollview = 2131297230;
    public static final int bklib_news_card_toolbar;
    public static final int bklib_news_card_view1;
    public static final int bklib_news_card_view2;
    public static final int bklib_news_card_view3;
    public static final int bklib_news_detail_body;
    public static final int bklib_news_detail_button;
    public static final int bklib_news_detail_scrollview = 2131297237;
    public static final int bklib_news_detail_title;
    public static final int bklib_news_detail_toolbar;
    public static final int bklib_next_button;
    public static final int bklib_next_payment_due_label;
    public static final int bklib_next_payment_due_value;
    public static final int bklib_next_payment_layout;
    public static final int bklib_next_scheduled_payment_amount;
    public static final int bklib_next_scheduled_payment_date;
    public static final int bklib_next_scheduled_payment_label = 2131297246;
    public static final int bklib_no_options;
    public static final int bklib_no_payment_message;
    public static final int bklib_no_records;
    public static final int bklib_note_container;
    public static final int bklib_note_content;
    public static final int bklib_note_icon;
    public static final int bklib_note_start;
    public static final int bklib_note_title;
    public static final int bklib_optional_coverage_recyclerview;
    public static final int bklib_or_label = 2131297256;
    public static final int bklib_other_fees;
    public static final int bklib_other_field;
    public static final int bklib_other_label;
    public static final int bklib_other_options;
    public static final int bklib_other_value;
    /**
     * bklib_pager comes before bklib_paid_label because "g" sorts before "i". Its value is
     * therefore lower than the 2131297263 given to the label.
     */
    public static final int bklib_pager;
    /**
     * Paid label 2131297263 and parent layout 2131297265 are two apart with one field between
     * them. The pay labels that follow are one further apart than their field count alone
     * suggests.
     */
    public static final int bklib_paid_label = 2131297263;
    public static final int bklib_paid_value;
    public static final int bklib_parent_layout = 2131297265;
    public static final int bklib_password_requirements;
    public static final int bklib_pay_button;
    public static final int bklib_pay_card;
    public static final int bklib_pay_container;
    public static final int bklib_pay_label = 2131297271;
    public static final int bklib_pay_label_weeks = 2131297272;
    public static final int bklib_pay_method_chevron = 2131297273;
    public static final int bklib_pay_monthly_button;
    public static final int bklib_pay_once_button;
    public static final int bklib_pay_sum_button;
    public static final int bklib_pay_value;
    public static final int bklib_payment;
    public static final int bklib_payment_alert = 2131297279;
    public static final int bklib_payment_amount;
    public static final int bklib_payment_amount_label = 2131297281;
    public static final int bklib_payment_container = 2131297282;
    public static final int bklib_payment_date;
    public static final int bklib_payment_details_account_name;
    public static final int bklib_payment_details_account_name_label;
    public static final int bklib_payment_details_account_number;
    public static final int bklib_payment_details_account_number_confirm;
    public static final int bklib_payment_details_account_number_confirm_label;
    public static final int bklib_payment_details_account_number_label;
    public static final int bklib_payment_details_checking_button;
    public static final int bklib_payment_details_delete;
    public static final int bklib_payment_details_nickname;
    public static final int bklib_payment_details_nickname_label;
    public static final int bklib_payment_details_radio_group;
    public static final int bklib_payment_details_routing_number;
    public static final int bklib_payment_details_routing_number_label;
    public static final int bklib_payment_details_save;
    public static final int bklib_payment_details_savings_button;
    public static final int bklib_payment_field;
    public static final int bklib_payment_info = 2131297300;
    public static final int bklib_payment_info_view;
    public static final int bklib_payment_label;
    public static final int bklib_payment_line1;
    public static final int bklib_payment_line2;
    public static final int bklib_payment_line3 = 2131297305;
    public static final int bklib_payment_loading;
    public static final int bklib_payment_news_card_launcher;
    public static final int bklib_payment_no_pmi_subheading;
    public static final int bklib_payment_notice_view;
    public static final int bklib_payment_pmi_date;
    public static final int bklib_payment_pmi_subheading;
    public static final int bklib_payment_status;
    public static final int bklib_payment_status_complete_confirmation_subtext;
    public static final int bklib_payment_type;
    public static final int bklib_payment_value;
    public static final int bklib_payments;
    public static final int bklib_payments_container;
    public static final int bklib_payments_label;
    public static final int bklib_payoff_container;
    public static final int bklib_payoff_fees;
    public static final int bklib_payoff_reason;
    public static final int bklib_pending;
    public static final int bklib_pending_draft_amount_label = 2131297323;
    public static final int bklib_pending_draft_amount_value;
    public static final int bklib_pending_draft_container;
    public static final int bklib_pending_draft_draft_date = 2131297326;
    public static final int bklib_pending_draft_draft_date_value;
    public static final int bklib_pending_draft_edit_button;
    public static final int bklib_pending_draft_method_label = 2131297329;
    public static final int bklib_pending_draft_method_value;
    public static final int bklib_pending_draft_principal_label = 2131297331;
    public static final int bklib_pending_draft_principal_value;
    public static final int bklib_pending_draft_scheduled_date = 2131297333;
    public static final int bklib_pending_draft_scheduled_date_value;
    public static final int bklib_pending_icon = 2131297335;
    public static final int bklib_pending_label = 2131297336;
    public static final int bklib_phone;
    /**
     * In ASCII an uppercase letter sorts before "_". That is why bklib_phoneNumber sits between
     * bklib_phone and bklib_phone_layout, and bklib_schoolDescriptor sits before bklib_schools.
     */
    public static final int bklib_phoneNumber;
    public static final int bklib_phone_layout;
    public static final int bklib_phone_list;
    public static final int bklib_picker;
    public static final int bklib_picker_payoff_reason;
    public static final int bklib_picker_target_date;
    public static final int bklib_pif_icon;
    public static final int bklib_pif_layout;
    public static final int bklib_pif_message;
    public static final int bklib_pif_title;
    public static final int bklib_piggyback_bottom_divider = 2131297348;
    public static final int bklib_piggyback_layout;
    public static final int bklib_piggyback_top_divider = 2131297350;
    public static final int bklib_pmi_date_value;
    public static final int bklib_pmi_percentage_text;
    public static final int bklib_pmi_progress_bar;
    public static final int bklib_preferred_label = 2131297354;
    public static final int bklib_prepaid_wrapper;
    public static final int bklib_previous_divider = 2131297356;
    public static final int bklib_previous_divider_1;
    public static final int bklib_previous_header;
    public static final int bklib_previous_ins_label = 2131297359;
    public static final int bklib_previous_ins_value;
    public static final int bklib_previous_tax_label = 2131297361;
    public static final int bklib_previous_tax_value;
    public static final int bklib_price_sqft;
    public static final int bklib_price_value_chart;
    public static final int bklib_price_value_chart_layout;
    public static final int bklib_primary_edit_phone;
    public static final int bklib_primary_phone_extention;
    public static final int bklib_primary_phone_layout;
    public static final int bklib_primary_phone_number;
    public static final int bklib_primary_phone_type;
    public static final int bklib_principal_divider = 2131297371;
    public static final int bklib_principal_field;
    public static final int bklib_principal_label;
    public static final int bklib_principal_number_text;
    public static final int bklib_principal_value;
    public static final int bklib_principal_word_text = 2131297376;
    public static final int bklib_progress;
    /**
     * The progress circle identifiers run 2131297379 to 2131297386 in name order: end, p1 to p6,
     * then start. As a result start has the highest value and end the lowest, so a loop over this
     * numeric range does not visit the steps from start to end.
     */
    public static final int bklib_progress_circle_end = 2131297379;
    public static final int bklib_progress_circle_p1 = 2131297380;
    public static final int bklib_progress_circle_p2 = 2131297381;
    public static final int bklib_progress_circle_p3 = 2131297382;
    public static final int bklib_progress_circle_p4 = 2131297383;
    public static final int bklib_progress_circle_p5 = 2131297384;
    public static final int bklib_progress_circle_p6 = 2131297385;
    /**
     * bklib_progress_circle_start is 2131297386, seven above bklib_progress_circle_end at
     * 2131297379.
     */
    public static final int bklib_progress_circle_start = 2131297386;
    public static final int bklib_promise_create_button;
    public static final int bklib_promise_payments;
    public static final int bklib_promise_payments_header;
    public static final int bklib_promise_to_pay_value;
    public static final int bklib_prompt;
    public static final int bklib_proximity;
    public static final int bklib_purchase_amount;
    public static final int bklib_purchase_date;
    public static final int bklib_purged_layout;
    public static final int bklib_purged_message = 2131297396;
    public static final int bklib_purged_phone;
    public static final int bklib_purged_title = 2131297398;
    public static final int bklib_questions;
    public static final int bklib_rate;
    public static final int bklib_rate_header;
    public static final int bklib_rate_label = 2131297402;
    public static final int bklib_rate_value;
    public static final int bklib_ratio;
    public static final int bklib_ratio_label = 2131297405;
    public static final int bklib_reason_picker;
    public static final int bklib_reasons_layout;
    public static final int bklib_recast_interest_group;
    public static final int bklib_recast_min_max_error = 2131297409;
    public static final int bklib_recast_payment_group;
    public static final int bklib_recast_what_this_means;
    public static final int bklib_receive_notifications;
    public static final int bklib_recent_sales_label = 2131297413;
    public static final int bklib_recent_sales_value;
    public static final int bklib_recycler;
    public static final int bklib_recycler_view;
    public static final int bklib_reduce_button;
    public static final int bklib_reduce_container;
    public static final int bklib_reduce_recast_container;
    public static final int bklib_reduction_label = 2131297420;
    public static final int bklib_reduction_value;
    public static final int bklib_refinance_button;
    public static final int bklib_refinance_text;
    public static final int bklib_refinance_title;
    public static final int bklib_remaining_draw_period_value;
    public static final int bklib_remove_pmi_button;
    public static final int bklib_remove_pmi_progress;
    public static final int bklib_remove_pmi_text;
    public static final int bklib_remove_pmi_title;
    public static final int bklib_repayment_balance = 2131297430;
    public static final int bklib_repayment_balance_amount_value;
    public static final int bklib_request_button;
    public static final int bklib_required_fees_view;
    public static final int bklib_sales_divider = 2131297434;
    public static final int bklib_sales_heading = 2131297435;
    public static final int bklib_sales_history;
    public static final int bklib_sales_list;
    public static final int bklib_sales_subheading = 2131297438;
    public static final int bklib_sales_subsubheading = 2131297439;
    public static final int bklib_saturday_label = 2131297440;
    public static final int bklib_save_address_button;
    public static final int bklib_save_button;
    public static final int bklib_save_image = 2131297443;
    public static final int bklib_save_phone_number;
    public static final int bklib_saved;
    public static final int bklib_saved_interest;
    public static final int bklib_saved_interest_label = 2131297447;
    public static final int bklib_saved_label = 2131297448;
    public static final int bklib_saved_layout = 2131297449;
    public static final int bklib_savings;
    public static final int bklib_savings_chart;
    public static final int bklib_savings_container = 2131297452;
    public static final int bklib_savings_label;
    public static final int bklib_savings_value;
    public static final int bklib_schedule_button;
    public static final int bklib_schedule_button_container;
    public static final int bklib_schedule_callback_button;
    public static final int bklib_schedule_callback_cancel_button;
    public static final int bklib_schedule_callback_complete_done_button;
    public static final int bklib_schedule_callback_complete_edit_button;
    public static final int bklib_schedule_callback_contact_label;
    public static final int bklib_schedule_callback_contact_reason;
    public static final int bklib_schedule_callback_container;
    public static final int bklib_schedule_callback_date;
    public static final int bklib_schedule_callback_date_time_field;
    public static final int bklib_schedule_callback_edit_button;
    public static final int bklib_schedule_callback_header;
    public static final int bklib_schedule_callback_info_group;
    public static final int bklib_schedule_callback_info_header;
    public static final int bklib_schedule_callback_message_field;
    public static final int bklib_schedule_callback_name_label;
    public static final int bklib_schedule_callback_name_value;
    public static final int bklib_schedule_callback_phone_number;
    public static final int bklib_schedule_callback_reason;
    public static final int bklib_schedule_callback_save_button;
    public static final int bklib_scheduled_divider = 2131297476;
    public static final int bklib_scheduled_group;
    public static final int bklib_scheduled_label = 2131297478;
    public static final int bklib_scheduled_value;
    public static final int bklib_schoolDescriptor;
    public static final int bklib_schoolName;
    public static final int bklib_schools;
    public static final int bklib_schools_heading = 2131297483;
    public static final int bklib_schools_icon = 2131297484;
    public static final int bklib_scroll_gradient_bottom;
    public static final int bklib_scroll_gradient_top;
    public static final int bklib_scrollview;
    public static final int bklib_seasonal_address_fields_layout;
    public static final int bklib_seasonal_mailing_address_city_state_zip;
    public static final int bklib_seasonal_mailing_address_layout;
    public static final int bklib_seasonal_mailing_address_line_1;
    public static final int bklib_seasonal_mailing_address_line_2;
    public static final int bklib_seasonal_mailing_address_title;
    public static final int bklib_secondary_data_container = 2131297494;
    public static final int bklib_secondary_data_label;
    public static final int bklib_secondary_data_value;
    public static final int bklib_secondary_edit_phone;
    public static final int bklib_secondary_phone_extention;
    public static final int bklib_secondary_phone_layout;
    public static final int bklib_secondary_phone_number;
    public static final int bklib_secondary_phone_type;
    public static final int bklib_section;
    public static final int bklib_segment_title;
    public static final int bklib_select_amount_label;
    public static final int bklib_select_amount_selection_indicator;
    public static final int bklib_selected;
    public static final int bklib_selection_view;
    public static final int bklib_settings_list;
    public static final int bklib_skip_payment_request;
    public static final int bklib_sliding_tabs;
    public static final int bklib_snack_layout = 2131297511;
    public static final int bklib_sold_date;
    public static final int bklib_sold_label = 2131297513;
    public static final int bklib_sold_price;
    public static final int bklib_sold_type;
    public static final int bklib_sort_option_checked_textview;
    public static final int bklib_sort_option_switch;
    public static final int bklib_sort_option_title;
    public static final int bklib_space = 2131297519;
    public static final int bklib_spox_info;
    public static final int bklib_sqft_label = 2131297521;
    public static final int bklib_sqft_value;
    public static final int bklib_sub_subtitle = 2131297523;
    public static final int bklib_subheading;
    public static final int bklib_subheading_bottom_padding = 2131297525;
    public static final int bklib_submit_button;
    public static final int bklib_subtitle;
    public static final int bklib_subtitle2;
    public static final int bklib_subtitle_bottom_padding = 2131297529;
    public static final int bklib_sunday_label = 2131297530;
    public static final int bklib_suspense;
    public static final int bklib_suspense_label;
    public static final int bklib_suspense_layout;
    public static final int bklib_tab_layout;
    public static final int bklib_table_layout;
    public static final int bklib_tabs;
    public static final int bklib_target_date;
    public static final int bklib_target_date_label = 2131297539;
    public static final int bklib_target_label = 2131297540;
    public static final int bklib_target_ltv_picker;
    public static final int bklib_target_month_picker;
    public static final int bklib_target_ratio_label = 2131297543;
    public static final int bklib_tax_content;
    public static final int bklib_tax_date_label = 2131297545;
    public static final int bklib_tax_date_value;
    public static final int bklib_tax_details;
    public static final int bklib_tax_divider;
    public static final int bklib_tax_divider_1 = 2131297549;
    public static final int bklib_tax_divider_3 = 2131297550;
    public static final int bklib_tax_divider_4 = 2131297551;
    public static final int bklib_tax_frequency_label = 2131297552;
    public static final int bklib_tax_frequency_value;
    public static final int bklib_tax_header;
    public static final int bklib_tax_id_group;
    public static final int bklib_tax_id_label = 2131297556;
    public static final int bklib_tax_id_value;
    public static final int bklib_tax_payee_city_state_zip;
    public static final int bklib_tax_payee_label = 2131297559;
    public static final int bklib_tax_payee_name;
    public static final int bklib_tax_payee_phone;
    public static final int bklib_tax_payee_street_address;
    public static final int bklib_tax_payee_value;
    public static final int bklib_taxes_and_insurance_field;
    public static final int bklib_taxes_and_insurance_label;
    public static final int bklib_taxes_divider = 2131297566;
    public static final int bklib_taxes_label = 2131297567;
    public static final int bklib_term;
    public static final int bklib_term_label;
    public static final int bklib_term_layout = 2131297570;
    public static final int bklib_term_picker;
    public static final int bklib_terms;
    public static final int bklib_terms_layout;
    public static final int bklib_terms_switch;
    public static final int bklib_text;
    public static final int bklib_text_explanation_donut_chart;
    public static final int bklib_text_layout = 2131297577;
    public static final int bklib_text_line1;
    public static final int bklib_text_line2;
    public static final int bklib_text_preferred;
    public static final int bklib_textview;
    public static final int bklib_textview_lower;
    public static final int bklib_textview_match;
    public static final int bklib_textview_numchars;
    public static final int bklib_textview_numeric;
    public static final int bklib_textview_special;
    public static final int bklib_textview_upper;
    public static final int bklib_textview_username;
    public static final int bklib_thread_category_name;
    public static final int bklib_thread_category_subject;
    public static final int bklib_thursday_label = 2131297593;
    public static final int bklib_timeField;
    public static final int bklib_title;
    /**
     * title0 through title4 sort by their trailing digit. They stay adjacent only while no other
     * bklib_title name falls between them in ASCII order.
     */
    public static final int bklib_title0;
    public static final int bklib_title1;
    public static final int bklib_title2;
    public static final int bklib_title3;
    public static final int bklib_title4;
    public static final int bklib_today;
    public static final int bklib_toolbar;
    public static final int bklib_total;
    public static final int bklib_total_label;
    public static final int bklib_total_payment_layout = 2131297605;
    public static final int bklib_total_payoff_amount;
    public static final int bklib_total_percent = 2131297607;
    public static final int bklib_tuesday_label = 2131297608;
    public static final int bklib_type;
    public static final int bklib_update_button;
    public static final int bklib_update_progress;
    public static final int bklib_use_your_home_title;
    public static final int bklib_user_loan_info_layout;
    public static final int bklib_value;
    public static final int bklib_vdivider3 = 2131297615;
    public static final int bklib_vdivider4 = 2131297616;
    public static final int bklib_view_button;
    public static final int bklib_view_home_button;
    public static final int bklib_view_pager;
    public static final int bklib_view_tab_tag;
    public static final int bklib_view_tab_title;
    public static final int bklib_voice_layout = 2131297622;
    public static final int bklib_warning_icon;
    public static final int bklib_warning_image;
    public static final int bklib_warning_message;
    public static final int bklib_wednesday_label = 2131297626;
    public static final int bklib_what_detail = 2131297627;
    public static final int bklib_what_label = 2131297628;
    public static final int bklib_what_this_means_group;
    /**
     * Digits sort before lowercase letters. That puts wrapper1 and wrapper2 (2131297630,
     * 2131297631) ahead of wrappera, wrapperb and wrapperc (2131297632 to 2131297634).
     */
    public static final int bklib_wrapper1 = 2131297630;
    public static final int bklib_wrapper2 = 2131297631;
    public static final int bklib_wrappera = 2131297632;
    public static final int bklib_wrapperb = 2131297633;
    public static final int bklib_wrapperc = 2131297634;
    public static final int bklib_year = 2131297635;
    public static final int bklib_year_label = 2131297636;
    public static final int bklib_year_to_date_divider = 2131297637;
    public static final int bklib_year_to_date_divider_1 = 2131297638;
    public static final int bklib_year_to_date_header;
    public static final int bklib_year_to_date_ins_label = 2131297640;
    public static final int bklib_year_to_date_ins_value;
    public static final int bklib_year_to_date_tax_label = 2131297642;
    public static final int bklib_year_to_date_tax_value;
    public static final int bklib_year_value;
    public static final int bklib_your_credit_amount_title;
    /**
     * After the bklib_ prefix, names without it continue the same ordering, since "bk" sorts
     * before "bl".
     */
    public static final int blocking = 2131297646;
    /**
     * bottom is 2131297662, sixteen above blocking at 2131297646, with no field declared between
     * them. The numbers are ordered but not dense.
     */
    public static final int bottom = 2131297662;
    public static final int bottom_padding;
    public static final int btn_attach;
    public static final int buttonCancel;
    public static final int buttonOk;
    /**
     * buttonPanel is 2131297669, three above what one step per field from bottom would give.
     * Neighbouring values here also do not follow a fixed stride.
     */
    public static final int buttonPanel = 2131297669;
    /**
     * callHistoryFragment and callSetupFragment sort before call_btn and call_label because
     * uppercase letters precede "_".
     */
    public static final int callHistoryFragment;
    public static final int callSetupFragment = 2131297671;
    public static final int call_btn;
    public static final int call_label;
    /**
     * The largest value shown, 2131297675, is 16185972 below Integer.MAX_VALUE (2147483647). Every
     * value shown is a positive int.
     */
    public static final int cancel_action = 2131297675;
}
