package com.valdatro.lsd.bklibrary;

// Integer ids of views, fragments and navigation actions.
public final class BklibResourceIds {
    /**
     * Values rise in step with the names' sorted order, where upper-case names come before
     * lower-case ones. For example, TOP_START at 2131296266 is followed by
     * accessibility_action_clickable_span at 2131296267.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * A field without a value is a blank final. Java requires it to get exactly one value while
     * the class is initialised. It is not a compile-time constant, so unlike TOP_END it cannot be
     * used as a switch case label or an annotation argument.
     */
    public static final int SMS_toggle;
    public static final int TOP_END = 2131296265;
    public static final int TOP_START = 2131296266;
    public static final int accessibility_action_clickable_span = 2131296267;
    /**
     * The numbered names sort as text, not as numbers: _1 is followed by _10 through _19 and only
     * then by _2. That is why accessibility_custom_action_19 holds 2131296279 and
     * accessibility_custom_action_2 holds the next value, 2131296280.
     */
    public static final int accessibility_custom_action_0 = 2131296268;
    public static final int accessibility_custom_action_1 = 2131296269;
    public static final int accessibility_custom_action_10 = 2131296270;
    public static final int accessibility_custom_action_11 = 2131296271;
    public static final int accessibility_custom_action_12 = 2131296272;
    public static final int accessibility_custom_action_13 = 2131296273;
    public static final int accessibility_custom_action_14 = 2131296274;
    public static final int accessibility_custom_action_15 = 2131296275;
    public static final int accessibility_custom_action_16 = 2131296276;
    public static final int accessibility_custom_action_17 = 2131296277;
    public static final int accessibility_custom_action_18 = 2131296278;
    public static final int accessibility_custom_action_19 = 2131296279;
    /**
     * This name comes after _19 in text order, so it holds 2131296280, one past
     * accessibility_custom_action_19, not one past accessibility_custom_action_1.
     */
    public static final int accessibility_custom_action_2 = 2131296280;
    public static final int accessibility_custom_action_20 = 2131296281;
    public static final int accessibility_custom_action_21 = 2131296282;
    public static final int accessibility_custom_action_22 = 2131296283;
    public static final int accessibility_custom_action_23 = 2131296284;
    public static final int accessibility_custom_action_24 = 2131296285;
    public static final int accessibility_custom_action_25 = 2131296286;
    public static final int accessibility_custom_action_26 = 2131296287;
    public static final int accessibility_custom_action_27 = 2131296288;
    public static final int accessibility_custom_action_28 = 2131296289;
    public static final int accessibility_custom_action_29 = 2131296290;
    public static final int accessibility_custom_action_3 = 2131296291;
    public static final int accessibility_custom_action_30 = 2131296292;
    public static final int accessibility_custom_action_31 = 2131296293;
    public static final int accessibility_custom_action_4 = 2131296294;
    public static final int accessibility_custom_action_5 = 2131296295;
    public static final int accessibility_custom_action_6 = 2131296296;
    public static final int accessibility_custom_action_7 = 2131296297;
    public static final int accessibility_custom_action_8 = 2131296298;
    public static final int accessibility_custom_action_9 = 2131296299;
    /**
     * action0 is 2131296302, three past accessibility_custom_action_9 at 2131296299, though no
     * declaration lies between them. Numbers are therefore not simply the previous value plus one.
     */
    public static final int action0 = 2131296302;
    /**
     * Navigation action ids share one number range with view and destination ids. For example,
     * action_bar at 2131296308 sits among them, so a value must not be repeated anywhere in this
     * class.
     */
    public static final int action_autoPayEnrollFragment_to_autoPayConfirmedFragment;
    public static final int action_autoPayEnrollFragment_to_paymentMethodFragment;
    public static final int action_autoPayFragment_to_autoPayEnrollFragment;
    public static final int action_bar = 2131296308;
    public static final int action_bar_activity_content = 2131296309;
    public static final int action_bar_container = 2131296310;
    public static final int action_bar_root = 2131296311;
    public static final int action_bar_spinner = 2131296312;
    public static final int action_bar_subtitle = 2131296313;
    public static final int action_bar_title = 2131296314;
    public static final int action_billingCenterFragment_to_loanAllPaymentsFragment;
    public static final int action_billingCenterFragment_to_lossMitContactFragment;
    public static final int action_billingCenterFragment_to_payoffQuoteFragment;
    public static final int action_billingCenterFragment_to_promiseToPayFragment;
    public static final int action_callHistoryFragment_to_callSetupFragment;
    public static final int action_contactInfoFragment_to_contactInfoUpdateFragment;
    public static final int action_container = 2131296326;
    public static final int action_context_bar = 2131296327;
    public static final int action_disasterDetailFragment_to_disasterExtCancellationReasonsFragment;
    public static final int action_disasterLoanSelection_to_disasterDetailFragment;
    public static final int action_disasterLoanSelection_to_disasterIneligibleFragment;
    public static final int action_disasterLoanSelection_to_disasterProgressFragment;
    public static final int action_disasterLoanSelection_to_disasterRequestFragment;
    public static final int action_disasterRequestFragment_to_disasterDetailFragment;
    public static final int action_disasterRequestFragment_to_disasterLearnMoreFragment;
    public static final int action_disasterRequestFragment_to_disasterProgressFragment;
    public static final int action_divider = 2131296336;
    public static final int action_documentCenterCategoryFragment_to_documentCenterListFragment;
    public static final int action_documentCenterCategoryFragment_to_documentDeliveryListFragment;
    /**
     * There are two fields between action_divider at 2131296336 and this one at 2131296339. Here
     * the gap matches one step per name, but that does not hold everywhere. For example,
     * action_global_callHistoryFragment at 2131296346 follows this one with three fields between
     * them, not five.
     */
    public static final int action_documentCenterListFragment_to_documentWebViewFragment = 2131296339;
    public static final int action_documentDeliveryListFragment_to_documentDeliveryUpdateFragment;
    public static final int action_global_autoPayEnrollFragment;
    public static final int action_global_autoPayFragment;
    public static final int action_global_callHistoryFragment = 2131296346;
    public static final int action_global_homeEquityFragment;
    public static final int action_global_learnMoreFragment;
    public static final int action_global_learningCenterDetailFragment;
    public static final int action_global_lossMitContactFragment;
    public static final int action_global_newsCardDetailFragment;
    public static final int action_global_newsCardListFragment;
    public static final int action_global_payFragment;
    public static final int action_global_paymentMethodFragment;
    public static final int action_global_reducePaymentsFragment;
    public static final int action_global_refinanceLearnFragment;
    public static final int action_global_suspenseBalanceLearnMoreFragment;
    public static final int action_global_webViewFragment = 2131296359;
    public static final int action_homeEquityFragment_to_lineOfCreditLearnFragment;
    public static final int action_homeLandingFragment_to_homeQuickStartFragment;
    public static final int action_homeLandingFragment_to_homeValueFragment;
    public static final int action_homeQuickStartFragment_to_homeEquityFragment;
    public static final int action_homeQuickStartFragment_to_reducePaymentsFragment = 2131296364;
    public static final int action_homeQuickStartFragment_to_saveMoneyFragment;
    public static final int action_homeValueFragment_to_homeEquityFragment;
    public static final int action_homeValueFragment_to_reducePaymentsFragment = 2131296367;
    public static final int action_homeValueFragment_to_saveMoneyFragment;
    public static final int action_image = 2131296369;
    public static final int action_learningCenterFragment_to_learningCenterSectionFragment;
    public static final int action_learningCenterSectionFragment_to_learningCenterDetailFragment;
    public static final int action_loanFragment_to_amortizationDetailsFragment;
    public static final int action_loanFragment_to_homeEquityLineOfCreditFragment;
    public static final int action_loanFragment_to_homeEquityOptionalCoverageFragment;
    public static final int action_loanFragment_to_loanAllPaymentsFragment;
    public static final int action_loanFragment_to_optionalCoverageMortgageFragment;
    public static final int action_loanFragment_to_requestRemovePmiFragment;
    public static final int action_loanFragment_to_taxesAndInsuranceDetailsFragment;
    public static final int action_loanLandingFragment_to_billingCenterFragment;
    public static final int action_loanLandingFragment_to_loanFragment;
    public static final int action_loanLandingFragment_to_manageLoanFragment;
    public static final int action_lossMitContactFragment_to_scheduleCallbackFragment;
    public static final int action_mainFragment_to_callHistoryFragment;
    public static final int action_mainFragment_to_changePasswordFragment;
    public static final int action_mainFragment_to_dashboardBannerDetailFragment;
    public static final int action_mainFragment_to_disasterDetailFragment;
    public static final int action_mainFragment_to_disasterIneligibleFragment;
    public static final int action_mainFragment_to_disasterLoanSelection;
    public static final int action_mainFragment_to_disasterProgressFragment;
    public static final int action_mainFragment_to_disasterRequestFragment;
    public static final int action_mainFragment_to_homeLandingFragment;
    public static final int action_mainFragment_to_learningCenterSectionFragment;
    public static final int action_mainFragment_to_loanLandingFragment;
    public static final int action_mainFragment_to_manageMyLoansFragment;
    public static final int action_mainFragment_to_marketFragment;
    public static final int action_mainFragment_to_myHomesFragment;
    public static final int action_mainFragment_to_verifyEmailFragment;
    public static final int action_mainFragment_to_verifyPhoneFragment;
    public static final int action_mainFragment_to_verifyTypeFragment;
    public static final int action_manageLoanFragment_to_loanAllPaymentsFragment;
    public static final int action_manageLoanFragment_to_manageLoanInformation;
    public static final int action_manageLoanFragment_to_removePmiFragment = 2131296410;
    public static final int action_manageLoanFragment_to_requestRemovePmiFragment;
    public static final int action_manageLoanFragment_to_viewDisclosuresFragment;
    public static final int action_manageLoanInformation_to_manageLoanInformationEditAddress;
    public static final int action_manageLoanInformation_to_manageLoanInformationEditEmailAddress;
    public static final int action_manageLoanInformation_to_manageLoanInformationEditPhone;
    public static final int action_marketFragment_to_comparablesFragment;
    public static final int action_marketFragment_to_schoolsFragment;
    public static final int action_marketFragment_to_transactionHistoryFragment;
    public static final int action_menu_divider = 2131296419;
    public static final int action_menu_presenter = 2131296420;
    public static final int action_messageCenterFragment_to_messageThreadFragment;
    public static final int action_messageCenterFragment_to_messageThreadNewMessageFragment;
    public static final int action_mode_bar = 2131296423;
    public static final int action_mode_bar_stub = 2131296424;
    public static final int action_mode_close_button = 2131296425;
    public static final int action_payFragment_to_autoPayEnrollFragment;
    public static final int action_payFragment_to_autoPayFragment;
    public static final int action_payFragment_to_extraPrincipalFragment;
    public static final int action_payFragment_to_paymentDateFragment;
    public static final int action_payFragment_to_paymentMethodFragment;
    public static final int action_payFragment_to_verifyPaymentFragment;
    public static final int action_payFragment_to_verifyRepaymentFragment;
    public static final int action_paymentMethodFragment_to_paymentMethodDetailFragment;
    public static final int action_payoffQuoteFragment_to_payoffGenerateQuoteFragment;
    public static final int action_scheduleCallbackFragment_to_scheduleCallbackCompleteFragment;
    public static final int action_settingsFragment_to_contactInfoFragment;
    public static final int action_settingsFragment_to_contactUsFragment;
    public static final int action_settingsFragment_to_documentCenter;
    public static final int action_settingsFragment_to_learningCenterFragment = 2131296442;
    public static final int action_settingsFragment_to_messageCenterFragment;
    public static final int action_settingsFragment_to_notificationsFragment;
    public static final int action_text = 2131296447;
    public static final int action_verifyAnotherFragment_to_verifyEmailFragment;
    public static final int action_verifyAnotherFragment_to_verifyPhoneFragment;
    public static final int action_verifyConfirmFragment_to_verifyAnotherFragment;
    public static final int action_verifyEmailFragment_to_verifyConfirmFragment;
    public static final int action_verifyPaymentFragment_to_paymentConfirmedDialog;
    public static final int action_verifyPaymentFragment_to_paymentConfirmedFragment = 2131296455;
    public static final int action_verifyPhoneFragment_to_verifyPhoneTypeFragment;
    public static final int action_verifyPhoneTypeFragment_to_verifyConfirmFragment;
    public static final int action_verifyRepaymentFragment_to_repaymentConfirmedFragment;
    public static final int action_verifyTypeFragment_to_verifyEmailFragment;
    public static final int action_verifyTypeFragment_to_verifyPhoneFragment;
    public static final int action_viewDisclosuresFragment_to_disclosureDetailFragment;
    public static final int actions = 2131296465;
    public static final int activity_chooser_view_content = 2131296466;
    public static final int add = 2131296467;
    public static final int add_attachment_layout;
    public static final int adjust_height = 2131296469;
    public static final int adjust_width = 2131296470;
    public static final int agreement_label;
    public static final int alertTitle = 2131296472;
    public static final int alert_layout;
    public static final int alerts_and_notifications_header;
    public static final int alerts_notifications_group;
    /**
     * Destination ids such as this one are mixed in alphabetically with view ids like
     * amount_due_label at 2131296479, one above. Where a field sits in this list follows only its
     * name, not what kind of object it identifies.
     */
    public static final int amortizationDetailsFragment = 2131296478;
    public static final int amount_due_label = 2131296479;
    public static final int amu_text = 2131296480;
    public static final int arrow;
    public static final int async = 2131296482;
    public static final int attachment_info_layout;
    public static final int attachment_layout;
    public static final int auto = 2131296485;
    /**
     * autoPayConfirmedFragment, autoPayEnrollFragment and autoPayFragment hold three consecutive
     * values, 2131296486 to 2131296488, only because no other name sorts between them.
     */
    public static final int autoPayConfirmedFragment = 2131296486;
    public static final int autoPayEnrollFragment = 2131296487;
    public static final int autoPayFragment = 2131296488;
    public static final int autpay_enrollment_group;
    public static final int back_Btn;
    public static final int barrier;
    public static final int barrier3 = 2131296492;
    public static final int billingCenterFragment;
    public static final int bklibContainerLayout = 2131296495;
    public static final int bklibMedianAgeChart;
    public static final int bklibMedianIncomeChart;
    public static final int bklib_account_name;
    public static final int bklib_acre_label = 2131296499;
    public static final int bklib_acre_value;
    public static final int bklib_action_add;
    public static final int bklib_action_cancel;
    public static final int bklib_action_manage = 2131296503;
    public static final int bklib_action_select;
    public static final int bklib_action_send;
    public static final int bklib_action_sort_menu;
    public static final int bklib_add_email_address;
    public static final int bklib_add_phone_number_button;
    public static final int bklib_add_seasonal_address_button;
    public static final int bklib_add_to_autopay_button;
    public static final int bklib_add_to_payment_button;
    public static final int bklib_additional_amount_tile_container;
    public static final int bklib_additional_escrow_container;
    public static final int bklib_additional_escrow_label = 2131296514;
    public static final int bklib_additional_fees_view;
    public static final int bklib_additional_info_parent;
    public static final int bklib_address;
    public static final int bklib_address_bar = 2131296518;
    public static final int bklib_address_button;
    public static final int bklib_address_label;
    public static final int bklib_address_title;
    public static final int bklib_afterword;
    public static final int bklib_alert_back_click;
    public static final int bklib_alert_center_click;
    public static final int bklib_alert_chevron_left;
    public static final int bklib_alert_chevron_right;
    public static final int bklib_alert_dialog_content = 2131296527;
    public static final int bklib_alert_header;
    public static final int bklib_alert_icon;
    public static final int bklib_alert_icon_frame;
    public static final int bklib_alert_layout;
    public static final int bklib_alert_message_counter;
    public static final int bklib_alert_next_click;
    public static final int bklib_alert_text;
    public static final int bklib_alert_view_pager;
    public static final int bklib_all_fields_required;
    public static final int bklib_amount;
    public static final int bklib_amount_due_view;
    public static final int bklib_amount_input_layout = 2131296539;
    public static final int bklib_amount_label;
    public static final int bklib_amount_promised;
    public static final int bklib_autopay_button;
    public static final int bklib_autopay_enroll_amount_label = 2131296543;
    public static final int bklib_autopay_enroll_amount_value;
    public static final int bklib_autopay_enroll_date_container;
    public static final int bklib_autopay_enroll_date_label = 2131296546;
    public static final int bklib_autopay_enroll_date_message;
    public static final int bklib_autopay_enroll_date_value;
    public static final int bklib_autopay_enroll_draft_date_container;
    public static final int bklib_autopay_enroll_draft_date_label = 2131296550;
    public static final int bklib_autopay_enroll_draft_date_value;
    public static final int bklib_autopay_enroll_enroll_button;
    public static final int bklib_autopay_enroll_next_draft_date_container = 2131296553;
    public static final int bklib_autopay_enroll_next_draft_date_label;
    public static final int bklib_autopay_enroll_next_draft_date_value;
    public static final int bklib_autopay_enroll_payment_method_container;
    public static final int bklib_autopay_enroll_payment_method_label = 2131296557;
    public static final int bklib_autopay_enroll_payment_method_value;
    public static final int bklib_autopay_enroll_principal_label = 2131296559;
    public static final int bklib_autopay_enroll_principal_value;
    public static final int bklib_autopay_enroll_questions;
    public static final int bklib_autopay_enroll_remove_button;
    public static final int bklib_autopay_enroll_terms;
    public static final int bklib_autopay_enroll_terms_switch;
    public static final int bklib_autopay_enroll_update_button;
    public static final int bklib_autopay_layout;
    public static final int bklib_autopay_loading;
    public static final int bklib_autopay_payments_message_layout = 2131296568;
    public static final int bklib_autopay_status = 2131296569;
    public static final int bklib_autopay_top_layout = 2131296570;
    public static final int bklib_autopay_total_label = 2131296571;
    public static final int bklib_autopay_total_value;
    public static final int bklib_available_credit_amount;
    public static final int bklib_avm_chart_high_value;
    public static final int bklib_avm_chart_low_value;
    public static final int bklib_avm_chart_pill = 2131296576;
    public static final int bklib_avm_group;
    public static final int bklib_back;
    public static final int bklib_balance;
    public static final int bklib_balance1;
    public static final int bklib_balance2;
    public static final int bklib_balance_label;
    /**
     * bklib_balance_label1 and bklib_balance_label2 sit at 2131296583 and 2131296584, while
     * bklib_balance1 and bklib_balance2 above carry no value. Names that differ only by a trailing
     * digit do not all share the same kind of declaration.
     */
    public static final int bklib_balance_label1 = 2131296583;
    public static final int bklib_balance_label2 = 2131296584;
    public static final int bklib_balance_layout;
    public static final int bklib_balance_value;
    public static final int bklib_bar_legend;
    public static final int bklib_bar_legend_1 = 2131296588;
    public static final int bklib_bar_legend_2;
    public static final int bklib_barrier_bottom = 2131296590;
    public static final int bklib_baths;
    public static final int bklib_baths_label = 2131296592;
    public static final int bklib_baths_value;
    public static final int bklib_beds;
    public static final int bklib_beds_label = 2131296595;
    public static final int bklib_beds_value;
    public static final int bklib_bill_current;
    public static final int bklib_bill_current_amount;
    public static final int bklib_bill_current_button;
    public static final int bklib_bill_current_info;
    public static final int bklib_bill_current_label = 2131296601;
    public static final int bklib_bill_next;
    public static final int bklib_bill_next_amount;
    public static final int bklib_bill_next_info;
    public static final int bklib_bill_next_label = 2131296605;
    public static final int bklib_bill_other;
    public static final int bklib_bill_other_button;
    public static final int bklib_bill_other_info = 2131296608;
    public static final int bklib_bill_other_label = 2131296609;
    public static final int bklib_bill_prior;
    public static final int bklib_bill_prior_amount;
    public static final int bklib_bill_prior_button;
    public static final int bklib_bill_prior_info = 2131296613;
    public static final int bklib_bill_prior_label = 2131296614;
    public static final int bklib_bill_total;
    public static final int bklib_bill_total_amount;
    public static final int bklib_bill_total_button;
    public static final int bklib_bill_total_info;
    public static final int bklib_bill_total_label = 2131296619;
    public static final int bklib_bill_view;
    public static final int bklib_black_out_container;
    public static final int bklib_black_out_content;
    public static final int bklib_black_out_icon = 2131296623;
    public static final int bklib_body;
    public static final int bklib_borrower_label = 2131296625;
    public static final int bklib_borrower_names;
    public static final int bklib_bottom_divider = 2131296627;
    public static final int bklib_breakDown_label;
    public static final int bklib_breakdown;
    public static final int bklib_breakdown_container;
    public static final int bklib_button;
    public static final int bklib_button_action;
    public static final int bklib_button_back;
    public static final int bklib_button_container;
    public static final int bklib_button_download_pdf;
    public static final int bklib_button_group;
    public static final int bklib_button_layout = 2131296637;
    public static final int bklib_button_learn_more;
    public static final int bklib_button_save;
    public static final int bklib_call_button;
    public static final int bklib_cancel_button;
    public static final int bklib_card1;
    public static final int bklib_card2;
    public static final int bklib_card_layout = 2131296644;
    public static final int bklib_card_payoff_reason;
    public static final int bklib_card_scrollview = 2131296646;
    public static final int bklib_card_target_date;
    public static final int bklib_center_layout = 2131296648;
    public static final int bklib_chart_divider;
    public static final int bklib_chart_group;
    public static final int bklib_chart_layout;
    public static final int bklib_chart_space = 2131296652;
    public static final int bklib_chart_title;
    public static final int bklib_chevron;
    public static final int bklib_clear_payment_text;
    public static final int bklib_combined_principle_balance;
    public static final int bklib_combined_principle_value;
    public static final int bklib_compare;
    public static final int bklib_confimation_value;
    public static final int bklib_confirm;
    public static final int bklib_confirm_button;
    public static final int bklib_confirmation_label;
    public static final int bklib_confirmation_number;
    public static final int bklib_contact_info;
    public static final int bklib_contact_us;
    public static final int bklib_container;
    public static final int bklib_container_layout;
    public static final int bklib_content;
    public static final int bklib_content_container;
    public static final int bklib_copy;
    public static final int bklib_count;
    public static final int bklib_currency_label;
    public static final int bklib_current_draft_amount_label = 2131296674;
    public static final int bklib_current_draft_amount_value;
    public static final int bklib_current_draft_container = 2131296676;
    public static final int bklib_current_draft_draft_date = 2131296677;
    public static final int bklib_current_draft_draft_date_value;
    public static final int bklib_current_draft_edit_button;
    public static final int bklib_current_draft_method_label = 2131296680;
    public static final int bklib_current_draft_method_value;
    public static final int bklib_current_draft_principal_label = 2131296682;
    public static final int bklib_current_draft_principal_value;
    public static final int bklib_current_draft_scheduled_date = 2131296684;
    public static final int bklib_current_draft_scheduled_date_value;
    public static final int bklib_current_equity;
    public static final int bklib_current_equity_group;
    public static final int bklib_current_equity_label = 2131296688;
    /**
     * Despite its wording, this is one more id in the same sequence, 2131296689, one past
     * bklib_current_equity_label at 2131296688.
     */
    public static final int bklib_current_equity_label_bottom_padding = 2131296689;
    public static final int bklib_current_loan_balance;
    public static final int bklib_current_loan_balance_container = 2131296691;
    public static final int bklib_current_password_label;
    public static final int bklib_custom_amount_view;
    public static final int bklib_custom_make_payment_text;
    public static final int bklib_dashboard_banner;
    public static final int bklib_dashboard_banner_layout;
    public static final int bklib_dashboard_banner_title;
    public static final int bklib_dashboard_disaster_card_launcher;
    public static final int bklib_dashboard_disaster_layout;
    public static final int bklib_dashboard_news_card_launcher;
    public static final int bklib_dashboard_news_layout;
    public static final int bklib_dashboard_scrollview;
    public static final int bklib_date;
    public static final int bklib_date_chevron = 2131296704;
    public static final int bklib_date_picker;
    public static final int bklib_day;
    /**
     * bklib_day_1 to bklib_day_4 hold the consecutive values 2131296707 to 2131296710. A new name
     * such as bklib_day_10 would sort between bklib_day_1 and bklib_day_2 in this text order, so
     * the run is consecutive only while no such name exists.
     */
    public static final int bklib_day_1 = 2131296707;
    public static final int bklib_day_2 = 2131296708;
    public static final int bklib_day_3 = 2131296709;
    public static final int bklib_day_4 = 2131296710;
}
