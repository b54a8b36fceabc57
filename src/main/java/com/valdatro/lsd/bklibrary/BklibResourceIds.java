/*
 * Holds a table of int numbers in public static final fields and nothing else, so callers just
 * read a field by name. A field with a literal in its declaration is a constant variable, and the
 * compiler copies its value into each class that reads it. A field declared bare is a blank final
 * that the static block at the end sets once, when the class is first initialized. As the
 * neighbouring values traced below show, the numbers climb with the field names compared character
 * by character, so each bare field's value fills a gap between its neighbours.
 */
package com.valdatro.lsd.bklibrary;

// Integer ids of views, fragments and navigation actions.
public final class BklibResourceIds {
    /**
     * Uppercase names take the lowest numbers because capital letters sort below lowercase ones by
     * character code. BOTTOM_END and BOTTOM_START are one apart because 'E' sorts before 'S'.
     * SMS_toggle, declared much further down, holds 2131296263, which falls between BOTTOM_START
     * and TOP_END, so where a field is declared says nothing about its value.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * A constant variable's literal is copied into every class compiled against it. Changing
     * 2131296265 therefore reaches a caller only when that caller is recompiled; until then the
     * caller keeps passing the old number, with no build error to show it.
     */
    public static final int TOP_END = 2131296265;
    public static final int TOP_START = 2131296266;
    /**
     * Numbers this large still fit a Java int, whose maximum is 2147483647, so 2131296267 leaves a
     * margin of 16187380. Changing a field's type to long would break every caller that passes it
     * where an int is expected, so the int type is part of what callers rely on.
     */
    public static final int accessibility_action_clickable_span = 2131296267;
    /**
     * The thirty-two fields from accessibility_custom_action_0 to _31 hold 2131296268 through
     * 2131296299, ordered by their names as text rather than by the number in them. _0 gets
     * 2131296268, _1 gets 2131296269 and _10 gets 2131296270. Adding 2 to _0's value therefore
     * gives _10's number, not _2's.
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
     * The suffix 2 comes only after the whole run _10 to _19 (2131296270 to 2131296279). _20 to
     * _29 then take 2131296281 to 2131296290.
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
    /**
     * _3 lands at 2131296291, after _29, and is followed by _30 (2131296292) and _31 (2131296293).
     * The single digits _4 to _9 end the run at 2131296294 to 2131296299, so no single offset from
     * _0 maps every suffix to its field.
     */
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
     * action0 holds 2131296302, three above accessibility_custom_action_9. It comes ahead of every
     * action_ name because '0' (48) is below '_' (95). The three autoPay actions declared near the
     * end take 2131296305 to 2131296307, the numbers just before action_bar.
     */
    public static final int action0 = 2131296302;
    /**
     * action_bar through action_bar_title run without a break from 2131296308 to 2131296314. The
     * four action_billingCenterFragment_ fields declared at the end continue at 2131296315 to
     * 2131296318, so the numbering treats both parts of the declarations as one list.
     */
    public static final int action_bar = 2131296308;
    public static final int action_bar_activity_content = 2131296309;
    public static final int action_bar_container = 2131296310;
    public static final int action_bar_root = 2131296311;
    public static final int action_bar_spinner = 2131296312;
    public static final int action_bar_subtitle = 2131296313;
    public static final int action_bar_title = 2131296314;
    /**
     * action_callHistoryFragment_to_callSetupFragment (2131296322) and
     * action_contactInfoFragment_to_contactInfoUpdateFragment (2131296325) are declared at the end
     * but sit just below action_container's 2131296326. 'contac' sorts before 'contai' because 'c'
     * is below 'i', and 'container' sorts before 'context', which takes 2131296327.
     */
    public static final int action_container = 2131296326;
    public static final int action_context_bar = 2131296327;
    /**
     * The eight disaster actions declared at the end hold 2131296328 to 2131296335, between
     * action_context_bar and action_divider. The two documentCenterCategory actions then take
     * 2131296337 and 2131296338, because 'di' sorts before 'do'.
     */
    public static final int action_divider = 2131296336;
    /**
     * 2131296339 follows the documentCenterCategory actions because 'Ca' sorts before 'Li'. It
     * comes before action_documentDeliveryListFragment_to_documentDeliveryUpdateFragment
     * (2131296340) because 'C' is below 'D'.
     */
    public static final int action_documentCenterListFragment_to_documentWebViewFragment = 2131296339;
    /**
     * The action_global_ fields are split across the declarations. autoPayEnroll and autoPay, at
     * 2131296343 and 2131296344, are declared at the end; this one holds 2131296346. The eleven
     * end-block fields from homeEquity to suspenseBalanceLearnMore fill 2131296347 to 2131296357.
     */
    public static final int action_global_callHistoryFragment = 2131296346;
    /**
     * action_global_webViewFragment closes the action_global_ group, since 'w' sorts after 's'. A
     * reader gets the same int from either kind of declaration, so the value alone does not show
     * whether a field is a constant variable.
     */
    public static final int action_global_webViewFragment = 2131296359;
    /**
     * Four actions declared at the end come just before this field's 2131296364:
     * homeEquityFragment_to_lineOfCreditLearnFragment (2131296360), the two homeLandingFragment
     * actions (2131296361, 2131296362) and homeQuickStartFragment_to_homeEquityFragment
     * (2131296363). homeQuickStartFragment_to_saveMoneyFragment follows at 2131296365, because 'r'
     * sorts before 's'.
     */
    public static final int action_homeQuickStartFragment_to_reducePaymentsFragment = 2131296364;
    /**
     * The two other homeValueFragment actions, _to_homeEquityFragment (2131296366) and
     * _to_saveMoneyFragment (2131296368), are declared at the end and fall on either side of
     * 2131296367. Together the three follow the name order homeEquity, reducePayments, saveMoney.
     */
    public static final int action_homeValueFragment_to_reducePaymentsFragment = 2131296367;
    /**
     * action_image holds 2131296369, one above action_homeValueFragment_to_saveMoneyFragment. The
     * learningCenter, loanFragment, loanLanding, lossMit, mainFragment and manageLoan actions
     * declared at the end continue from 2131296370 up to 2131296408.
     */
    public static final int action_image = 2131296369;
    /**
     * The static block sets this blank final to 2131296409, one below
     * action_manageLoanFragment_to_removePmiFragment. Java requires it to be assigned exactly once
     * in a static initializer. Other classes read it at run time instead of copying it at compile
     * time, so a new value there reaches them without recompiling them.
     */
    public static final int action_manageLoanFragment_to_manageLoanInformation;
    /**
     * This field is a constant variable even though the fields around it are blank finals, so it
     * is the only one of its group that can serve as a switch case label or an annotation value. A
     * case label naming action_manageLoanFragment_to_manageLoanInformation would not compile,
     * because a blank final is not a constant expression.
     */
    public static final int action_manageLoanFragment_to_removePmiFragment = 2131296410;
    /**
     * The static block sets this field to 2131296411. The first time another class reads a blank
     * final like this one, BklibResourceIds is initialized and its static block runs. Reading a
     * constant variable does not trigger that, because the compiler has already placed the number
     * in the reader.
     */
    public static final int action_manageLoanFragment_to_requestRemovePmiFragment;
    public static final int action_manageLoanFragment_to_viewDisclosuresFragment;
    /**
     * The three action_manageLoanInformation_to_ fields get 2131296413, 2131296414 and 2131296415
     * in the order EditAddress, EditEmailAddress, EditPhone, since 'A' sorts before 'E' and 'E'
     * before 'P'.
     */
    public static final int action_manageLoanInformation_to_manageLoanInformationEditAddress;
    public static final int action_manageLoanInformation_to_manageLoanInformationEditEmailAddress;
    public static final int action_manageLoanInformation_to_manageLoanInformationEditPhone;
    /**
     * The static block gives the comparables, schools and transactionHistory actions 2131296416 to
     * 2131296418, so action_menu_divider's literal 2131296419 follows with no gap. Each number is
     * written out rather than worked out from a position, so removing one field leaves the others'
     * values as they are.
     */
    public static final int action_marketFragment_to_comparablesFragment;
    public static final int action_marketFragment_to_schoolsFragment;
    public static final int action_marketFragment_to_transactionHistoryFragment;
    /**
     * action_menu_divider and action_menu_presenter hold 2131296419 and 2131296420. 'men' sorts
     * after 'mar' and before 'mes', which is why the two messageCenter blanks get 2131296421 and
     * 2131296422.
     */
    public static final int action_menu_divider = 2131296419;
    public static final int action_menu_presenter = 2131296420;
    public static final int action_messageCenterFragment_to_messageThreadFragment;
    public static final int action_messageCenterFragment_to_messageThreadNewMessageFragment;
    /**
     * action_mode_bar, action_mode_bar_stub and action_mode_close_button hold 2131296423 to
     * 2131296425. The first action_payFragment_ blank is 2131296429, so the numbers jump by four
     * at this point.
     */
    public static final int action_mode_bar = 2131296423;
    public static final int action_mode_bar_stub = 2131296424;
    public static final int action_mode_close_button = 2131296425;
    /**
     * The static block gives the seven action_payFragment_to_ fields 2131296429 to 2131296435, in
     * the order autoPayEnroll, autoPay, extraPrincipal, paymentDate, paymentMethod, verifyPayment,
     * verifyRepayment. 'autoPayE' sorts before 'autoPayF', so the longer name gets the lower
     * number.
     */
    public static final int action_payFragment_to_autoPayEnrollFragment;
    public static final int action_payFragment_to_autoPayFragment;
    public static final int action_payFragment_to_extraPrincipalFragment;
    public static final int action_payFragment_to_paymentDateFragment;
    public static final int action_payFragment_to_paymentMethodFragment;
    public static final int action_payFragment_to_verifyPaymentFragment;
    public static final int action_payFragment_to_verifyRepaymentFragment;
    /**
     * These three blanks take 2131296436, 2131296437 and 2131296438. 'paym' sorts before 'payo',
     * and both sort before 'sc'.
     */
    public static final int action_paymentMethodFragment_to_paymentMethodDetailFragment;
    public static final int action_payoffQuoteFragment_to_payoffGenerateQuoteFragment;
    public static final int action_scheduleCallbackFragment_to_scheduleCallbackCompleteFragment;
    /**
     * The settings actions use both forms. contactInfo, contactUs and documentCenter get
     * 2131296439 to 2131296441 from the static block, learningCenterFragment keeps the literal
     * 2131296442, and messageCenter and notifications get 2131296443 and 2131296444. 'contactI'
     * precedes 'contactU' because 'I' (73) is below 'U' (85).
     */
    public static final int action_settingsFragment_to_contactInfoFragment;
    public static final int action_settingsFragment_to_contactUsFragment;
    public static final int action_settingsFragment_to_documentCenter;
    public static final int action_settingsFragment_to_learningCenterFragment = 2131296442;
    public static final int action_settingsFragment_to_messageCenterFragment;
    public static final int action_settingsFragment_to_notificationsFragment;
    /**
     * action_text holds 2131296447, three above the last settings action. The two verifyAnother
     * blanks continue at 2131296448 and 2131296449.
     */
    public static final int action_text = 2131296447;
    public static final int action_verifyAnotherFragment_to_verifyEmailFragment;
    public static final int action_verifyAnotherFragment_to_verifyPhoneFragment;
    /**
     * verifyConfirm_to_verifyAnother gets 2131296452 and verifyEmail_to_verifyConfirm gets
     * 2131296453, both from the static block. 'Con' sorts before 'Ema', as the two numbers show.
     */
    public static final int action_verifyConfirmFragment_to_verifyAnotherFragment;
    public static final int action_verifyEmailFragment_to_verifyConfirmFragment;
    /**
     * These two names differ only in their last word. 'D' sorts before 'F', so the Dialog blank
     * gets 2131296454 and the Fragment field keeps its literal 2131296455. Nothing in this class
     * ties the pair together, so a caller has to name the one it means.
     */
    public static final int action_verifyPaymentFragment_to_paymentConfirmedDialog;
    public static final int action_verifyPaymentFragment_to_paymentConfirmedFragment = 2131296455;
    /**
     * action_verifyPhoneFragment_to_verifyPhoneTypeFragment (2131296456) comes before
     * action_verifyPhoneTypeFragment_to_verifyConfirmFragment (2131296457) because 'PhoneF' sorts
     * before 'PhoneT'. verifyRepayment follows at 2131296458.
     */
    public static final int action_verifyPhoneFragment_to_verifyPhoneTypeFragment;
    public static final int action_verifyPhoneTypeFragment_to_verifyConfirmFragment;
    public static final int action_verifyRepaymentFragment_to_repaymentConfirmedFragment;
    /**
     * The two verifyType blanks take 2131296460 and 2131296461, and
     * action_viewDisclosuresFragment_to_disclosureDetailFragment takes 2131296462. 'verifyT' sorts
     * after 'verifyR', and 'vi' sorts after 've'.
     */
    public static final int action_verifyTypeFragment_to_verifyEmailFragment;
    public static final int action_verifyTypeFragment_to_verifyPhoneFragment;
    public static final int action_viewDisclosuresFragment_to_disclosureDetailFragment;
    /**
     * actions comes after every action_ name because 's' (115) is above '_' (95). It holds
     * 2131296465, and activity_chooser_view_content and add continue at 2131296466 and 2131296467.
     */
    public static final int actions = 2131296465;
    public static final int activity_chooser_view_content = 2131296466;
    public static final int add = 2131296467;
    /**
     * The static block sets add_attachment_layout to 2131296468, right after add's 2131296467; a
     * name sorts just after a shorter name that is its prefix. adjust_height and adjust_width then
     * hold 2131296469 and 2131296470.
     */
    public static final int add_attachment_layout;
    public static final int adjust_height = 2131296469;
    public static final int adjust_width = 2131296470;
    /**
     * agreement_label gets 2131296471 from the static block, and alertTitle keeps 2131296472.
     * alertTitle precedes alert_layout (2131296473) because capital 'T' (84) is below '_' (95).
     */
    public static final int agreement_label;
    public static final int alertTitle = 2131296472;
    public static final int alert_layout;
    /**
     * The static block sets alerts_and_notifications_header and alerts_notifications_group to
     * 2131296474 and 2131296475, since 'alerts_a' sorts before 'alerts_n'. The next literal,
     * amortizationDetailsFragment, jumps to 2131296478.
     */
    public static final int alerts_and_notifications_header;
    public static final int alerts_notifications_group;
    public static final int amortizationDetailsFragment = 2131296478;
    public static final int amount_due_label = 2131296479;
    public static final int amu_text = 2131296480;
    /**
     * arrow gets 2131296481 from the static block, between amu_text (2131296480) and async
     * (2131296482). attachment_info_layout and attachment_layout follow at 2131296483 and
     * 2131296484.
     */
    public static final int arrow;
    public static final int async = 2131296482;
    public static final int attachment_info_layout;
    public static final int attachment_layout;
    /**
     * auto, autoPayConfirmedFragment, autoPayEnrollFragment and autoPayFragment hold 2131296485 to
     * 2131296488. The blank autpay_enrollment_group then takes 2131296489, since 'autp' sorts
     * after 'auto'.
     */
    public static final int auto = 2131296485;
    public static final int autoPayConfirmedFragment = 2131296486;
    public static final int autoPayEnrollFragment = 2131296487;
    public static final int autoPayFragment = 2131296488;
    public static final int autpay_enrollment_group;
    /**
     * back_Btn and barrier are blank and get 2131296490 and 2131296491. barrier3 keeps 2131296492,
     * after barrier because a prefix sorts first. billingCenterFragment, blank again, takes
     * 2131296494.
     */
    public static final int back_Btn;
    public static final int barrier;
    public static final int barrier3 = 2131296492;
    public static final int billingCenterFragment;
    /**
     * bklibContainerLayout, bklibMedianAgeChart and bklibMedianIncomeChart come before every
     * bklib_ name because their sixth character is a capital letter, which is below '_'. That is
     * why bklib_account_name only starts at 2131296498.
     */
    public static final int bklibContainerLayout = 2131296495;
    public static final int bklibMedianAgeChart;
    public static final int bklibMedianIncomeChart;
    public static final int bklib_account_name;
    /**
     * Only the label keeps a literal here; bklib_acre_value gets 2131296500 from the static block.
     * A label and its value can end up in different forms, so only the label can appear in a
     * switch case label.
     */
    public static final int bklib_acre_label = 2131296499;
    public static final int bklib_acre_value;
    public static final int bklib_action_add;
    public static final int bklib_action_cancel;
    /**
     * bklib_action_manage keeps 2131296503. The other bklib_action_ fields are blank and get
     * 2131296501, 2131296502, 2131296504, 2131296505 and 2131296506; 'sel', 'sen' and 'sor' sort
     * by their third letters l, n and o.
     */
    public static final int bklib_action_manage = 2131296503;
    public static final int bklib_action_select;
    public static final int bklib_action_send;
    public static final int bklib_action_sort_menu;
    /**
     * The seven bklib_add_ and bklib_additional_ blanks get 2131296507 to 2131296513 in order.
     * bklib_add_to_payment_button (2131296511) comes before bklib_additional_amount_tile_container
     * (2131296512) because '_' is below 'i'.
     */
    public static final int bklib_add_email_address;
    public static final int bklib_add_phone_number_button;
    public static final int bklib_add_seasonal_address_button;
    public static final int bklib_add_to_autopay_button;
    public static final int bklib_add_to_payment_button;
    public static final int bklib_additional_amount_tile_container;
    public static final int bklib_additional_escrow_container;
    /**
     * bklib_additional_escrow_label keeps 2131296514 between two blanks:
     * bklib_additional_escrow_container (2131296513) and bklib_additional_fees_view (2131296515).
     */
    public static final int bklib_additional_escrow_label = 2131296514;
    public static final int bklib_additional_fees_view;
    public static final int bklib_additional_info_parent;
    public static final int bklib_address;
    /**
     * bklib_address (2131296517) is a blank final, while bklib_address_bar keeps 2131296518. The
     * other three bklib_address_ names get 2131296519 to 2131296521; the static block runs only
     * once, so these values do not change while the program runs.
     */
    public static final int bklib_address_bar = 2131296518;
    public static final int bklib_address_button;
    public static final int bklib_address_label;
    public static final int bklib_address_title;
    public static final int bklib_afterword;
    public static final int bklib_alert_back_click;
    public static final int bklib_alert_center_click;
    public static final int bklib_alert_chevron_left;
    public static final int bklib_alert_chevron_right;
    /**
     * bklib_alert_dialog_content is the only bklib_alert_ field with a literal. The chevrons
     * before it (2131296525, 2131296526) and bklib_alert_header after it (2131296528) are set in
     * the static block.
     */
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
    /**
     * bklib_amount_input_layout keeps 2131296539, while its neighbours bklib_amount_due_view
     * (2131296538) and bklib_amount_label (2131296540) are blank. 'due', 'input' and 'label' set
     * that order.
     */
    public static final int bklib_amount_input_layout = 2131296539;
    public static final int bklib_amount_label;
    public static final int bklib_amount_promised;
    public static final int bklib_autopay_button;
    /**
     * Most labels in the autopay_enroll group keep literals, for example amount (2131296543), date
     * (2131296546), draft_date (2131296550), payment_method (2131296557) and principal
     * (2131296559). The pattern does not hold by name, though.
     * bklib_autopay_enroll_next_draft_date_container keeps 2131296553, while next_draft_date_label
     * is blank and gets 2131296554, so each field's form has to be checked on its own declaration.
     */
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
    /**
     * bklib_autopay_payments_message_layout through bklib_autopay_total_label keep four literals
     * in a row, 2131296568 to 2131296571, after bklib_autopay_loading's 2131296567 from the static
     * block. bklib_autopay_total_value goes back to a blank with 2131296572.
     */
    public static final int bklib_autopay_payments_message_layout = 2131296568;
    public static final int bklib_autopay_status = 2131296569;
    public static final int bklib_autopay_top_layout = 2131296570;
    public static final int bklib_autopay_total_label = 2131296571;
    public static final int bklib_autopay_total_value;
    /**
     * bklib_available_credit_amount and the two avm chart values (2131296573 to 2131296575) are
     * blank. bklib_avm_chart_pill keeps 2131296576, and bklib_avm_group is blank with 2131296577.
     */
    public static final int bklib_available_credit_amount;
    public static final int bklib_avm_chart_high_value;
    public static final int bklib_avm_chart_low_value;
    public static final int bklib_avm_chart_pill = 2131296576;
    public static final int bklib_avm_group;
    public static final int bklib_back;
    /**
     * bklib_balance, bklib_balance1 and bklib_balance2 get 2131296579 to 2131296581, and
     * bklib_balance_label gets 2131296582. Digits sort before '_', yet bklib_balance_label1 and
     * _label2 (2131296583, 2131296584) come after bklib_balance_label because they extend that
     * name.
     */
    public static final int bklib_balance;
    public static final int bklib_balance1;
    public static final int bklib_balance2;
    public static final int bklib_balance_label;
    public static final int bklib_balance_label1 = 2131296583;
    public static final int bklib_balance_label2 = 2131296584;
    public static final int bklib_balance_layout;
    public static final int bklib_balance_value;
    /**
     * bklib_bar_legend (2131296587) and bklib_bar_legend_2 (2131296589) are blank, with
     * bklib_bar_legend_1 keeping 2131296588 between them. bklib_barrier_bottom keeps 2131296590,
     * after the bklib_bar_ names because '_' is below 'r'.
     */
    public static final int bklib_bar_legend;
    public static final int bklib_bar_legend_1 = 2131296588;
    public static final int bklib_bar_legend_2;
    public static final int bklib_barrier_bottom = 2131296590;
    /**
     * bklib_baths, bklib_baths_label and bklib_baths_value get 2131296591 to 2131296593, and only
     * the label has a literal. bklib_beds repeats the same pattern at 2131296594 to 2131296596.
     */
    public static final int bklib_baths;
    public static final int bklib_baths_label = 2131296592;
    public static final int bklib_baths_value;
    public static final int bklib_beds;
    public static final int bklib_beds_label = 2131296595;
    public static final int bklib_beds_value;
    /**
     * Each bklib_bill_ group runs base, amount, button, info, label, using whichever of these it
     * has. current spans 2131296597 to 2131296601, next spans 2131296602 to 2131296605 with no
     * button, other spans 2131296606 to 2131296609 with no amount, prior spans 2131296610 to
     * 2131296614, and total spans 2131296615 to 2131296619.
     */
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
    /**
     * bklib_bill_other_info and bklib_bill_prior_info keep literals next to their labels.
     * bklib_bill_current_info, bklib_bill_next_info and bklib_bill_total_info are blank finals, so
     * only other and prior info can appear in switch case labels.
     */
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
    /**
     * bklib_bill_view gets 2131296620 from the static block, one above bklib_bill_total_label. The
     * three bklib_black_out_ fields follow at 2131296621 to 2131296623, and only the icon has a
     * literal.
     */
    public static final int bklib_bill_view;
    public static final int bklib_black_out_container;
    public static final int bklib_black_out_content;
    public static final int bklib_black_out_icon = 2131296623;
    /**
     * bklib_body (2131296624) and bklib_borrower_names (2131296626) are blank.
     * bklib_borrower_label (2131296625) and bklib_bottom_divider (2131296627) keep literals, and
     * 'borrower_l' sorts before 'borrower_n'.
     */
    public static final int bklib_body;
    public static final int bklib_borrower_label = 2131296625;
    public static final int bklib_borrower_names;
    public static final int bklib_bottom_divider = 2131296627;
    /**
     * bklib_breakDown_label (2131296628) comes before bklib_breakdown (2131296629) because 'D'
     * (68) is below 'd' (100). The two names differ in that letter's case and hold different
     * numbers.
     */
    public static final int bklib_breakDown_label;
    public static final int bklib_breakdown;
    public static final int bklib_breakdown_container;
    /**
     * The bklib_button family runs from 2131296631 to 2131296639, and only bklib_button_layout
     * (2131296637) keeps a literal. bklib_button_group (2131296636) and bklib_button_learn_more
     * (2131296638) sit on either side of it.
     */
    public static final int bklib_button;
    public static final int bklib_button_action;
    public static final int bklib_button_back;
    public static final int bklib_button_container;
    public static final int bklib_button_download_pdf;
    public static final int bklib_button_group;
    public static final int bklib_button_layout = 2131296637;
    public static final int bklib_button_learn_more;
    public static final int bklib_button_save;
    /**
     * bklib_call_button and bklib_cancel_button get 2131296640 and 2131296641, and bklib_card1 and
     * bklib_card2 get 2131296642 and 2131296643. bklib_card_layout (2131296644) and
     * bklib_card_scrollview (2131296646) keep literals around the blank payoff_reason at
     * 2131296645.
     */
    public static final int bklib_call_button;
    public static final int bklib_cancel_button;
    public static final int bklib_card1;
    public static final int bklib_card2;
    public static final int bklib_card_layout = 2131296644;
    public static final int bklib_card_payoff_reason;
    public static final int bklib_card_scrollview = 2131296646;
    public static final int bklib_card_target_date;
    /**
     * bklib_center_layout and bklib_chart_space keep 2131296648 and 2131296652. The chart divider,
     * group and layout between them get 2131296649 to 2131296651, and bklib_chart_title takes
     * 2131296653 because 'sp' sorts before 'ti'.
     */
    public static final int bklib_center_layout = 2131296648;
    public static final int bklib_chart_divider;
    public static final int bklib_chart_group;
    public static final int bklib_chart_layout;
    public static final int bklib_chart_space = 2131296652;
    public static final int bklib_chart_title;
    /**
     * All eighteen fields from bklib_chevron to bklib_count are blank and get 2131296654 to
     * 2131296671 one by one in the static block. bklib_currency_label then takes 2131296673.
     */
    public static final int bklib_chevron;
    public static final int bklib_clear_payment_text;
    public static final int bklib_combined_principle_balance;
    public static final int bklib_combined_principle_value;
    public static final int bklib_compare;
    /**
     * bklib_confimation_value, used with its name as it stands, sorts before bklib_confirm because
     * 'm' is below 'r'. It therefore gets 2131296659, one below bklib_confirm's 2131296660.
     */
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
    /**
     * In bklib_current_draft_, the labels, the container and the two date fields keep literals:
     * 2131296674, 2131296676, 2131296677, 2131296680, 2131296682 and 2131296684. The value fields
     * and the edit button get 2131296675, 2131296678, 2131296679, 2131296681, 2131296683 and
     * 2131296685 from the static block.
     */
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
    /**
     * bklib_current_equity_label and its bottom_padding keep 2131296688 and 2131296689, after the
     * blank bklib_current_equity and its group (2131296686, 2131296687).
     * bklib_current_loan_balance is blank at 2131296690, and its container keeps 2131296691.
     */
    public static final int bklib_current_equity;
    public static final int bklib_current_equity_group;
    public static final int bklib_current_equity_label = 2131296688;
    public static final int bklib_current_equity_label_bottom_padding = 2131296689;
    public static final int bklib_current_loan_balance;
    public static final int bklib_current_loan_balance_container = 2131296691;
    /**
     * The twelve blank fields from bklib_current_password_label to bklib_date get 2131296692 to
     * 2131296703 in order. The eight bklib_dashboard_ names fill 2131296695 to 2131296702.
     */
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
    /**
     * bklib_date_chevron keeps 2131296704, one above bklib_date. bklib_date_picker (2131296705)
     * and bklib_day (2131296706) go back to blank finals.
     */
    public static final int bklib_date_chevron = 2131296704;
    public static final int bklib_date_picker;
    public static final int bklib_day;
    /**
     * bklib_day_1 to bklib_day_4 hold 2131296707 to 2131296710 as decimal literals. bklib_day_5 to
     * bklib_day_7 continue the same count in hex, so the seven fields form one sequence across the
     * change of notation.
     */
    public static final int bklib_day_1 = 2131296707;
    public static final int bklib_day_2 = 2131296708;
    public static final int bklib_day_3 = 2131296709;
    public static final int bklib_day_4 = 2131296710;

    /**
     * 0x7f0901c7 is the same int as 2131296711, one above bklib_day_4: 0x7f090000 is 2131296256,
     * and 0x1c7 adds 455. The notation changes nothing for callers, and 'final static' means the
     * same as 'static final'.
     */
    public final static int bklib_day_5 = 0x7f0901c7;
    public final static int bklib_day_6 = 0x7f0901c8;
    public final static int bklib_day_7 = 0x7f0901c9;
    /**
     * bklib_day_7 ends at 0x7f0901c9, which is 2131296713, and this blank gets 2131296714 from the
     * static block. The static block writes its values only in decimal, so comparing them with the
     * hex literals here means converting one side first.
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
     * 0x7f0901d5 to 0x7f0901d7 are 2131296725 to 2131296727. They sit between
     * bklib_delinuent_amount_info_container (2131296724) and bklib_description (2131296728).
     * bklib_delinquent_label (2131296723) sorts before bklib_delinuent_ because 'q' is below 'u'.
     */
    public final static int bklib_demo_heading = 0x7f0901d5;
    public final static int bklib_demo_icon = 0x7f0901d6;
    public final static int bklib_demo_subheading = 0x7f0901d7;
    public final static int bklib_description;
    public final static int bklib_details;
    public final static int bklib_difference;
    public final static int bklib_difference_label;
    /**
     * bklib_disaster_alert gets 2131296732 from the static block. chevron_right (0x7f0901dd,
     * 2131296733) and card_icon (0x7f0901de, 2131296734) follow, and card_title takes 2131296735.
     * disaster_icon (0x7f0901e1) and request_approved (0x7f0901e3) are 2131296737 and 2131296739.
     */
    public final static int bklib_disaster_alert;
    public final static int bklib_disaster_card_chevron_right = 0x7f0901dd;
    public final static int bklib_disaster_card_icon = 0x7f0901de;
    public final static int bklib_disaster_card_title;
    public final static int bklib_disaster_detail_container;
    public final static int bklib_disaster_icon = 0x7f0901e1;
    public final static int bklib_disaster_reason;
    public final static int bklib_disaster_request_approved = 0x7f0901e3;
    public final static int bklib_disaster_section1;
    public final static int bklib_disaster_section2;
    public final static int bklib_disaster_section3;
    public final static int bklib_disaster_section5;
    public final static int bklib_disaster_section6;
    /**
     * 0x7f0901e9 is 2131296745. It follows bklib_disaster_section6 (2131296744) because digits
     * sort below '_'. under_request and bklib_disclaimer are 0x7f0901ea and 0x7f0901eb, that is
     * 2131296746 and 2131296747.
     */
    public final static int bklib_disaster_section_alert = 0x7f0901e9;
    public final static int bklib_disaster_under_request = 0x7f0901ea;
    public final static int bklib_disclaimer = 0x7f0901eb;
    /**
     * Names with a bare digit, divider0 to divider4 (2131296750 to 2131296754), come before those
     * with '_' and a digit. bklib_divider2 is 0x7f0901f0 (2131296752) and bklib_divider4 is
     * 0x7f0901f2 (2131296754); bklib_divider3, between them, is 2131296753 from the static block.
     */
    public final static int bklib_dismiss;
    public final static int bklib_divider;
    public final static int bklib_divider0;
    public final static int bklib_divider1;
    public final static int bklib_divider2 = 0x7f0901f0;
    public final static int bklib_divider3;
    public final static int bklib_divider4 = 0x7f0901f2;
    public final static int bklib_divider_1;
    public final static int bklib_divider_2;
    public final static int bklib_divider_3;
    public final static int bklib_divider_4;
    /**
     * 0x7f0901f7 to 0x7f0901fa equal 2131296759 to 2131296762. They follow the blank
     * bklib_divider_4 at 2131296758 and come before the blank bklib_divider_bottom at 2131296763.
     */
    public final static int bklib_divider_5 = 0x7f0901f7;
    public final static int bklib_divider_6 = 0x7f0901f8;
    public final static int bklib_divider_7 = 0x7f0901f9;
    public final static int bklib_divider_8 = 0x7f0901fa;
    /**
     * The blank bklib_divider_bottom, bklib_divider_horiz and horiz_1 to horiz_5 take 2131296763
     * to 2131296769. 0x7f090202 on bklib_divider_line_equity_chart is 2131296770, so the hex and
     * decimal values interleave without overlapping.
     */
    public final static int bklib_divider_bottom;
    public final static int bklib_divider_horiz;
    public final static int bklib_divider_horiz_1;
    public final static int bklib_divider_horiz_2;
    public final static int bklib_divider_horiz_3;
    public final static int bklib_divider_horiz_4;
    public final static int bklib_divider_horiz_5;
    public final static int bklib_divider_line_equity_chart = 0x7f090202;
    public final static int bklib_divider_line_tab_header = 0x7f090203;
    /**
     * vert, vert1 and vert2 are 0x7f090204 to 0x7f090206, that is 2131296772 to 2131296774, after
     * line_tab_header's 0x7f090203 (2131296771). The static block picks up again at 2131296775.
     */
    public final static int bklib_divider_vert = 0x7f090204;
    public final static int bklib_divider_vert1 = 0x7f090205;
    public final static int bklib_divider_vert2 = 0x7f090206;
    public final static int bklib_document_center_empty_view;
    public final static int bklib_document_center_toolbar;
    /**
     * 0x7f090209 is 2131296777, between bklib_document_center_toolbar (2131296776) and bklib_done
     * (2131296778). 'document_c' sorts before 'document_l', and 'doc' before 'don'.
     */
    public final static int bklib_document_label = 0x7f090209;
    public final static int bklib_done;
    public final static int bklib_donut_chart_duration_group;
    /**
     * 0x7f09020c is 2131296780, directly after the blank bklib_donut_chart_duration_group
     * (2131296779), because 'd' sorts before 'h'.
     */
    public final static int bklib_donut_chart_header = 0x7f09020c;
    public final static int bklib_download_quote_button;
    public final static int bklib_drawer_content;
    public final static int bklib_drawer_layout;
    /**
     * 0x7f090210 is 2131296784, one above bklib_drawer_layout, because 'drawe' sorts before
     * 'drawi'. The three due-date fields follow at 2131296785 to 2131296787.
     */
    public final static int bklib_drawing_period_end_date = 0x7f090210;
    public final static int bklib_due_date;
    public final static int bklib_due_date_header;
    public final static int bklib_due_date_value;
    /**
     * bklib_duration (0x7f090214, 2131296788), bklib_duration_divider (0x7f090215, 2131296789) and
     * bklib_duration_label (0x7f090217, 2131296791) keep literals. The blank bklib_duration_group
     * between them is set to 2131296790.
     */
    public final static int bklib_duration = 0x7f090214;
    public final static int bklib_duration_divider = 0x7f090215;
    public final static int bklib_duration_group;
    public final static int bklib_duration_label = 0x7f090217;
    /**
     * All eighteen bklib_edit_address_ fields are blank and take 2131296792 to 2131296809. Each
     * _error field gets the number right after its input, as bklib_edit_address_city (2131296792)
     * and bklib_edit_address_city_error (2131296793) show.
     */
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
    /**
     * The nineteen fields from bklib_edit_button (2131296810) to bklib_enroll_layout (2131296828)
     * are all blank. bklib_enroll_text then keeps 0x7f09023d, which is 2131296829.
     */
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
    public final static int bklib_enroll_text = 0x7f09023d;
    /**
     * The four bklib_enter_amount_ blanks get 2131296830 to 2131296833. bklib_equity_info keeps
     * 0x7f090243 (2131296835), one above bklib_equity_container.
     */
    public final static int bklib_enter_amount_edit;
    public final static int bklib_enter_amount_label;
    public final static int bklib_enter_amount_layout;
    public final static int bklib_enter_amount_selection_indicator;
    public final static int bklib_equity_container;
    public final static int bklib_equity_info = 0x7f090243;
    /**
     * The error fields switch form one by one. container and content are blank (2131296836,
     * 2131296837), error_icon is 0x7f090246 (2131296838), error_layout is blank (2131296839), and
     * error_title is 0x7f090248 (2131296840). errorcode, errordate and errorid follow at
     * 2131296841 to 2131296843, because '_' (95) is below 'c'.
     */
    public final static int bklib_error_container;
    public final static int bklib_error_content;
    public final static int bklib_error_icon = 0x7f090246;
    public final static int bklib_error_layout;
    public final static int bklib_error_title = 0x7f090248;
    public final static int bklib_errorcode;
    public final static int bklib_errordate;
    public final static int bklib_errorid;
    /**
     * The twelve blanks from bklib_estimated_home_value to bklib_extra_principal_container get
     * 2131296844 to 2131296855. The five bklib_extended_ fields are at 2131296849 to 2131296853,
     * with edit_phone first because 'e' sorts before 'p'.
     */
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
    /**
     * The eight fee and fees fields from 2131296856 to 2131296863 are blank. bklib_fees_label
     * alone keeps a literal, 0x7f090260 (2131296864), just before bklib_fees_list (2131296865).
     */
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
     * 0x7f090264 to 0x7f090267 are 2131296868 to 2131296871. bklib_gross_sqft takes 2131296872
     * from the static block, and bklib_gross_sqft_label keeps 0x7f090269 (2131296873).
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
    /**
     * bklib_hero and bklib_high are 0x7f090271 and 0x7f090272 (2131296881, 2131296882). They
     * follow the blank bklib_heloc_segments_layout (2131296880), since 'hel' < 'her' < 'hig'.
     */
    public final static int bklib_hero = 0x7f090271;
    public final static int bklib_high = 0x7f090272;
    public final static int bklib_historical_activity_button;
    public final static int bklib_home_card;
    /**
     * 0x7f090275 to 0x7f090277 are 2131296885 to 2131296887. They sit between bklib_home_card
     * (2131296884) and bklib_home_demographics (2131296888).
     */
    public final static int bklib_home_comps_heading = 0x7f090275;
    public final static int bklib_home_comps_icon = 0x7f090276;
    public final static int bklib_home_comps_subheading = 0x7f090277;
    /**
     * The seventeen blanks from bklib_home_demographics to bklib_household_size_label take
     * 2131296888 to 2131296904. bklib_homeequity (2131296897) comes after every bklib_home_ name
     * because '_' sorts below 'e'.
     */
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
     * 0x7f090289 is 2131296905, one above bklib_household_size_label. The next field, the blank
     * bklib_icon, jumps to 2131296908.
     */
    public final static int bklib_how_to_label = 0x7f090289;
    public final static int bklib_icon;
    /**
     * bklib_image (0x7f09028d, 2131296909) and bklib_info (0x7f09028f, 2131296911) keep literals.
     * bklib_imageview between them gets 2131296910 from the static block.
     */
    public final static int bklib_image = 0x7f09028d;
    public final static int bklib_imageview;
    public final static int bklib_info = 0x7f09028f;
    /**
     * Some bklib_ins_ labels keep hex literals: date_label 0x7f090291 (2131296913), payee_label
     * 0x7f09029c (2131296924), policy_label 0x7f0902a1 (2131296929) and premium_amount_label
     * 0x7f0902a3 (2131296931). The date, policy and premium values (2131296914, 2131296930,
     * 2131296932) come from the static block.
     */
    public final static int bklib_ins_content;
    public final static int bklib_ins_date_label = 0x7f090291;
    public final static int bklib_ins_date_value;
    public final static int bklib_ins_details;
    public final static int bklib_ins_details_group;
    public final static int bklib_ins_divider;
    /**
     * ins_divider_1 and _3 are 0x7f090296 and 0x7f090298 (2131296918, 2131296920), with _2 set to
     * 2131296919 between them. The bare ins_divider comes first at 2131296917.
     */
    public final static int bklib_ins_divider_1 = 0x7f090296;
    public final static int bklib_ins_divider_2;
    public final static int bklib_ins_divider_3 = 0x7f090298;
    public final static int bklib_ins_header;
    public final static int bklib_ins_pay_details = 0x7f09029a;
    /**
     * The payee fields sort by the word after 'payee_': city_state_zip (2131296923), label
     * (2131296924), name, phone and street_address (2131296925 to 2131296927), then value
     * (2131296928).
     */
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
    /**
     * bklib_instrument_id, interest1 and interest2 take 2131296933 to 2131296935. interest_divider
     * (0x7f0902a8, 2131296936) and interest_word_text (0x7f0902ae, 2131296942) are the only
     * bklib_interest_ literals, and the five blanks between them get 2131296937 to 2131296941.
     */
    public final static int bklib_instrument_id;
    public final static int bklib_interest1;
    public final static int bklib_interest2;
    public final static int bklib_interest_divider = 0x7f0902a8;
    public final static int bklib_interest_field;
    public final static int bklib_interest_label;
    public final static int bklib_interest_number_text;
    public final static int bklib_interest_to_target_date;
    public final static int bklib_interest_value;
    public final static int bklib_interest_word_text = 0x7f0902ae;
    public final static int bklib_invest_button;
    public final static int bklib_is_default_method;
    /**
     * bklib_label is blank at 2131296945. label0 to label4 are 0x7f0902b2 to 0x7f0902b6
     * (2131296946 to 2131296950), and the ten bklib_label_ blanks run from 2131296951 to
     * 2131296960.
     */
    public final static int bklib_label;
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
    /**
     * bklib_last_four (2131296961) comes before bklib_last_payment (0x7f0902c2, 2131296962)
     * because 'f' sorts below 'p'. The six bklib_last_payment_ blanks fill 2131296963 to
     * 2131296968.
     */
    public final static int bklib_last_four;
    public final static int bklib_last_payment = 0x7f0902c2;
    public final static int bklib_last_payment_amount;
    public final static int bklib_last_payment_amount_value;
    public final static int bklib_last_payment_date;
    public final static int bklib_last_payment_divider;
    public final static int bklib_last_payment_label;
    public final static int bklib_last_payment_layout;
    /**
     * bklib_late (2131296969) and the waive-request container (2131296971) are blank. The waive
     * request (0x7f0902ca, 2131296970) and bklib_late_icon (0x7f0902cc, 2131296972) keep literals,
     * and label and days_amount take 2131296973 and 2131296974.
     */
    public final static int bklib_late;
    public final static int bklib_late_fee_waive_request = 0x7f0902ca;
    public final static int bklib_late_fee_waive_request_container;
    public final static int bklib_late_icon = 0x7f0902cc;
    public final static int bklib_late_label;
    public final static int bklib_late_payment_days_amount;
    /**
     * 0x7f0902cf is 2131296975. bklib_layout sorts after every bklib_late_ name because 'y' (121)
     * is above 't' (116).
     */
    public final static int bklib_layout = 0x7f0902cf;
    public final static int bklib_learn;
    public final static int bklib_learn_button;
    /**
     * The seven line1 and line2 barrier and divider fields are 0x7f0902d2 to 0x7f0902d8, that is
     * 2131296978 to 2131296984. They precede bklib_line_item_ because digits sort below '_'.
     */
    public final static int bklib_line1_barrier_bottom = 0x7f0902d2;
    public final static int bklib_line1_barrier_top = 0x7f0902d3;
    public final static int bklib_line1_divider1 = 0x7f0902d4;
    public final static int bklib_line1_divider2 = 0x7f0902d5;
    public final static int bklib_line2_barrier_bottom = 0x7f0902d6;
    public final static int bklib_line2_barrier_top = 0x7f0902d7;
    public final static int bklib_line2_divider = 0x7f0902d8;
    /**
     * All thirty fields from bklib_line_item_fees_amount to bklib_list_option_title are blank and
     * one apart, 2131296985 to 2131297014. The twenty optional_coverage items take 2131296990 to
     * 2131297009.
     */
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
     * 0x7f090301 is 2131297025. It follows the five blank billing center layouts at 2131297020 to
     * 2131297024, because 'sc' sorts before 't'.
     */
    public final static int bklib_loan_billing_center_title = 0x7f090301;
    public final static int bklib_loan_card;
    public final static int bklib_loan_drawing_period_ends_header;
    public final static int bklib_loan_drawing_period_ends_value;
    /**
     * 0x7f090305 is 2131297029, between the blank drawing_period_ends_value (2131297028) and
     * bklib_loan_end_date_header (2131297030). The header and value that extend this name come
     * right after it.
     */
    public final static int bklib_loan_end_date = 0x7f090305;
    public final static int bklib_loan_end_date_header;
    public final static int bklib_loan_end_date_value;
    public final static int bklib_loan_header;
    public final static int bklib_loan_home_equity;
    /**
     * Every bklib_loan_home_equity_ field from 0x7f09030a (2131297034) to 0x7f090317 (2131297047)
     * keeps a literal, except chart (2131297038) and the two loc_status fields (2131297041,
     * 2131297042). bklib_loan_home_segment_button, 0x7f090318, follows because 'home_s' sorts
     * after 'home_e'.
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
    public final static int bklib_loan_home_equity_optional_coverage_button = 0x7f090313;
    public final static int bklib_loan_home_equity_progressbar = 0x7f090314;
    public final static int bklib_loan_home_equity_remaining_amount = 0x7f090315;
    public final static int bklib_loan_home_equity_remaining_indicator = 0x7f090316;
    public final static int bklib_loan_home_equity_remaining_label = 0x7f090317;
    public final static int bklib_loan_home_segment_button = 0x7f090318;
    /**
     * ins_optional_coverage_button (2131297049) and landing_billing_button (2131297050) are blank.
     * landing_image keeps 0x7f09031b (2131297051), and after two blanks at 2131297052 and
     * 2131297053, landing_title keeps 0x7f09031e (2131297054).
     */
    public final static int bklib_loan_ins_optional_coverage_button;
    public final static int bklib_loan_landing_billing_button;
    public final static int bklib_loan_landing_image = 0x7f09031b;
    public final static int bklib_loan_landing_manage_loan_button;
    public final static int bklib_loan_landing_number;
    public final static int bklib_loan_landing_title = 0x7f09031e;
    /**
     * The static block gives the five bklib_loan_management_ layouts 2131297055 to 2131297059.
     * bklib_loan_management_title keeps 0x7f090324, which is 2131297060.
     */
    public final static int bklib_loan_management_calculator_layout;
    public final static int bklib_loan_management_disclosures_layout;
    public final static int bklib_loan_management_manage_loan_info_layout;
    public final static int bklib_loan_management_remove_pmi_layout;
    public final static int bklib_loan_management_review_layout;
    public final static int bklib_loan_management_title = 0x7f090324;
    /**
     * The twelve blanks from bklib_loan_news_card_launcher to prior_year_prepaid_interest take
     * 2131297061 to 2131297072. bklib_loan_parent_layout then keeps 0x7f090331, which is
     * 2131297073.
     */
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
     * The pmi fields switch form in turn. chart (0x7f09033c, 2131297084), drop_date_label
     * (0x7f09033e, 2131297086) and header (0x7f090340, 2131297088) keep literals. content_title
     * (2131297085), drop_date_value (2131297087) and request_remove_pmi (2131297089) come from the
     * static block.
     */
    public final static int bklib_loan_pmi_chart = 0x7f09033c;
    public final static int bklib_loan_pmi_content_title;
    public final static int bklib_loan_pmi_drop_date_label = 0x7f09033e;
    public final static int bklib_loan_pmi_drop_date_value;
    public final static int bklib_loan_pmi_header = 0x7f090340;
    public final static int bklib_loan_pmi_request_remove_pmi;
    /**
     * 0x7f090342 is 2131297090. 'pr' followed by 'e' sorts before 'pr' followed by 'o', so
     * bklib_loan_progress comes next at 2131297091.
     */
    public final static int bklib_loan_previous_ins_footer = 0x7f090342;
    public final static int bklib_loan_progress;
    public final static int bklib_loan_scrollview;
    /**
     * 0x7f090345 is 2131297093, between the blank bklib_loan_scrollview (2131297092) and
     * bklib_loan_start_date_header (2131297094).
     */
    public final static int bklib_loan_start_date = 0x7f090345;
    public final static int bklib_loan_start_date_header;
    public final static int bklib_loan_start_date_value;
    public final static int bklib_loan_taxes;
    /**
     * content_title (0x7f090349, 2131297097) and header (0x7f09034b, 2131297099) keep literals.
     * bklib_loan_taxes, escrow_balance and what_is_escrow get 2131297096, 2131297098 and
     * 2131297100 from the static block.
     */
    public final static int bklib_loan_taxes_content_title = 0x7f090349;
    public final static int bklib_loan_taxes_escrow_balance;
    public final static int bklib_loan_taxes_header = 0x7f09034b;
    public final static int bklib_loan_taxes_what_is_escrow;
    public final static int bklib_loan_type_maturity;
    public final static int bklib_loans;
    /**
     * 0x7f09034f is 2131297103, after bklib_loans (2131297102). bklib_losmit_info_container
     * (2131297104) and bklib_loss_mit_contact (2131297105) are separate names, ordered 'losm'
     * before 'loss'.
     */
    public final static int bklib_loc_status = 0x7f09034f;
    public final static int bklib_losmit_info_container;
    public final static int bklib_loss_mit_contact;
    public final static int bklib_lossmit_card_view;
    public final static int bklib_lot_size;
    /**
     * 0x7f090354 makes bklib_low 2131297108, after bklib_lot_size because 't' is below 'w'. The
     * mailing address blanks start at 2131297109.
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
     * The make_payment labels for amount, custom_amount, date, method, num_payments, principal and
     * total keep hex literals, for example amount 0x7f09035d (2131297117) and total 0x7f090379
     * (2131297145). The matching values, such as 2131297119 and 2131297146, and
     * bklib_make_payment_autopay_label are blank.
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
    public final static int bklib_make_payment_total_label = 0x7f090379;
    public final static int bklib_make_payment_total_value;
    /**
     * The thirteen blanks from the manage_loan progress fields to bklib_market_total take
     * 2131297147 to 2131297159. bklib_market_total_label keeps 0x7f090388, which is 2131297160.
     */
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
    public final static int bklib_market_total_label = 0x7f090388;
    public final static int bklib_market_trends;
    public final static int bklib_marquee;
    public final static int bklib_maturity_date;
    public final static int bklib_maturity_date_header;
    public final static int bklib_maturity_date_value;
    public final static int bklib_median_age;
    public final static int bklib_median_age_label;

    /**
     * The declarations switch back to decimal here. bklib_median_income and its label are blank
     * and get 2131297168 and 2131297169, continuing from bklib_median_age_label's 2131297167.
     */
    public static final int bklib_median_income;
    public static final int bklib_median_income_label;
    /**
     * bklib_median_label (2131297170) and bklib_median_psf_label (2131297172) keep literals.
     * bklib_median_price (2131297171) sorts between them because 'l' < 'p' and 'pr' < 'ps'.
     */
    public static final int bklib_median_label = 2131297170;
    public static final int bklib_median_price;
    public static final int bklib_median_psf_label = 2131297172;
    public static final int bklib_median_psf_value;
    public static final int bklib_median_value;
    /**
     * All thirty-two fields from bklib_message to bklib_modify_button are blank, so none of them
     * can appear in a switch case label. Each is read at run time, after the static block has run.
     */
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
     * bklib_monday_label keeps 2131297207. bklib_more_chevron (2131297211) and bklib_more_label
     * (2131297213) keep literals on either side of the blank click_target (2131297212).
     */
    public static final int bklib_monday_label = 2131297207;
    public static final int bklib_monthly_difference;
    public static final int bklib_monthly_difference_label;
    public static final int bklib_monthly_pmi_amount;
    public static final int bklib_more_chevron = 2131297211;
    public static final int bklib_more_click_target;
    public static final int bklib_more_label = 2131297213;
    public static final int bklib_mortgage_group;
    /**
     * bklib_most_likely keeps 2131297215, since 'mor' < 'mos' < 'msp'. The four msp blanks, full,
     * group, mid and mini, take 2131297216 to 2131297219.
     */
    public static final int bklib_most_likely = 2131297215;
    public static final int bklib_msp_full;
    public static final int bklib_msp_group;
    public static final int bklib_msp_mid;
    public static final int bklib_msp_mini;
    public static final int bklib_name;
    /**
     * bklib_nested_scroll_view keeps 2131297221. Among the news card fields, chevron (2131297227),
     * icon (2131297229) and scrollview (2131297230) keep literals, while headline (2131297228) and
     * toolbar (2131297231) are blank.
     */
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
    /**
     * news_card_view1 to view3 get 2131297232 to 2131297234. Among the news_detail fields only
     * scrollview keeps a literal (2131297237); body, button, title and toolbar are blank.
     */
    public static final int bklib_news_card_view1;
    public static final int bklib_news_card_view2;
    public static final int bklib_news_card_view3;
    public static final int bklib_news_detail_body;
    public static final int bklib_news_detail_button;
    public static final int bklib_news_detail_scrollview = 2131297237;
    public static final int bklib_news_detail_title;
    public static final int bklib_news_detail_toolbar;
    /**
     * The six blanks from bklib_next_button to next_scheduled_payment_date take 2131297240 to
     * 2131297245. next_scheduled_payment_label keeps 2131297246, since 'd' sorts before 'l'.
     */
    public static final int bklib_next_button;
    public static final int bklib_next_payment_due_label;
    public static final int bklib_next_payment_due_value;
    public static final int bklib_next_payment_layout;
    public static final int bklib_next_scheduled_payment_amount;
    public static final int bklib_next_scheduled_payment_date;
    public static final int bklib_next_scheduled_payment_label = 2131297246;
    /**
     * The nine blanks from bklib_no_options to bklib_optional_coverage_recyclerview take
     * 2131297247 to 2131297255. bklib_or_label keeps 2131297256, since 'op' sorts before 'or'.
     */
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
    public static final int bklib_pager;
    /**
     * bklib_paid_label (2131297263) and bklib_parent_layout (2131297265) keep literals. The static
     * block sets bklib_paid_value, between them, to 2131297264.
     */
    public static final int bklib_paid_label = 2131297263;
    public static final int bklib_paid_value;
    public static final int bklib_parent_layout = 2131297265;
    /**
     * bklib_password_requirements gets 2131297267, since 'par' < 'pas'. bklib_pay_label,
     * pay_label_weeks and pay_method_chevron keep 2131297271 to 2131297273, while the pay buttons
     * and card around them are blank.
     */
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
    /**
     * bklib_payment (2131297278) and bklib_payment_amount (2131297280) are blank. payment_alert,
     * amount_label and container keep 2131297279, 2131297281 and 2131297282. The fifteen
     * payment_details blanks run from 2131297284 to 2131297298.
     */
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
    /**
     * bklib_payment_info (2131297300) and bklib_payment_line3 (2131297305) keep literals, while
     * line1 and line2 are blank at 2131297303 and 2131297304. Each line field has to be checked on
     * its own before it is used where a constant is required.
     */
    public static final int bklib_payment_info = 2131297300;
    public static final int bklib_payment_info_view;
    public static final int bklib_payment_label;
    public static final int bklib_payment_line1;
    public static final int bklib_payment_line2;
    public static final int bklib_payment_line3 = 2131297305;
    /**
     * The seventeen blanks from bklib_payment_loading (2131297306) to bklib_pending (2131297322)
     * are all set in the static block.
     */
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
    /**
     * bklib_pending_draft_ follows the name pattern of bklib_current_draft_ but not its forms.
     * bklib_current_draft_container keeps a literal, whereas bklib_pending_draft_container is
     * blank and gets 2131297325. Labels and dates keep 2131297323, 2131297326, 2131297329,
     * 2131297331 and 2131297333.
     */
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
    /**
     * bklib_pending_icon and bklib_pending_label keep 2131297335 and 2131297336. They come after
     * every bklib_pending_draft_ name because 'd' sorts before 'i' and 'l'.
     */
    public static final int bklib_pending_icon = 2131297335;
    public static final int bklib_pending_label = 2131297336;
    /**
     * bklib_phoneNumber (2131297338) sorts between bklib_phone (2131297337) and bklib_phone_layout
     * (2131297339) because 'N' (78) is below '_' (95). All four phone fields are blank.
     */
    public static final int bklib_phone;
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
    /**
     * bottom_divider (2131297348) and top_divider (2131297350) keep literals on either side of the
     * blank piggyback_layout. 'pif' sorts before 'pig', which puts the four bklib_pif_ blanks at
     * 2131297344 to 2131297347.
     */
    public static final int bklib_piggyback_bottom_divider = 2131297348;
    public static final int bklib_piggyback_layout;
    public static final int bklib_piggyback_top_divider = 2131297350;
    public static final int bklib_pmi_date_value;
    public static final int bklib_pmi_percentage_text;
    public static final int bklib_pmi_progress_bar;
    /**
     * preferred_label (2131297354), previous_divider (2131297356), previous_ins_label (2131297359)
     * and previous_tax_label (2131297361) keep literals. Their blank neighbours include
     * prepaid_wrapper (2131297355) and previous_ins_value (2131297360).
     */
    public static final int bklib_preferred_label = 2131297354;
    public static final int bklib_prepaid_wrapper;
    public static final int bklib_previous_divider = 2131297356;
    public static final int bklib_previous_divider_1;
    public static final int bklib_previous_header;
    public static final int bklib_previous_ins_label = 2131297359;
    public static final int bklib_previous_ins_value;
    public static final int bklib_previous_tax_label = 2131297361;
    public static final int bklib_previous_tax_value;
    /**
     * The eight blanks from bklib_price_sqft to bklib_primary_phone_type take 2131297363 to
     * 2131297370. 'pric' sorts before 'prim' because 'c' is below 'm'.
     */
    public static final int bklib_price_sqft;
    public static final int bklib_price_value_chart;
    public static final int bklib_price_value_chart_layout;
    public static final int bklib_primary_edit_phone;
    public static final int bklib_primary_phone_extention;
    public static final int bklib_primary_phone_layout;
    public static final int bklib_primary_phone_number;
    public static final int bklib_primary_phone_type;
    /**
     * principal_divider (2131297371) and principal_word_text (2131297376) keep literals. The four
     * names between them, field, label, number_text and value, get 2131297372 to 2131297375.
     */
    public static final int bklib_principal_divider = 2131297371;
    public static final int bklib_principal_field;
    public static final int bklib_principal_label;
    public static final int bklib_principal_number_text;
    public static final int bklib_principal_value;
    public static final int bklib_principal_word_text = 2131297376;
    /**
     * bklib_progress is blank at 2131297378. The eight progress_circle_ fields keep 2131297379 to
     * 2131297386 in the order end, p1 to p6, start, since 'e' < 'p' < 's'.
     */
    public static final int bklib_progress;
    public static final int bklib_progress_circle_end = 2131297379;
    public static final int bklib_progress_circle_p1 = 2131297380;
    public static final int bklib_progress_circle_p2 = 2131297381;
    public static final int bklib_progress_circle_p3 = 2131297382;
    public static final int bklib_progress_circle_p4 = 2131297383;
    public static final int bklib_progress_circle_p5 = 2131297384;
    public static final int bklib_progress_circle_p6 = 2131297385;
    public static final int bklib_progress_circle_start = 2131297386;
    /**
     * The blanks from promise_create_button to purged_layout take 2131297387 to 2131297395.
     * purged_message (2131297396) and purged_title (2131297398) keep literals on either side of
     * the blank purged_phone.
     */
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
    /**
     * bklib_rate_label (2131297402) and bklib_ratio_label (2131297405) keep literals. The rate_
     * names come before ratio because 'e' is below 'i'.
     */
    public static final int bklib_rate;
    public static final int bklib_rate_header;
    public static final int bklib_rate_label = 2131297402;
    public static final int bklib_rate_value;
    public static final int bklib_ratio;
    public static final int bklib_ratio_label = 2131297405;
    public static final int bklib_reason_picker;
    public static final int bklib_reasons_layout;
    /**
     * bklib_recast_min_max_error keeps 2131297409 between the blanks interest_group (2131297408)
     * and payment_group (2131297410), since 'i' < 'm' < 'p'.
     */
    public static final int bklib_recast_interest_group;
    public static final int bklib_recast_min_max_error = 2131297409;
    public static final int bklib_recast_payment_group;
    public static final int bklib_recast_what_this_means;
    public static final int bklib_receive_notifications;
    /**
     * recent_sales_label (2131297413) and reduction_label (2131297420) keep literals. The recycler
     * blanks (2131297415, 2131297416) and the three reduce blanks (2131297417 to 2131297419) fall
     * between them, since 'rece' < 'recy' < 'redu'.
     */
    public static final int bklib_recent_sales_label = 2131297413;
    public static final int bklib_recent_sales_value;
    public static final int bklib_recycler;
    public static final int bklib_recycler_view;
    public static final int bklib_reduce_button;
    public static final int bklib_reduce_container;
    public static final int bklib_reduce_recast_container;
    public static final int bklib_reduction_label = 2131297420;
    public static final int bklib_reduction_value;
    /**
     * The eight blanks from refinance_button to remove_pmi_title take 2131297422 to 2131297429.
     * bklib_repayment_balance then keeps 2131297430.
     */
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
    /**
     * sales_divider, heading, subheading and subsubheading keep 2131297434, 2131297435, 2131297438
     * and 2131297439. history and list are blank at 2131297436 and 2131297437.
     */
    public static final int bklib_sales_divider = 2131297434;
    public static final int bklib_sales_heading = 2131297435;
    public static final int bklib_sales_history;
    public static final int bklib_sales_list;
    public static final int bklib_sales_subheading = 2131297438;
    public static final int bklib_sales_subsubheading = 2131297439;
    /**
     * bklib_saturday_label keeps 2131297440, after the sales names since 'sal' < 'sat'.
     * bklib_save_image keeps 2131297443 between the blanks save_button and save_phone_number.
     */
    public static final int bklib_saturday_label = 2131297440;
    public static final int bklib_save_address_button;
    public static final int bklib_save_button;
    public static final int bklib_save_image = 2131297443;
    public static final int bklib_save_phone_number;
    /**
     * bklib_saved and saved_interest are blank at 2131297445 and 2131297446. saved_interest_label,
     * saved_label and saved_layout keep 2131297447 to 2131297449, since 'b' is below 'y'.
     */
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
    /**
     * All twenty-one fields from bklib_schedule_button to schedule_callback_save_button are blank
     * and numbered 2131297455 to 2131297475. bklib_scheduled_divider keeps 2131297476 because
     * 'schedule_' sorts before 'scheduled'.
     */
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
    /**
     * bklib_schoolDescriptor (2131297480) and bklib_schoolName (2131297481) come before
     * bklib_schools (2131297482) because the capitals 'D' and 'N' are below 's'. The schools
     * heading and icon keep 2131297483 and 2131297484.
     */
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
    /**
     * bklib_secondary_data_container keeps 2131297494, after nine blanks from
     * scroll_gradient_bottom (2131297485). Its label and value and the secondary phone fields are
     * blank at 2131297495 to 2131297501.
     */
    public static final int bklib_secondary_data_container = 2131297494;
    public static final int bklib_secondary_data_label;
    public static final int bklib_secondary_data_value;
    public static final int bklib_secondary_edit_phone;
    public static final int bklib_secondary_phone_extention;
    public static final int bklib_secondary_phone_layout;
    public static final int bklib_secondary_phone_number;
    public static final int bklib_secondary_phone_type;
    /**
     * The nine blanks from bklib_section to bklib_sliding_tabs take 2131297502 to 2131297510.
     * bklib_snack_layout keeps 2131297511, since 'sl' sorts before 'sn'.
     */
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
    /**
     * bklib_sold_label keeps 2131297513 between the blanks sold_date (2131297512) and sold_price
     * (2131297514). Because 'd' < 'l' < 'p' < 't', sold_type takes 2131297515.
     */
    public static final int bklib_sold_date;
    public static final int bklib_sold_label = 2131297513;
    public static final int bklib_sold_price;
    public static final int bklib_sold_type;
    public static final int bklib_sort_option_checked_textview;
    public static final int bklib_sort_option_switch;
    public static final int bklib_sort_option_title;
    /**
     * bklib_space (2131297519) and bklib_sqft_label (2131297521) keep literals, with the blank
     * bklib_spox_info (2131297520) between them, since 'spa' < 'spo' < 'sq'.
     */
    public static final int bklib_space = 2131297519;
    public static final int bklib_spox_info;
    public static final int bklib_sqft_label = 2131297521;
    public static final int bklib_sqft_value;
    /**
     * bklib_sub_subtitle (2131297523) comes before bklib_subheading (2131297524) because '_' is
     * below 'h'. The two bottom_padding fields (2131297525, 2131297529) keep literals, and
     * submit_button, subtitle and subtitle2 are blank.
     */
    public static final int bklib_sub_subtitle = 2131297523;
    public static final int bklib_subheading;
    public static final int bklib_subheading_bottom_padding = 2131297525;
    public static final int bklib_submit_button;
    public static final int bklib_subtitle;
    public static final int bklib_subtitle2;
    public static final int bklib_subtitle_bottom_padding = 2131297529;
    /**
     * bklib_sunday_label keeps 2131297530, since 'sun' sorts before 'sus'. The three
     * bklib_suspense fields are blank at 2131297531 to 2131297533.
     */
    public static final int bklib_sunday_label = 2131297530;
    public static final int bklib_suspense;
    public static final int bklib_suspense_label;
    public static final int bklib_suspense_layout;
    /**
     * bklib_tab_layout is 2131297535 from the static block. bklib_table_layout and bklib_tabs
     * follow at 2131297536 and 2131297537 because '_' < 'l' < 's'.
     */
    public static final int bklib_tab_layout;
    public static final int bklib_table_layout;
    public static final int bklib_tabs;
    /**
     * bklib_target_date is blank at 2131297538. target_date_label, target_label and
     * target_ratio_label keep 2131297539, 2131297540 and 2131297543, with the ltv and month
     * pickers blank at 2131297541 and 2131297542.
     */
    public static final int bklib_target_date;
    public static final int bklib_target_date_label = 2131297539;
    public static final int bklib_target_label = 2131297540;
    public static final int bklib_target_ltv_picker;
    public static final int bklib_target_month_picker;
    public static final int bklib_target_ratio_label = 2131297543;
    /**
     * The tax fields use both forms. date_label (2131297545), frequency_label (2131297552),
     * id_label (2131297556), payee_label (2131297559) and dividers _1, _3 and _4 (2131297549 to
     * 2131297551) keep literals. bklib_tax_divider (2131297548) and the value fields come from the
     * static block.
     */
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
    /**
     * The two taxes_and_insurance blanks (2131297564, 2131297565) precede taxes_divider and
     * taxes_label (2131297566, 2131297567). In the term fields, only bklib_term_layout
     * (2131297570) keeps a literal.
     */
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
    public static final int blocking = 2131297646;
    public static final int bottom = 2131297662;
    public static final int bottom_padding;
    public static final int btn_attach;
    public static final int buttonCancel;
    public static final int buttonOk;
    public static final int buttonPanel = 2131297669;
    public static final int callHistoryFragment;
    public static final int callSetupFragment = 2131297671;
    public static final int call_btn;
    public static final int call_label;
    public static final int cancel_action = 2131297675;
    public static final int cancel_button;
    public static final int category_title;
    public static final int center = 2131297678;
    public static final int changePasswordFragment = 2131297682;
    public static final int change_password_progress = 2131297684;
    public static final int change_password_view;
    public static final int chart;
    public static final int chart_center = 2131297687;
    public static final int checkbox = 2131297688;
    public static final int checked = 2131297689;
    public static final int child_fragment_container;
    public static final int chip = 2131297691;
    public static final int chip_group = 2131297692;
    public static final int chronometer = 2131297693;
    public static final int clear_text = 2131297694;
    public static final int close_btn;
    public static final int close_button;
    public static final int comparablesFragment = 2131297701;
    public static final int confirm_button = 2131297702;
    public static final int confirm_invalid_code;
    public static final int confirm_pin;
    public static final int confirm_resend_code;
    public static final int contactInfoFragment = 2131297706;
    public static final int contactInfoUpdateFragment = 2131297707;
    public static final int contactUsFragment = 2131297708;
    public static final int contact_field;
    public static final int contact_info;
    public static final int contact_info_item_header;
    public static final int contact_label;
    public static final int contact_phone_btn;
    public static final int contact_phone_divider;
    public static final int container = 2131297716;
    public static final int containerLayout = 2131297717;
    public static final int container_layout;
    public static final int content;
    public static final int contentGuidelineEnd = 2131297720;
    public static final int contentGuidelineStart = 2131297721;
    public static final int contentPanel = 2131297722;
    public static final int continue_Btn;
    public static final int coordinator = 2131297724;
    public static final int copy;
    public static final int current_delivery_pref;
    public static final int current_password;
    public static final int custom = 2131297728;
    public static final int customPanel = 2131297729;
    public static final int cut = 2131297730;
    public static final int dark = 2131297731;
    public static final int dashboardBannerDetailFragment = 2131297732;
    public static final int dataBinding = 2131297733;
    public static final int date;
    public static final int date_divider = 2131297735;
    public static final int date_picker_actions = 2131297736;
    public static final int date_picker_container;
    public static final int date_text;
    public static final int day;
    public static final int decor_content_parent = 2131297740;
    public static final int default_activity_button = 2131297741;
    public static final int default_badge;
    public static final int delinquency_fee_amount;
    public static final int delinquency_fee_check_icon = 2131297744;
    public static final int delinquency_fee_container;
    public static final int delinquency_fee_label = 2131297746;
    public static final int delinquency_fee_value;
    public static final int delinquent_fee_container;
    public static final int delivery_method_text;
    public static final int deliverypref_per_loan_list;
    public static final int design_bottom_sheet = 2131297751;
    public static final int design_menu_item_action_area = 2131297752;
    public static final int design_menu_item_action_area_stub = 2131297753;
    public static final int design_menu_item_text = 2131297754;
    public static final int design_navigation_view = 2131297755;
    public static final int dialog_button = 2131297756;
    public static final int disasterDetailFragment = 2131297760;
    public static final int disasterExtCancellationReasonsFragment = 2131297761;
    public static final int disasterIneligibleFragment = 2131297762;
    public static final int disasterLearnMoreFragment = 2131297763;
    public static final int disasterLoanSelection = 2131297764;
    public static final int disasterProgressFragment = 2131297765;
    public static final int disasterRequestFragment = 2131297766;
    public static final int disclosureDetailFragment = 2131297767;
    public static final int divider;
    public static final int divider7;
    public static final int dividerBottom = 2131297772;
    public static final int dividerTop = 2131297773;
    public static final int divider_2;
    public static final int divider_bottom_mortgage_payments;
    public static final int divider_bottom_repayments_plan;
    public static final int doc_date;
    public static final int doc_icon;
    public static final int doc_url;
    public static final int documentCenterCategoryFragment = 2131297782;
    public static final int documentCenterListFragment = 2131297783;
    public static final int documentDeliveryListFragment = 2131297784;
    public static final int documentDeliveryUpdateFragment = 2131297785;
    public static final int documentWebViewFragment = 2131297786;
    public static final int document_category;
    public static final int document_count;
    public static final int done_button;
    public static final int download_pdf_button;
    public static final int draft_fee_amount;
    public static final int draft_fee_container = 2131297792;
    public static final int dropdown_menu = 2131297793;
    public static final int early_payoff_count;
    public static final int early_payoff_date;
    public static final int edit;
    public static final int edit_query = 2131297797;
    public static final int email_address;
    public static final int email_address_btn;
    public static final int email_button;
    public static final int email_button_check_mark;
    public static final int email_col1;
    public static final int email_container;
    public static final int email_label;
    public static final int email_title;
    public static final int email_toggle;
    public static final int end;
    public static final int end_balance;
    public static final int end_balance_label = 2131297812;
    public static final int end_padder = 2131297813;
    public static final int enroll_button;
    public static final int estimated_home_label;
    public static final int expand_activities_button = 2131297822;
    public static final int expanded_container;
    public static final int expanded_menu = 2131297824;
    public static final int extraPrincipalFragment = 2131297825;
    public static final int fade = 2131297826;
    public static final int fee_disclosure;
    public static final int fee_disclosure_btn;
    public static final int file_attachment;
    public static final int file_name;
    public static final int fill = 2131297831;
    public static final int filled = 2131297834;
    public static final int filter_chip = 2131297835;
    public static final int find_my_loan;
    public static final int fixed = 2131297839;
    public static final int forever = 2131297840;
    public static final int form_layout = 2131297841;
    public static final int fragment_container_view_tag = 2131297842;
    public static final int ghost_view = 2131297843;
    public static final int ghost_view_holder = 2131297844;
    public static final int gone = 2131297845;
    public static final int group_divider = 2131297846;
    public static final int guideline;
    public static final int guideline1;
    public static final int guideline2;
    public static final int guideline3 = 2131297851;
    public static final int guideline4 = 2131297852;
    public static final int guidelineEnd;
    public static final int guidelineStart;
    public static final int guideline_33 = 2131297856;
    public static final int guideline_50 = 2131297857;
    public static final int guideline_66 = 2131297858;
    public static final int guideline_end;
    public static final int guideline_ends;
    public static final int guideline_error;
    public static final int guideline_ref_ends;
    public static final int guideline_start;
    public static final int guideline_starts;
    public static final int guideline_startss;
    public static final int headerGuideline = 2131297866;
    public static final int header_text;
    public static final int home = 2131297871;
    public static final int homeEquityFragment = 2131297873;
    public static final int homeEquityLineOfCreditFragment = 2131297874;
    public static final int homeEquityOptionalCoverageFragment = 2131297875;
    public static final int homeLandingFragment;
    public static final int homeQuickStartFragment = 2131297877;
    public static final int homeValueFragment = 2131297878;
    public static final int home_value_learn_button;
    public static final int hybrid = 2131297881;
    public static final int icon;
    public static final int icon_group = 2131297884;
    public static final int icon_only = 2131297885;
    public static final int image = 2131297887;
    public static final int imageView;
    public static final int info = 2131297889;
    public static final int interest;
    public static final int interest_divider = 2131297892;
    public static final int interest_label = 2131297893;
    public static final int invisible = 2131297894;
    public static final int italic = 2131297895;
    public static final int itd;
    public static final int itd_divider = 2131297897;
    public static final int itd_label = 2131297898;
    public static final int item;
    public static final int item_list;
    public static final int item_touch_helper_previous_elevation = 2131297901;
    public static final int labelBarrier = 2131297902;
    public static final int label_barrier;
    public static final int labeled = 2131297904;
    public static final int largeLabel = 2131297905;
    public static final int learnMoreFragment = 2131297907;
    public static final int learningCenterDetailFragment;
    public static final int learningCenterFragment = 2131297909;
    public static final int learningCenterSectionFragment;
    public static final int left = 2131297911;
    public static final int light = 2131297912;
    public static final int line1 = 2131297913;
    public static final int line3 = 2131297914;
    public static final int lineOfCreditLearnFragment = 2131297915;
    public static final int linearLayout2 = 2131297916;
    public static final int list = 2131297917;
    public static final int listMode = 2131297918;
    public static final int list_documents_rc;
    public static final int list_item = 2131297920;
    public static final int listview_background_shape = 2131297921;
    public static final int loading;
    public static final int loading_progress;
    public static final int loanAllPaymentsFragment = 2131297924;
    public static final int loanFragment = 2131297925;
    public static final int loanLandingFragment = 2131297927;
    public static final int loanLast4;
    public static final int loan_info;
    public static final int loan_list;
    public static final int loan_no_edittext;
    public static final int loan_number_title;
    public static final int loan_selector_radio_button;
    public static final int loan_selector_radio_button_label;
    public static final int loan_starts_layout;
    public static final int loantext;
    public static final int lossMitContactFragment = 2131297958;
    public static final int mail_address;
    public static final int mail_button;
    public static final int mail_button_check_mark;
    public static final int mail_container;
    public static final int mail_label;
    public static final int mainFragment;
    public static final int manageLoanFragment = 2131297966;
    public static final int manageLoanInformation = 2131297967;
    public static final int manageLoanInformationEditAddress = 2131297968;
    public static final int manageLoanInformationEditEmailAddress = 2131297969;
    public static final int manageLoanInformationEditPhone = 2131297970;
    public static final int manageMyLoansFragment = 2131297971;
    public static final int marketFragment = 2131297972;
    public static final int masked = 2131297973;
    public static final int media_actions = 2131297974;
    public static final int message = 2131297975;
    public static final int messageCenterFragment = 2131297976;
    public static final int messageCenterNewMessageFragment = 2131297977;
    public static final int messageThreadFragment = 2131297978;
    public static final int message_text;
    public static final int middleGuideline;
    public static final int middleGuideline1 = 2131297982;
    public static final int middleGuideline2;
    public static final int mini = 2131297985;
    public static final int month;
    public static final int month_grid = 2131297987;
    public static final int month_navigation_bar = 2131297988;
    public static final int month_navigation_fragment_toggle = 2131297989;
    public static final int month_navigation_next = 2131297990;
    public static final int month_navigation_previous = 2131297991;
    public static final int month_title = 2131297992;
    public static final int mortgagePaymentsButton;
    public static final int mtrl_calendar_day_selector_frame = 2131297994;
    public static final int mtrl_calendar_days_of_week = 2131297995;
    public static final int mtrl_calendar_frame = 2131297996;
    public static final int mtrl_calendar_main_pane = 2131297997;
    public static final int mtrl_calendar_months = 2131297998;
    public static final int mtrl_calendar_selection_frame = 2131297999;
    public static final int mtrl_calendar_text_input_frame = 2131298000;
    public static final int mtrl_calendar_year_selector_frame = 2131298001;
    public static final int mtrl_card_checked_layer_id = 2131298002;
    public static final int mtrl_child_content_container = 2131298003;
    public static final int mtrl_internal_children_alpha_tag = 2131298004;
    public static final int mtrl_picker_fullscreen = 2131298005;
    public static final int mtrl_picker_header = 2131298006;
    public static final int mtrl_picker_header_selection_text = 2131298007;
    public static final int mtrl_picker_header_title_and_selection = 2131298008;
    public static final int mtrl_picker_header_toggle = 2131298009;
    public static final int mtrl_picker_text_input_date = 2131298010;
    public static final int mtrl_picker_text_input_range_end = 2131298011;
    public static final int mtrl_picker_text_input_range_start = 2131298012;
    public static final int mtrl_picker_title_text = 2131298013;
    public static final int multiply = 2131298014;
    public static final int myCoordinatorLayout;
    public static final int myHomesFragment = 2131298016;
    public static final int nav_controller_view_tag = 2131298018;
    public static final int nav_host_fragment;
    public static final int nav_host_fragment_container = 2131298020;
    public static final int navigation_graph = 2131298021;
    public static final int navigation_header_container = 2131298023;
    public static final int new_password;
    public static final int new_password_confirm;
    public static final int newsCardDetailFragment = 2131298027;
    public static final int newsCardListFragment = 2131298028;
    public static final int none = 2131298032;
    public static final int normal = 2131298033;
    public static final int not_enrolled_body_text;
    public static final int not_enrolled_header_text;
    public static final int notificationSettingsFragment = 2131298036;
    public static final int notificationTitleEndGuideline = 2131298037;
    public static final int notification_background = 2131298038;
    public static final int notification_main_column = 2131298039;
    public static final int notification_main_column_container = 2131298040;
    public static final int notification_type_recyclerview;
    public static final int notification_type_title;
    public static final int number_payments_container;
    public static final int off = 2131298044;
    public static final int on = 2131298045;
    public static final int onAttachStateChangeListener = 2131298046;
    public static final int onDateChanged = 2131298047;
    public static final int optionalCoverageMortgageFragment = 2131298055;
    public static final int otp_destination_label;
    public static final int otp_field;
    public static final int outline = 2131298058;
    public static final int packed = 2131298060;
    public static final int parallax = 2131298061;
    public static final int parent = 2131298062;
    public static final int parentPanel = 2131298063;
    public static final int parent_matrix = 2131298064;
    public static final int parent_recyclerview;
    public static final int password_change_button;
    public static final int password_toggle = 2131298069;
    public static final int payFragment;
    public static final int paymentConfirmedDialog = 2131298071;
    public static final int paymentConfirmedFragment = 2131298072;
    public static final int paymentDateFragment = 2131298073;
    public static final int paymentMethodDetailFragment = 2131298074;
    public static final int paymentMethodFragment = 2131298075;
    public static final int payment_amount;
    public static final int payment_date;
    public static final int payment_method;
    public static final int payoffGenerateQuoteFragment = 2131298079;
    public static final int payoffQuoteFragment = 2131298080;
    public static final int percent = 2131298082;
    public static final int phone_col1;
    public static final int phone_extention;
    public static final int phone_group;
    public static final int phone_label;
    public static final int phone_number;
    public static final int phone_type;
    public static final int picker;
    public static final int pin = 2131298090;
    public static final int previousGroup = 2131298091;
    public static final int previousInsGroup = 2131298092;
    public static final int previousTaxGroup = 2131298093;
    public static final int principal;
    public static final int principal_divider = 2131298095;
    public static final int principal_label = 2131298096;
    public static final int progress;
    public static final int progress_circular = 2131298098;
    public static final int progress_horizontal = 2131298099;
    public static final int promiseToPayFragment = 2131298100;
    public static final int promise_amount_due;
    public static final int propertyAddressLabel;
    public static final int ptd;
    public static final int ptd_divider = 2131298108;
    public static final int ptd_label = 2131298109;
    public static final int push_title;
    public static final int push_toggle;
    public static final int radio = 2131298112;
    public static final int reducePaymentsFragment = 2131298118;
    public static final int refinanceLearnFragment = 2131298119;
    public static final int register_progress;
    public static final int register_text_parent = 2131298135;
    public static final int registration_terms_conditions = 2131298140;
    public static final int removePmiFragment = 2131298144;
    public static final int remove_file_btn;
    public static final int repaymentConfirmedFragment = 2131298146;
    public static final int repayment_amount_container = 2131298147;
    public static final int repayment_container;
    public static final int repayment_due_date_info;
    public static final int repayment_news_card_launcher;
    public static final int repaymentsPlanButton;
    public static final int requestRemovePmiFragment = 2131298152;
    public static final int resend_Btn;
    public static final int right = 2131298156;
    public static final int right_icon = 2131298157;
    public static final int right_side = 2131298158;
    public static final int rounded = 2131298159;
    public static final int satellite = 2131298160;
    public static final int saveMoneyFragment = 2131298161;
    public static final int save_button;
    public static final int save_non_transition_alpha = 2131298163;
    public static final int save_overlay_view = 2131298164;
    public static final int scale = 2131298165;
    public static final int scheduleCallbackCompleteFragment = 2131298166;
    public static final int scheduleCallbackFragment = 2131298167;
    public static final int schoolsFragment = 2131298168;
    public static final int screen = 2131298169;
    public static final int scrollIndicatorDown = 2131298171;
    public static final int scrollIndicatorUp = 2131298172;
    public static final int scrollView = 2131298173;
    public static final int scrollable = 2131298174;
    public static final int search_badge = 2131298175;
    public static final int search_bar = 2131298176;
    public static final int search_button = 2131298177;
    public static final int search_close_btn = 2131298178;
    public static final int search_edit_frame = 2131298179;
    public static final int search_go_btn = 2131298180;
    public static final int search_mag_icon = 2131298181;
    public static final int search_plate = 2131298182;
    public static final int search_src_text = 2131298183;
    public static final int search_voice_btn = 2131298184;
    public static final int segment_layout_divider = 2131298185;
    public static final int select_all_notifications;
    public static final int select_all_notifications_content;
    public static final int select_dialog_listview = 2131298188;
    public static final int select_loan_title;
    public static final int selected = 2131298190;
    public static final int selected_file_layout;
    public static final int selected_file_name;
    public static final int settings_text_default;
    public static final int shortcut = 2131298194;
    public static final int slide = 2131298199;
    public static final int smallLabel = 2131298200;
    public static final int sms_btn;
    public static final int sms_label;
    public static final int sms_title;
    public static final int snack_layout = 2131298204;
    public static final int snackbar_action = 2131298205;
    public static final int snackbar_text = 2131298206;
    public static final int space = 2131298209;
    public static final int spacer = 2131298210;
    public static final int split_action_bar = 2131298212;
    public static final int spread = 2131298213;
    public static final int spread_inside = 2131298214;
    public static final int src_atop = 2131298215;
    public static final int src_in = 2131298216;
    public static final int src_over = 2131298217;
    public static final int standard = 2131298220;
    public static final int start;
    public static final int start_balance;
    public static final int start_balance_label = 2131298223;
    public static final int start_divider = 2131298224;
    public static final int state_disclosure;
    public static final int state_disclosure_btn;
    public static final int status_bar_latest_event_content = 2131298227;
    public static final int stretch = 2131298228;
    public static final int sub_header_text;
    public static final int submenuarrow = 2131298230;
    public static final int submit_area = 2131298231;
    public static final int submit_button;
    public static final int subtitl_bottom_padding;
    public static final int subtitle_bottom_padding;
    public static final int suspenseBalanceLearnMoreFragment = 2131298236;
    public static final int tabLayout;
    public static final int tabMode = 2131298238;
    public static final int tag_accessibility_actions = 2131298239;
    public static final int tag_accessibility_clickable_spans = 2131298240;
    public static final int tag_accessibility_heading = 2131298241;
    public static final int tag_accessibility_pane_title = 2131298242;
    public static final int tag_screen_reader_focusable = 2131298243;
    public static final int tag_transition_group = 2131298244;
    public static final int tag_unhandled_key_event_manager = 2131298245;
    public static final int tag_unhandled_key_listeners = 2131298246;
    public static final int taxesAndInsuranceDetailsFragment = 2131298249;
    public static final int termsGroup;
    public static final int terms_and_conditions_link;
    public static final int terms_switch;
    public static final int terrain = 2131298253;
    public static final int test_checkbox_android_button_tint = 2131298254;
    public static final int test_checkbox_app_button_tint = 2131298255;
    public static final int text;
    public static final int text2 = 2131298257;
    public static final int textInputLayout = 2131298259;
    public static final int textInputLayoutConfirmPassword;
    public static final int textInputLayoutNewPassword;
    public static final int textInputLayoutOldPassword;
    public static final int textSpacerNoButtons = 2131298263;
    public static final int textSpacerNoTitle = 2131298264;
    public static final int textView;
    public static final int textWatcher = 2131298267;
    public static final int text_col1 = 2131298268;
    public static final int text_input_end_icon = 2131298269;
    public static final int text_input_start_icon = 2131298270;
    public static final int textinput_counter = 2131298271;
    public static final int textinput_error = 2131298272;
    public static final int textinput_helper_text = 2131298273;
    public static final int time = 2131298282;
    public static final int title;
    public static final int titleDividerNoCustom = 2131298284;
    public static final int title_template = 2131298285;
    public static final int toolbar;
    public static final int top = 2131298287;
    public static final int topPanel = 2131298288;
    public static final int top_padding;
    public static final int total_payment_container = 2131298290;
    public static final int touch_outside = 2131298291;
    public static final int transactionHistoryFragment = 2131298292;
    public static final int transition_current_scene = 2131298293;
    public static final int transition_layout_save = 2131298294;
    public static final int transition_position = 2131298295;
    public static final int transition_scene_layoutid_cache = 2131298296;
    public static final int transition_transform = 2131298297;
    public static final int unchecked = 2131298301;
    public static final int uniform = 2131298302;
    public static final int unlabeled = 2131298303;
    public static final int up = 2131298304;
    public static final int update_delivery_pref_btn;
    public static final int update_delivery_pref_container;
    public static final int update_progress;
    public static final int use_equity_body;
    public static final int use_equity_title;
    public static final int validationGuideline;
    public static final int verifyAnotherFragment = 2131298317;
    public static final int verifyConfirmFragment = 2131298318;
    public static final int verifyEmailFragment = 2131298320;
    public static final int verifyPaymentFragment = 2131298321;
    public static final int verifyPhoneFragment = 2131298322;
    public static final int verifyPhoneTypeFragment = 2131298323;
    public static final int verifyRepaymentFragment = 2131298324;
    public static final int verifyTypeFragment = 2131298326;
    public static final int verify_Btn;
    public static final int verify_email;
    public static final int verify_email_select;
    public static final int verify_parent = 2131298330;
    public static final int verify_phone;
    public static final int verify_phone_select;
    public static final int verify_text;
    public static final int verify_text_select;
    public static final int verify_voice;
    public static final int verify_voice_select;
    public static final int viewDisclosuresFragment = 2131298340;
    public static final int view_offset_helper = 2131298341;
    public static final int view_tree_lifecycle_owner = 2131298342;
    public static final int visible = 2131298343;
    public static final int visible_removing_fragment_view_tag = 2131298344;
    public static final int vklib_view_market_button;
    public static final int voice_col1 = 2131298346;
    public static final int webViewFragment = 2131298347;
    public static final int webview;
    public static final int webview_progress;
    public static final int wide = 2131298351;
    public static final int window = 2131298352;
    public static final int wrap = 2131298354;
    public static final int wrap_content = 2131298355;
    public static final int year;
    public static final int yearToDateTaxGroup = 2131298357;
    public static final int SMS_toggle = 2131296263;
    public static final int action_autoPayEnrollFragment_to_autoPayConfirmedFragment = 2131296305;
    public static final int action_autoPayEnrollFragment_to_paymentMethodFragment = 2131296306;
    public static final int action_autoPayFragment_to_autoPayEnrollFragment = 2131296307;
    public static final int action_billingCenterFragment_to_loanAllPaymentsFragment = 2131296315;
    public static final int action_billingCenterFragment_to_lossMitContactFragment = 2131296316;
    public static final int action_billingCenterFragment_to_payoffQuoteFragment = 2131296317;
    public static final int action_billingCenterFragment_to_promiseToPayFragment = 2131296318;
    public static final int action_callHistoryFragment_to_callSetupFragment = 2131296322;
    public static final int action_contactInfoFragment_to_contactInfoUpdateFragment = 2131296325;
    public static final int action_disasterDetailFragment_to_disasterExtCancellationReasonsFragment = 2131296328;
    public static final int action_disasterLoanSelection_to_disasterDetailFragment = 2131296329;
    public static final int action_disasterLoanSelection_to_disasterIneligibleFragment = 2131296330;
    public static final int action_disasterLoanSelection_to_disasterProgressFragment = 2131296331;
    public static final int action_disasterLoanSelection_to_disasterRequestFragment = 2131296332;
    public static final int action_disasterRequestFragment_to_disasterDetailFragment = 2131296333;
    public static final int action_disasterRequestFragment_to_disasterLearnMoreFragment = 2131296334;
    public static final int action_disasterRequestFragment_to_disasterProgressFragment = 2131296335;
    public static final int action_documentCenterCategoryFragment_to_documentCenterListFragment = 2131296337;
    public static final int action_documentCenterCategoryFragment_to_documentDeliveryListFragment = 2131296338;
    public static final int action_documentDeliveryListFragment_to_documentDeliveryUpdateFragment = 2131296340;
    public static final int action_global_autoPayEnrollFragment = 2131296343;
    public static final int action_global_autoPayFragment = 2131296344;
    public static final int action_global_homeEquityFragment = 2131296347;
    public static final int action_global_learnMoreFragment = 2131296348;
    public static final int action_global_learningCenterDetailFragment = 2131296349;
    public static final int action_global_lossMitContactFragment = 2131296350;
    public static final int action_global_newsCardDetailFragment = 2131296351;
    public static final int action_global_newsCardListFragment = 2131296352;
    public static final int action_global_payFragment = 2131296353;
    public static final int action_global_paymentMethodFragment = 2131296354;
    public static final int action_global_reducePaymentsFragment = 2131296355;
    public static final int action_global_refinanceLearnFragment = 2131296356;
    public static final int action_global_suspenseBalanceLearnMoreFragment = 2131296357;
    public static final int action_homeEquityFragment_to_lineOfCreditLearnFragment = 2131296360;
    public static final int action_homeLandingFragment_to_homeQuickStartFragment = 2131296361;
    public static final int action_homeLandingFragment_to_homeValueFragment = 2131296362;
    public static final int action_homeQuickStartFragment_to_homeEquityFragment = 2131296363;
    public static final int action_homeQuickStartFragment_to_saveMoneyFragment = 2131296365;
    public static final int action_homeValueFragment_to_homeEquityFragment = 2131296366;
    public static final int action_homeValueFragment_to_saveMoneyFragment = 2131296368;
    public static final int action_learningCenterFragment_to_learningCenterSectionFragment = 2131296370;
    public static final int action_learningCenterSectionFragment_to_learningCenterDetailFragment = 2131296371;
    public static final int action_loanFragment_to_amortizationDetailsFragment = 2131296372;
    public static final int action_loanFragment_to_homeEquityLineOfCreditFragment = 2131296373;
    public static final int action_loanFragment_to_homeEquityOptionalCoverageFragment = 2131296374;
    public static final int action_loanFragment_to_loanAllPaymentsFragment = 2131296375;
    public static final int action_loanFragment_to_optionalCoverageMortgageFragment = 2131296376;
    public static final int action_loanFragment_to_requestRemovePmiFragment = 2131296377;
    public static final int action_loanFragment_to_taxesAndInsuranceDetailsFragment = 2131296378;
    public static final int action_loanLandingFragment_to_billingCenterFragment = 2131296380;
    public static final int action_loanLandingFragment_to_loanFragment = 2131296381;
    public static final int action_loanLandingFragment_to_manageLoanFragment = 2131296382;
    public static final int action_lossMitContactFragment_to_scheduleCallbackFragment = 2131296390;
    public static final int action_mainFragment_to_callHistoryFragment = 2131296391;
    public static final int action_mainFragment_to_changePasswordFragment = 2131296392;
    public static final int action_mainFragment_to_dashboardBannerDetailFragment = 2131296393;
    public static final int action_mainFragment_to_disasterDetailFragment = 2131296394;
    public static final int action_mainFragment_to_disasterIneligibleFragment = 2131296395;
    public static final int action_mainFragment_to_disasterLoanSelection = 2131296396;
    public static final int action_mainFragment_to_disasterProgressFragment = 2131296397;
    public static final int action_mainFragment_to_disasterRequestFragment = 2131296398;
    public static final int action_mainFragment_to_homeLandingFragment = 2131296399;
    public static final int action_mainFragment_to_learningCenterSectionFragment = 2131296400;
    public static final int action_mainFragment_to_loanLandingFragment = 2131296401;
    public static final int action_mainFragment_to_manageMyLoansFragment = 2131296402;
    public static final int action_mainFragment_to_marketFragment = 2131296403;
    public static final int action_mainFragment_to_myHomesFragment = 2131296404;
    public static final int action_mainFragment_to_verifyEmailFragment = 2131296405;
    public static final int action_mainFragment_to_verifyPhoneFragment = 2131296406;
    public static final int action_mainFragment_to_verifyTypeFragment = 2131296407;
    public static final int action_manageLoanFragment_to_loanAllPaymentsFragment = 2131296408;

    static {
        action_manageLoanFragment_to_manageLoanInformation = 2131296409;
        action_manageLoanFragment_to_requestRemovePmiFragment = 2131296411;
        action_manageLoanFragment_to_viewDisclosuresFragment = 2131296412;
        action_manageLoanInformation_to_manageLoanInformationEditAddress = 2131296413;
        action_manageLoanInformation_to_manageLoanInformationEditEmailAddress = 2131296414;
        action_manageLoanInformation_to_manageLoanInformationEditPhone = 2131296415;
        action_marketFragment_to_comparablesFragment = 2131296416;
        action_marketFragment_to_schoolsFragment = 2131296417;
        action_marketFragment_to_transactionHistoryFragment = 2131296418;
        action_messageCenterFragment_to_messageThreadFragment = 2131296421;
        action_messageCenterFragment_to_messageThreadNewMessageFragment = 2131296422;
        action_payFragment_to_autoPayEnrollFragment = 2131296429;
        action_payFragment_to_autoPayFragment = 2131296430;
        action_payFragment_to_extraPrincipalFragment = 2131296431;
        action_payFragment_to_paymentDateFragment = 2131296432;
        action_payFragment_to_paymentMethodFragment = 2131296433;
        action_payFragment_to_verifyPaymentFragment = 2131296434;
        action_payFragment_to_verifyRepaymentFragment = 2131296435;
        action_paymentMethodFragment_to_paymentMethodDetailFragment = 2131296436;
        action_payoffQuoteFragment_to_payoffGenerateQuoteFragment = 2131296437;
        action_scheduleCallbackFragment_to_scheduleCallbackCompleteFragment = 2131296438;
        action_settingsFragment_to_contactInfoFragment = 2131296439;
        action_settingsFragment_to_contactUsFragment = 2131296440;
        action_settingsFragment_to_documentCenter = 2131296441;
        action_settingsFragment_to_messageCenterFragment = 2131296443;
        action_settingsFragment_to_notificationsFragment = 2131296444;
        action_verifyAnotherFragment_to_verifyEmailFragment = 2131296448;
        action_verifyAnotherFragment_to_verifyPhoneFragment = 2131296449;
        action_verifyConfirmFragment_to_verifyAnotherFragment = 2131296452;
        action_verifyEmailFragment_to_verifyConfirmFragment = 2131296453;
        action_verifyPaymentFragment_to_paymentConfirmedDialog = 2131296454;
        action_verifyPhoneFragment_to_verifyPhoneTypeFragment = 2131296456;
        action_verifyPhoneTypeFragment_to_verifyConfirmFragment = 2131296457;
        action_verifyRepaymentFragment_to_repaymentConfirmedFragment = 2131296458;
        action_verifyTypeFragment_to_verifyEmailFragment = 2131296460;
        action_verifyTypeFragment_to_verifyPhoneFragment = 2131296461;
        action_viewDisclosuresFragment_to_disclosureDetailFragment = 2131296462;
        add_attachment_layout = 2131296468;
        agreement_label = 2131296471;
        alert_layout = 2131296473;
        alerts_and_notifications_header = 2131296474;
        alerts_notifications_group = 2131296475;
        arrow = 2131296481;
        attachment_info_layout = 2131296483;
        attachment_layout = 2131296484;
        autpay_enrollment_group = 2131296489;
        back_Btn = 2131296490;
        barrier = 2131296491;
        billingCenterFragment = 2131296494;
        bklibMedianAgeChart = 2131296496;
        bklibMedianIncomeChart = 2131296497;
        bklib_account_name = 2131296498;
        bklib_acre_value = 2131296500;
        bklib_action_add = 2131296501;
        bklib_action_cancel = 2131296502;
        bklib_action_select = 2131296504;
        bklib_action_send = 2131296505;
        bklib_action_sort_menu = 2131296506;
        bklib_add_email_address = 2131296507;
        bklib_add_phone_number_button = 2131296508;
        bklib_add_seasonal_address_button = 2131296509;
        bklib_add_to_autopay_button = 2131296510;
        bklib_add_to_payment_button = 2131296511;
        bklib_additional_amount_tile_container = 2131296512;
        bklib_additional_escrow_container = 2131296513;
        bklib_additional_fees_view = 2131296515;
        bklib_additional_info_parent = 2131296516;
        bklib_address = 2131296517;
        bklib_address_button = 2131296519;
        bklib_address_label = 2131296520;
        bklib_address_title = 2131296521;
        bklib_afterword = 2131296522;
        bklib_alert_back_click = 2131296523;
        bklib_alert_center_click = 2131296524;
        bklib_alert_chevron_left = 2131296525;
        bklib_alert_chevron_right = 2131296526;
        bklib_alert_header = 2131296528;
        bklib_alert_icon = 2131296529;
        bklib_alert_icon_frame = 2131296530;
        bklib_alert_layout = 2131296531;
        bklib_alert_message_counter = 2131296532;
        bklib_alert_next_click = 2131296533;
        bklib_alert_text = 2131296534;
        bklib_alert_view_pager = 2131296535;
        bklib_all_fields_required = 2131296536;
        bklib_amount = 2131296537;
        bklib_amount_due_view = 2131296538;
        bklib_amount_label = 2131296540;
        bklib_amount_promised = 2131296541;
        bklib_autopay_button = 2131296542;
        bklib_autopay_enroll_amount_value = 2131296544;
        bklib_autopay_enroll_date_container = 2131296545;
        bklib_autopay_enroll_date_message = 2131296547;
        bklib_autopay_enroll_date_value = 2131296548;
        bklib_autopay_enroll_draft_date_container = 2131296549;
        bklib_autopay_enroll_draft_date_value = 2131296551;
        bklib_autopay_enroll_enroll_button = 2131296552;
        bklib_autopay_enroll_next_draft_date_label = 2131296554;
        bklib_autopay_enroll_next_draft_date_value = 2131296555;
        bklib_autopay_enroll_payment_method_container = 2131296556;
        bklib_autopay_enroll_payment_method_value = 2131296558;
        bklib_autopay_enroll_principal_value = 2131296560;
        bklib_autopay_enroll_questions = 2131296561;
        bklib_autopay_enroll_remove_button = 2131296562;
        bklib_autopay_enroll_terms = 2131296563;
        bklib_autopay_enroll_terms_switch = 2131296564;
        bklib_autopay_enroll_update_button = 2131296565;
        bklib_autopay_layout = 2131296566;
        bklib_autopay_loading = 2131296567;
        bklib_autopay_total_value = 2131296572;
        bklib_available_credit_amount = 2131296573;
        bklib_avm_chart_high_value = 2131296574;
        bklib_avm_chart_low_value = 2131296575;
        bklib_avm_group = 2131296577;
        bklib_back = 2131296578;
        bklib_balance = 2131296579;
        bklib_balance1 = 2131296580;
        bklib_balance2 = 2131296581;
        bklib_balance_label = 2131296582;
        bklib_balance_layout = 2131296585;
        bklib_balance_value = 2131296586;
        bklib_bar_legend = 2131296587;
        bklib_bar_legend_2 = 2131296589;
        bklib_baths = 2131296591;
        bklib_baths_value = 2131296593;
        bklib_beds = 2131296594;
        bklib_beds_value = 2131296596;
        bklib_bill_current = 2131296597;
        bklib_bill_current_amount = 2131296598;
        bklib_bill_current_button = 2131296599;
        bklib_bill_current_info = 2131296600;
        bklib_bill_next = 2131296602;
        bklib_bill_next_amount = 2131296603;
        bklib_bill_next_info = 2131296604;
        bklib_bill_other = 2131296606;
        bklib_bill_other_button = 2131296607;
        bklib_bill_prior = 2131296610;
        bklib_bill_prior_amount = 2131296611;
        bklib_bill_prior_button = 2131296612;
        bklib_bill_total = 2131296615;
        bklib_bill_total_amount = 2131296616;
        bklib_bill_total_button = 2131296617;
        bklib_bill_total_info = 2131296618;
        bklib_bill_view = 2131296620;
        bklib_black_out_container = 2131296621;
        bklib_black_out_content = 2131296622;
        bklib_body = 2131296624;
        bklib_borrower_names = 2131296626;
        bklib_breakDown_label = 2131296628;
        bklib_breakdown = 2131296629;
        bklib_breakdown_container = 2131296630;
        bklib_button = 2131296631;
        bklib_button_action = 2131296632;
        bklib_button_back = 2131296633;
        bklib_button_container = 2131296634;
        bklib_button_download_pdf = 2131296635;
        bklib_button_group = 2131296636;
        bklib_button_learn_more = 2131296638;
        bklib_button_save = 2131296639;
        bklib_call_button = 2131296640;
        bklib_cancel_button = 2131296641;
        bklib_card1 = 2131296642;
        bklib_card2 = 2131296643;
        bklib_card_payoff_reason = 2131296645;
        bklib_card_target_date = 2131296647;
        bklib_chart_divider = 2131296649;
        bklib_chart_group = 2131296650;
        bklib_chart_layout = 2131296651;
        bklib_chart_title = 2131296653;
        bklib_chevron = 2131296654;
        bklib_clear_payment_text = 2131296655;
        bklib_combined_principle_balance = 2131296656;
        bklib_combined_principle_value = 2131296657;
        bklib_compare = 2131296658;
        bklib_confimation_value = 2131296659;
        bklib_confirm = 2131296660;
        bklib_confirm_button = 2131296661;
        bklib_confirmation_label = 2131296662;
        bklib_confirmation_number = 2131296663;
        bklib_contact_info = 2131296664;
        bklib_contact_us = 2131296665;
        bklib_container = 2131296666;
        bklib_container_layout = 2131296667;
        bklib_content = 2131296668;
        bklib_content_container = 2131296669;
        bklib_copy = 2131296670;
        bklib_count = 2131296671;
        bklib_currency_label = 2131296673;
        bklib_current_draft_amount_value = 2131296675;
        bklib_current_draft_draft_date_value = 2131296678;
        bklib_current_draft_edit_button = 2131296679;
        bklib_current_draft_method_value = 2131296681;
        bklib_current_draft_principal_value = 2131296683;
        bklib_current_draft_scheduled_date_value = 2131296685;
        bklib_current_equity = 2131296686;
        bklib_current_equity_group = 2131296687;
        bklib_current_loan_balance = 2131296690;
        bklib_current_password_label = 2131296692;
        bklib_custom_amount_view = 2131296693;
        bklib_custom_make_payment_text = 2131296694;
        bklib_dashboard_banner = 2131296695;
        bklib_dashboard_banner_layout = 2131296696;
        bklib_dashboard_banner_title = 2131296697;
        bklib_dashboard_disaster_card_launcher = 2131296698;
        bklib_dashboard_disaster_layout = 2131296699;
        bklib_dashboard_news_card_launcher = 2131296700;
        bklib_dashboard_news_layout = 2131296701;
        bklib_dashboard_scrollview = 2131296702;
        bklib_date = 2131296703;
        bklib_date_picker = 2131296705;
        bklib_day = 2131296706;
        bklib_default_header = 2131296714;
        bklib_default_info_layout = 2131296715;
        bklib_default_label = 2131296716;
        bklib_default_payment_layout = 2131296717;
        bklib_default_phone = 2131296718;
        bklib_default_subheader = 2131296719;
        bklib_delete_address = 2131296720;
        bklib_delete_button = 2131296721;
        bklib_delete_container = 2131296722;
        bklib_delinquent_label = 2131296723;
        bklib_delinuent_amount_info_container = 2131296724;
        bklib_description = 2131296728;
        bklib_details = 2131296729;
        bklib_difference = 2131296730;
        bklib_difference_label = 2131296731;
        bklib_disaster_alert = 2131296732;
        bklib_disaster_card_title = 2131296735;
        bklib_disaster_detail_container = 2131296736;
        bklib_disaster_reason = 2131296738;
        bklib_disaster_section1 = 2131296740;
        bklib_disaster_section2 = 2131296741;
        bklib_disaster_section3 = 2131296742;
        bklib_disaster_section5 = 2131296743;
        bklib_disaster_section6 = 2131296744;
        bklib_dismiss = 2131296748;
        bklib_divider = 2131296749;
        bklib_divider0 = 2131296750;
        bklib_divider1 = 2131296751;
        bklib_divider3 = 2131296753;
        bklib_divider_1 = 2131296755;
        bklib_divider_2 = 2131296756;
        bklib_divider_3 = 2131296757;
        bklib_divider_4 = 2131296758;
        bklib_divider_bottom = 2131296763;
        bklib_divider_horiz = 2131296764;
        bklib_divider_horiz_1 = 2131296765;
        bklib_divider_horiz_2 = 2131296766;
        bklib_divider_horiz_3 = 2131296767;
        bklib_divider_horiz_4 = 2131296768;
        bklib_divider_horiz_5 = 2131296769;
        bklib_document_center_empty_view = 2131296775;
        bklib_document_center_toolbar = 2131296776;
        bklib_done = 2131296778;
        bklib_donut_chart_duration_group = 2131296779;
        bklib_download_quote_button = 2131296781;
        bklib_drawer_content = 2131296782;
        bklib_drawer_layout = 2131296783;
        bklib_due_date = 2131296785;
        bklib_due_date_header = 2131296786;
        bklib_due_date_value = 2131296787;
        bklib_duration_group = 2131296790;
        bklib_edit_address_city = 2131296792;
        bklib_edit_address_city_error = 2131296793;
        bklib_edit_address_country = 2131296794;
        bklib_edit_address_line_1 = 2131296795;
        bklib_edit_address_line_1_error = 2131296796;
        bklib_edit_address_line_2 = 2131296797;
        bklib_edit_address_line_2_error = 2131296798;
        bklib_edit_address_line_3 = 2131296799;
        bklib_edit_address_line_3_error = 2131296800;
        bklib_edit_address_postal_code = 2131296801;
        bklib_edit_address_postal_code_error = 2131296802;
        bklib_edit_address_seasonal_end_date = 2131296803;
        bklib_edit_address_seasonal_end_date_error = 2131296804;
        bklib_edit_address_seasonal_international_address = 2131296805;
        bklib_edit_address_seasonal_international_address_layout = 2131296806;
        bklib_edit_address_seasonal_start_date = 2131296807;
        bklib_edit_address_seasonal_start_date_error = 2131296808;
        bklib_edit_address_state_province = 2131296809;
        bklib_edit_button = 2131296810;
        bklib_edit_email = 2131296811;
        bklib_edit_email_error_text = 2131296812;
        bklib_edit_email_save_button = 2131296813;
        bklib_edit_mailing_address_button = 2131296814;
        bklib_edit_phone_contact_agree = 2131296815;
        bklib_edit_phone_extension_number = 2131296816;
        bklib_edit_phone_number = 2131296817;
        bklib_edit_phone_number_error_text = 2131296818;
        bklib_edit_phone_type = 2131296819;
        bklib_edit_phone_usage_type = 2131296820;
        bklib_edit_seasonal_mailing_address_button = 2131296821;
        bklib_email = 2131296822;
        bklib_email_address = 2131296823;
        bklib_email_layout = 2131296824;
        bklib_email_type = 2131296825;
        bklib_empty_view = 2131296826;
        bklib_enroll_button = 2131296827;
        bklib_enroll_layout = 2131296828;
        bklib_enter_amount_edit = 2131296830;
        bklib_enter_amount_label = 2131296831;
        bklib_enter_amount_layout = 2131296832;
        bklib_enter_amount_selection_indicator = 2131296833;
        bklib_equity_container = 2131296834;
        bklib_error_container = 2131296836;
        bklib_error_content = 2131296837;
        bklib_error_layout = 2131296839;
        bklib_errorcode = 2131296841;
        bklib_errordate = 2131296842;
        bklib_errorid = 2131296843;
        bklib_estimated_home_value = 2131296844;
        bklib_expand_chevron = 2131296845;
        bklib_expandable_layout = 2131296846;
        bklib_expanded_group = 2131296847;
        bklib_expiration_date_value = 2131296848;
        bklib_extended_edit_phone = 2131296849;
        bklib_extended_phone_extention = 2131296850;
        bklib_extended_phone_layout = 2131296851;
        bklib_extended_phone_number = 2131296852;
        bklib_extended_phone_type = 2131296853;
        bklib_extension = 2131296854;
        bklib_extra_principal_container = 2131296855;
        bklib_fee_check_icon = 2131296856;
        bklib_fee_checkbox = 2131296857;
        bklib_fee_error = 2131296858;
        bklib_fee_label = 2131296859;
        bklib_fee_message = 2131296860;
        bklib_fee_value = 2131296861;
        bklib_fees = 2131296862;
        bklib_fees_group = 2131296863;
        bklib_fees_list = 2131296865;
        bklib_fees_message = 2131296866;
        bklib_fees_title = 2131296867;
        bklib_gross_sqft = 2131296872;
        bklib_growth_rate = 2131296874;
        bklib_growth_rate_label = 2131296875;
        bklib_header = 2131296876;
        bklib_heading = 2131296877;
        bklib_heloc_details_layout = 2131296878;
        bklib_heloc_progressbar = 2131296879;
        bklib_heloc_segments_layout = 2131296880;
        bklib_historical_activity_button = 2131296883;
        bklib_home_card = 2131296884;
        bklib_home_demographics = 2131296888;
        bklib_home_equity_amount = 2131296889;
        bklib_home_equity_label = 2131296890;
        bklib_home_trend_icon = 2131296891;
        bklib_home_value = 2131296892;
        bklib_home_value_group = 2131296893;
        bklib_home_values_month_value = 2131296894;
        bklib_home_values_title = 2131296895;
        bklib_home_values_value = 2131296896;
        bklib_homeequity = 2131296897;
        bklib_homevalue_chart = 2131296898;
        bklib_homevalue_home = 2131296899;
        bklib_homevalue_home_dyk = 2131296900;
        bklib_household_growth_subtitle = 2131296901;
        bklib_household_growth_title = 2131296902;
        bklib_household_size = 2131296903;
        bklib_household_size_label = 2131296904;
        bklib_icon = 2131296908;
        bklib_imageview = 2131296910;
        bklib_ins_content = 2131296912;
        bklib_ins_date_value = 2131296914;
        bklib_ins_details = 2131296915;
        bklib_ins_details_group = 2131296916;
        bklib_ins_divider = 2131296917;
        bklib_ins_divider_2 = 2131296919;
        bklib_ins_header = 2131296921;
        bklib_ins_payee_city_state_zip = 2131296923;
        bklib_ins_payee_name = 2131296925;
        bklib_ins_payee_phone = 2131296926;
        bklib_ins_payee_street_address = 2131296927;
        bklib_ins_payee_value = 2131296928;
        bklib_ins_policy_value = 2131296930;
        bklib_ins_premium_amount_value = 2131296932;
        bklib_instrument_id = 2131296933;
        bklib_interest1 = 2131296934;
        bklib_interest2 = 2131296935;
        bklib_interest_field = 2131296937;
        bklib_interest_label = 2131296938;
        bklib_interest_number_text = 2131296939;
        bklib_interest_to_target_date = 2131296940;
        bklib_interest_value = 2131296941;
        bklib_invest_button = 2131296943;
        bklib_is_default_method = 2131296944;
        bklib_label = 2131296945;
        bklib_label_interest_to_target_date = 2131296951;
        bklib_label_loan_balance = 2131296952;
        bklib_label_new_request_title = 2131296953;
        bklib_label_payoff_fees = 2131296954;
        bklib_label_payoff_reason = 2131296955;
        bklib_label_payoff_reason_subtitle = 2131296956;
        bklib_label_previous_quote = 2131296957;
        bklib_label_target_date = 2131296958;
        bklib_label_target_date_subtitle = 2131296959;
        bklib_label_total_payoff_amount = 2131296960;
        bklib_last_four = 2131296961;
        bklib_last_payment_amount = 2131296963;
        bklib_last_payment_amount_value = 2131296964;
        bklib_last_payment_date = 2131296965;
        bklib_last_payment_divider = 2131296966;
        bklib_last_payment_label = 2131296967;
        bklib_last_payment_layout = 2131296968;
        bklib_late = 2131296969;
        bklib_late_fee_waive_request_container = 2131296971;
        bklib_late_label = 2131296973;
        bklib_late_payment_days_amount = 2131296974;
        bklib_learn = 2131296976;
        bklib_learn_button = 2131296977;
        bklib_line_item_fees_amount = 2131296985;
        bklib_line_item_interest_amount = 2131296986;
        bklib_line_item_principal_amount = 2131296987;
        bklib_line_item_taxes_insurance_amount = 2131296988;
        bklib_list = 2131296989;
        bklib_list_item_optional_coverage_due_date_label = 2131296990;
        bklib_list_item_optional_coverage_due_date_value = 2131296991;
        bklib_list_item_optional_coverage_expiration_date_label = 2131296992;
        bklib_list_item_optional_coverage_expiration_date_value = 2131296993;
        bklib_list_item_optional_coverage_label = 2131296994;
        bklib_list_item_optional_coverage_payee_label = 2131296995;
        bklib_list_item_optional_coverage_payee_value = 2131296996;
        bklib_list_item_optional_coverage_policy_desc_label = 2131296997;
        bklib_list_item_optional_coverage_policy_desc_value = 2131296998;
        bklib_list_item_optional_coverage_policy_num_label = 2131296999;
        bklib_list_item_optional_coverage_policy_num_value = 2131297000;
        bklib_list_item_optional_coverage_policy_payee_label = 2131297001;
        bklib_list_item_optional_coverage_policy_payee_value = 2131297002;
        bklib_list_item_optional_coverage_policy_type_label = 2131297003;
        bklib_list_item_optional_coverage_policy_type_value = 2131297004;
        bklib_list_item_optional_coverage_premium_amount_label = 2131297005;
        bklib_list_item_optional_coverage_premium_amount_value = 2131297006;
        bklib_list_item_optional_coverage_title = 2131297007;
        bklib_list_item_optional_coverage_top_padding = 2131297008;
        bklib_list_item_optional_coverage_value = 2131297009;
        bklib_list_item_settings_label = 2131297010;
        bklib_list_item_settings_tag = 2131297011;
        bklib_list_option_description = 2131297012;
        bklib_list_option_image = 2131297013;
        bklib_list_option_title = 2131297014;
        bklib_loading = 2131297015;
        bklib_loading_overlay = 2131297016;
        bklib_loading_view = 2131297017;
        bklib_loan_amortization = 2131297018;
        bklib_loan_balance = 2131297019;
        bklib_loan_billing_center_cant_pay_layout = 2131297020;
        bklib_loan_billing_center_pay_bill_layout = 2131297021;
        bklib_loan_billing_center_pay_loan_layout = 2131297022;
        bklib_loan_billing_center_promise_layout = 2131297023;
        bklib_loan_billing_center_scheduler_layout = 2131297024;
        bklib_loan_card = 2131297026;
        bklib_loan_drawing_period_ends_header = 2131297027;
        bklib_loan_drawing_period_ends_value = 2131297028;
        bklib_loan_end_date_header = 2131297030;
        bklib_loan_end_date_value = 2131297031;
        bklib_loan_header = 2131297032;
        bklib_loan_home_equity = 2131297033;
        bklib_loan_home_equity_chart = 2131297038;
        bklib_loan_home_equity_loc_status = 2131297041;
        bklib_loan_home_equity_loc_status_label = 2131297042;
        bklib_loan_ins_optional_coverage_button = 2131297049;
        bklib_loan_landing_billing_button = 2131297050;
        bklib_loan_landing_manage_loan_button = 2131297052;
        bklib_loan_landing_number = 2131297053;
        bklib_loan_management_calculator_layout = 2131297055;
        bklib_loan_management_disclosures_layout = 2131297056;
        bklib_loan_management_manage_loan_info_layout = 2131297057;
        bklib_loan_management_remove_pmi_layout = 2131297058;
        bklib_loan_management_review_layout = 2131297059;
        bklib_loan_news_card_launcher = 2131297061;
        bklib_loan_number_text = 2131297062;
        bklib_loan_overview = 2131297063;
        bklib_loan_overview_chart = 2131297064;
        bklib_loan_overview_duration = 2131297065;
        bklib_loan_overview_duration_icon = 2131297066;
        bklib_loan_overview_interest = 2131297067;
        bklib_loan_overview_principal = 2131297068;
        bklib_loan_overview_principal_schedule = 2131297069;
        bklib_loan_overview_principal_schedule_icon = 2131297070;
        bklib_loan_overview_prior_loan_balance = 2131297071;
        bklib_loan_overview_prior_year_prepaid_interest = 2131297072;
        bklib_loan_payment_view_all = 2131297074;
        bklib_loan_payments = 2131297075;
        bklib_loan_payments_none_found = 2131297076;
        bklib_loan_payments_progress = 2131297077;
        bklib_loan_payments_recyclerview = 2131297078;
        bklib_loan_picker = 2131297079;
        bklib_loan_picker_group = 2131297080;
        bklib_loan_picker_header = 2131297081;
        bklib_loan_pmi = 2131297082;
        bklib_loan_pmi_calculator = 2131297083;
        bklib_loan_pmi_content_title = 2131297085;
        bklib_loan_pmi_drop_date_value = 2131297087;
        bklib_loan_pmi_request_remove_pmi = 2131297089;
        bklib_loan_progress = 2131297091;
        bklib_loan_scrollview = 2131297092;
        bklib_loan_start_date_header = 2131297094;
        bklib_loan_start_date_value = 2131297095;
        bklib_loan_taxes = 2131297096;
        bklib_loan_taxes_escrow_balance = 2131297098;
        bklib_loan_taxes_what_is_escrow = 2131297100;
        bklib_loan_type_maturity = 2131297101;
        bklib_loans = 2131297102;
        bklib_losmit_info_container = 2131297104;
        bklib_loss_mit_contact = 2131297105;
        bklib_lossmit_card_view = 2131297106;
        bklib_lot_size = 2131297107;
        bklib_mailing_address_city_state_zip = 2131297109;
        bklib_mailing_address_country = 2131297110;
        bklib_mailing_address_layout = 2131297111;
        bklib_mailing_address_line_1 = 2131297112;
        bklib_mailing_address_line_2 = 2131297113;
        bklib_mailing_address_title = 2131297114;
        bklib_make_payment_after_payment = 2131297115;
        bklib_make_payment_amount_info = 2131297116;
        bklib_make_payment_amount_switch = 2131297118;
        bklib_make_payment_amount_value = 2131297119;
        bklib_make_payment_autopay_button = 2131297120;
        bklib_make_payment_autopay_call = 2131297121;
        bklib_make_payment_autopay_container = 2131297122;
        bklib_make_payment_autopay_error = 2131297123;
        bklib_make_payment_autopay_icon = 2131297124;
        bklib_make_payment_autopay_label = 2131297125;
        bklib_make_payment_calc_icon = 2131297126;
        bklib_make_payment_check_icon = 2131297127;
        bklib_make_payment_confirm_button = 2131297128;
        bklib_make_payment_current_equity = 2131297129;
        bklib_make_payment_custom_amount_info = 2131297130;
        bklib_make_payment_custom_amount_switch = 2131297132;
        bklib_make_payment_date_container = 2131297133;
        bklib_make_payment_date_value = 2131297135;
        bklib_make_payment_escrow_balance = 2131297136;
        bklib_make_payment_escrow_value = 2131297137;
        bklib_make_payment_method_container = 2131297138;
        bklib_make_payment_method_value = 2131297140;
        bklib_make_payment_num_payments_value = 2131297142;
        bklib_make_payment_principal_value = 2131297144;
        bklib_make_payment_total_value = 2131297146;
        bklib_manage_loan_info_edit_address_progress = 2131297147;
        bklib_manage_loan_info_edit_phone_progress = 2131297148;
        bklib_manage_loan_info_progress = 2131297149;
        bklib_map = 2131297150;
        bklib_map_comps_fragment = 2131297151;
        bklib_map_schools_fragment = 2131297152;
        bklib_market_card = 2131297153;
        bklib_market_characteristics = 2131297154;
        bklib_market_comps = 2131297155;
        bklib_market_comps_button = 2131297156;
        bklib_market_news_card_launcher = 2131297157;
        bklib_market_schools_button = 2131297158;
        bklib_market_total = 2131297159;
        bklib_market_trends = 2131297161;
        bklib_marquee = 2131297162;
        bklib_maturity_date = 2131297163;
        bklib_maturity_date_header = 2131297164;
        bklib_maturity_date_value = 2131297165;
        bklib_median_age = 2131297166;
        bklib_median_age_label = 2131297167;
        bklib_median_income = 2131297168;
        bklib_median_income_label = 2131297169;
        bklib_median_price = 2131297171;
        bklib_median_psf_value = 2131297173;
        bklib_median_value = 2131297174;
        bklib_message = 2131297175;
        bklib_message_center_empty_view = 2131297176;
        bklib_message_center_new_message_category_error = 2131297177;
        bklib_message_center_new_message_category_label = 2131297178;
        bklib_message_center_new_message_category_link = 2131297179;
        bklib_message_center_new_message_category_subject_divider = 2131297180;
        bklib_message_center_new_message_message_edittext = 2131297181;
        bklib_message_center_new_message_message_error = 2131297182;
        bklib_message_center_new_message_subject_edittext = 2131297183;
        bklib_message_center_new_message_subject_error = 2131297184;
        bklib_message_center_new_message_subject_label = 2131297185;
        bklib_message_center_new_message_subject_message_divider = 2131297186;
        bklib_message_center_recyclerview = 2131297187;
        bklib_message_center_swipe_refresh_layout = 2131297188;
        bklib_message_center_thread_date = 2131297189;
        bklib_message_center_thread_delete_checkbox = 2131297190;
        bklib_message_center_thread_deleting_overlay = 2131297191;
        bklib_message_center_thread_left_container = 2131297192;
        bklib_message_center_thread_new_message_indicator = 2131297193;
        bklib_message_center_thread_subject = 2131297194;
        bklib_message_center_toolbar = 2131297195;
        bklib_message_scrollview = 2131297196;
        bklib_message_thread_author = 2131297197;
        bklib_message_thread_date = 2131297198;
        bklib_message_thread_message = 2131297199;
        bklib_message_thread_recyclerview = 2131297200;
        bklib_message_thread_refresh_layout = 2131297201;
        bklib_message_thread_reply_button = 2131297202;
        bklib_message_thread_reply_button_progress_bar = 2131297203;
        bklib_message_thread_reply_edittext = 2131297204;
        bklib_message_thread_reply_layout = 2131297205;
        bklib_modify_button = 2131297206;
        bklib_monthly_difference = 2131297208;
        bklib_monthly_difference_label = 2131297209;
        bklib_monthly_pmi_amount = 2131297210;
        bklib_more_click_target = 2131297212;
        bklib_mortgage_group = 2131297214;
        bklib_msp_full = 2131297216;
        bklib_msp_group = 2131297217;
        bklib_msp_mid = 2131297218;
        bklib_msp_mini = 2131297219;
        bklib_name = 2131297220;
        bklib_new_loan_layout = 2131297222;
        bklib_new_message_button = 2131297223;
        bklib_new_password_confirm_label = 2131297224;
        bklib_new_password_label = 2131297225;
        bklib_news_card_button = 2131297226;
        bklib_news_card_headline = 2131297228;
        bklib_news_card_toolbar = 2131297231;
        bklib_news_card_view1 = 2131297232;
        bklib_news_card_view2 = 2131297233;
        bklib_news_card_view3 = 2131297234;
        bklib_news_detail_body = 2131297235;
        bklib_news_detail_button = 2131297236;
        bklib_news_detail_title = 2131297238;
        bklib_news_detail_toolbar = 2131297239;
        bklib_next_button = 2131297240;
        bklib_next_payment_due_label = 2131297241;
        bklib_next_payment_due_value = 2131297242;
        bklib_next_payment_layout = 2131297243;
        bklib_next_scheduled_payment_amount = 2131297244;
        bklib_next_scheduled_payment_date = 2131297245;
        bklib_no_options = 2131297247;
        bklib_no_payment_message = 2131297248;
        bklib_no_records = 2131297249;
        bklib_note_container = 2131297250;
        bklib_note_content = 2131297251;
        bklib_note_icon = 2131297252;
        bklib_note_start = 2131297253;
        bklib_note_title = 2131297254;
        bklib_optional_coverage_recyclerview = 2131297255;
        bklib_other_fees = 2131297257;
        bklib_other_field = 2131297258;
        bklib_other_label = 2131297259;
        bklib_other_options = 2131297260;
        bklib_other_value = 2131297261;
        bklib_pager = 2131297262;
        bklib_paid_value = 2131297264;
        bklib_password_requirements = 2131297267;
        bklib_pay_button = 2131297268;
        bklib_pay_card = 2131297269;
        bklib_pay_container = 2131297270;
        bklib_pay_monthly_button = 2131297274;
        bklib_pay_once_button = 2131297275;
        bklib_pay_sum_button = 2131297276;
        bklib_pay_value = 2131297277;
        bklib_payment = 2131297278;
        bklib_payment_amount = 2131297280;
        bklib_payment_date = 2131297283;
        bklib_payment_details_account_name = 2131297284;
        bklib_payment_details_account_name_label = 2131297285;
        bklib_payment_details_account_number = 2131297286;
        bklib_payment_details_account_number_confirm = 2131297287;
        bklib_payment_details_account_number_confirm_label = 2131297288;
        bklib_payment_details_account_number_label = 2131297289;
        bklib_payment_details_checking_button = 2131297290;
        bklib_payment_details_delete = 2131297291;
        bklib_payment_details_nickname = 2131297292;
        bklib_payment_details_nickname_label = 2131297293;
        bklib_payment_details_radio_group = 2131297294;
        bklib_payment_details_routing_number = 2131297295;
        bklib_payment_details_routing_number_label = 2131297296;
        bklib_payment_details_save = 2131297297;
        bklib_payment_details_savings_button = 2131297298;
        bklib_payment_field = 2131297299;
        bklib_payment_info_view = 2131297301;
        bklib_payment_label = 2131297302;
        bklib_payment_line1 = 2131297303;
        bklib_payment_line2 = 2131297304;
        bklib_payment_loading = 2131297306;
        bklib_payment_news_card_launcher = 2131297307;
        bklib_payment_no_pmi_subheading = 2131297308;
        bklib_payment_notice_view = 2131297309;
        bklib_payment_pmi_date = 2131297310;
        bklib_payment_pmi_subheading = 2131297311;
        bklib_payment_status = 2131297312;
        bklib_payment_status_complete_confirmation_subtext = 2131297313;
        bklib_payment_type = 2131297314;
        bklib_payment_value = 2131297315;
        bklib_payments = 2131297316;
        bklib_payments_container = 2131297317;
        bklib_payments_label = 2131297318;
        bklib_payoff_container = 2131297319;
        bklib_payoff_fees = 2131297320;
        bklib_payoff_reason = 2131297321;
        bklib_pending = 2131297322;
        bklib_pending_draft_amount_value = 2131297324;
        bklib_pending_draft_container = 2131297325;
        bklib_pending_draft_draft_date_value = 2131297327;
        bklib_pending_draft_edit_button = 2131297328;
        bklib_pending_draft_method_value = 2131297330;
        bklib_pending_draft_principal_value = 2131297332;
        bklib_pending_draft_scheduled_date_value = 2131297334;
        bklib_phone = 2131297337;
        bklib_phoneNumber = 2131297338;
        bklib_phone_layout = 2131297339;
        bklib_phone_list = 2131297340;
        bklib_picker = 2131297341;
        bklib_picker_payoff_reason = 2131297342;
        bklib_picker_target_date = 2131297343;
        bklib_pif_icon = 2131297344;
        bklib_pif_layout = 2131297345;
        bklib_pif_message = 2131297346;
        bklib_pif_title = 2131297347;
        bklib_piggyback_layout = 2131297349;
        bklib_pmi_date_value = 2131297351;
        bklib_pmi_percentage_text = 2131297352;
        bklib_pmi_progress_bar = 2131297353;
        bklib_prepaid_wrapper = 2131297355;
        bklib_previous_divider_1 = 2131297357;
        bklib_previous_header = 2131297358;
        bklib_previous_ins_value = 2131297360;
        bklib_previous_tax_value = 2131297362;
        bklib_price_sqft = 2131297363;
        bklib_price_value_chart = 2131297364;
        bklib_price_value_chart_layout = 2131297365;
        bklib_primary_edit_phone = 2131297366;
        bklib_primary_phone_extention = 2131297367;
        bklib_primary_phone_layout = 2131297368;
        bklib_primary_phone_number = 2131297369;
        bklib_primary_phone_type = 2131297370;
        bklib_principal_field = 2131297372;
        bklib_principal_label = 2131297373;
        bklib_principal_number_text = 2131297374;
        bklib_principal_value = 2131297375;
        bklib_progress = 2131297378;
        bklib_promise_create_button = 2131297387;
        bklib_promise_payments = 2131297388;
        bklib_promise_payments_header = 2131297389;
        bklib_promise_to_pay_value = 2131297390;
        bklib_prompt = 2131297391;
        bklib_proximity = 2131297392;
        bklib_purchase_amount = 2131297393;
        bklib_purchase_date = 2131297394;
        bklib_purged_layout = 2131297395;
        bklib_purged_phone = 2131297397;
        bklib_questions = 2131297399;
        bklib_rate = 2131297400;
        bklib_rate_header = 2131297401;
        bklib_rate_value = 2131297403;
        bklib_ratio = 2131297404;
        bklib_reason_picker = 2131297406;
        bklib_reasons_layout = 2131297407;
        bklib_recast_interest_group = 2131297408;
        bklib_recast_payment_group = 2131297410;
        bklib_recast_what_this_means = 2131297411;
        bklib_receive_notifications = 2131297412;
        bklib_recent_sales_value = 2131297414;
        bklib_recycler = 2131297415;
        bklib_recycler_view = 2131297416;
        bklib_reduce_button = 2131297417;
        bklib_reduce_container = 2131297418;
        bklib_reduce_recast_container = 2131297419;
        bklib_reduction_value = 2131297421;
        bklib_refinance_button = 2131297422;
        bklib_refinance_text = 2131297423;
        bklib_refinance_title = 2131297424;
        bklib_remaining_draw_period_value = 2131297425;
        bklib_remove_pmi_button = 2131297426;
        bklib_remove_pmi_progress = 2131297427;
        bklib_remove_pmi_text = 2131297428;
        bklib_remove_pmi_title = 2131297429;
        bklib_repayment_balance_amount_value = 2131297431;
        bklib_request_button = 2131297432;
        bklib_required_fees_view = 2131297433;
        bklib_sales_history = 2131297436;
        bklib_sales_list = 2131297437;
        bklib_save_address_button = 2131297441;
        bklib_save_button = 2131297442;
        bklib_save_phone_number = 2131297444;
        bklib_saved = 2131297445;
        bklib_saved_interest = 2131297446;
        bklib_savings = 2131297450;
        bklib_savings_chart = 2131297451;
        bklib_savings_label = 2131297453;
        bklib_savings_value = 2131297454;
        bklib_schedule_button = 2131297455;
        bklib_schedule_button_container = 2131297456;
        bklib_schedule_callback_button = 2131297457;
        bklib_schedule_callback_cancel_button = 2131297458;
        bklib_schedule_callback_complete_done_button = 2131297459;
        bklib_schedule_callback_complete_edit_button = 2131297460;
        bklib_schedule_callback_contact_label = 2131297461;
        bklib_schedule_callback_contact_reason = 2131297462;
        bklib_schedule_callback_container = 2131297463;
        bklib_schedule_callback_date = 2131297464;
        bklib_schedule_callback_date_time_field = 2131297465;
        bklib_schedule_callback_edit_button = 2131297466;
        bklib_schedule_callback_header = 2131297467;
        bklib_schedule_callback_info_group = 2131297468;
        bklib_schedule_callback_info_header = 2131297469;
        bklib_schedule_callback_message_field = 2131297470;
        bklib_schedule_callback_name_label = 2131297471;
        bklib_schedule_callback_name_value = 2131297472;
        bklib_schedule_callback_phone_number = 2131297473;
        bklib_schedule_callback_reason = 2131297474;
        bklib_schedule_callback_save_button = 2131297475;
        bklib_scheduled_group = 2131297477;
        bklib_scheduled_value = 2131297479;
        bklib_schoolDescriptor = 2131297480;
        bklib_schoolName = 2131297481;
        bklib_schools = 2131297482;
        bklib_scroll_gradient_bottom = 2131297485;
        bklib_scroll_gradient_top = 2131297486;
        bklib_scrollview = 2131297487;
        bklib_seasonal_address_fields_layout = 2131297488;
        bklib_seasonal_mailing_address_city_state_zip = 2131297489;
        bklib_seasonal_mailing_address_layout = 2131297490;
        bklib_seasonal_mailing_address_line_1 = 2131297491;
        bklib_seasonal_mailing_address_line_2 = 2131297492;
        bklib_seasonal_mailing_address_title = 2131297493;
        bklib_secondary_data_label = 2131297495;
        bklib_secondary_data_value = 2131297496;
        bklib_secondary_edit_phone = 2131297497;
        bklib_secondary_phone_extention = 2131297498;
        bklib_secondary_phone_layout = 2131297499;
        bklib_secondary_phone_number = 2131297500;
        bklib_secondary_phone_type = 2131297501;
        bklib_section = 2131297502;
        bklib_segment_title = 2131297503;
        bklib_select_amount_label = 2131297504;
        bklib_select_amount_selection_indicator = 2131297505;
        bklib_selected = 2131297506;
        bklib_selection_view = 2131297507;
        bklib_settings_list = 2131297508;
        bklib_skip_payment_request = 2131297509;
        bklib_sliding_tabs = 2131297510;
        bklib_sold_date = 2131297512;
        bklib_sold_price = 2131297514;
        bklib_sold_type = 2131297515;
        bklib_sort_option_checked_textview = 2131297516;
        bklib_sort_option_switch = 2131297517;
        bklib_sort_option_title = 2131297518;
        bklib_spox_info = 2131297520;
        bklib_sqft_value = 2131297522;
        bklib_subheading = 2131297524;
        bklib_submit_button = 2131297526;
        bklib_subtitle = 2131297527;
        bklib_subtitle2 = 2131297528;
        bklib_suspense = 2131297531;
        bklib_suspense_label = 2131297532;
        bklib_suspense_layout = 2131297533;
        bklib_tab_layout = 2131297535;
        bklib_table_layout = 2131297536;
        bklib_tabs = 2131297537;
        bklib_target_date = 2131297538;
        bklib_target_ltv_picker = 2131297541;
        bklib_target_month_picker = 2131297542;
        bklib_tax_content = 2131297544;
        bklib_tax_date_value = 2131297546;
        bklib_tax_details = 2131297547;
        bklib_tax_divider = 2131297548;
        bklib_tax_frequency_value = 2131297553;
        bklib_tax_header = 2131297554;
        bklib_tax_id_group = 2131297555;
        bklib_tax_id_value = 2131297557;
        bklib_tax_payee_city_state_zip = 2131297558;
        bklib_tax_payee_name = 2131297560;
        bklib_tax_payee_phone = 2131297561;
        bklib_tax_payee_street_address = 2131297562;
        bklib_tax_payee_value = 2131297563;
        bklib_taxes_and_insurance_field = 2131297564;
        bklib_taxes_and_insurance_label = 2131297565;
        bklib_term = 2131297568;
        bklib_term_label = 2131297569;
        bklib_term_picker = 2131297571;
        bklib_terms = 2131297572;
        bklib_terms_layout = 2131297573;
        bklib_terms_switch = 2131297574;
        bklib_text = 2131297575;
        bklib_text_explanation_donut_chart = 2131297576;
        bklib_text_line1 = 2131297578;
        bklib_text_line2 = 2131297579;
        bklib_text_preferred = 2131297582;
        bklib_textview = 2131297583;
        bklib_textview_lower = 2131297584;
        bklib_textview_match = 2131297585;
        bklib_textview_numchars = 2131297586;
        bklib_textview_numeric = 2131297587;
        bklib_textview_special = 2131297588;
        bklib_textview_upper = 2131297589;
        bklib_textview_username = 2131297590;
        bklib_thread_category_name = 2131297591;
        bklib_thread_category_subject = 2131297592;
        bklib_timeField = 2131297594;
        bklib_title = 2131297595;
        bklib_title0 = 2131297596;
        bklib_title1 = 2131297597;
        bklib_title2 = 2131297598;
        bklib_title3 = 2131297599;
        bklib_title4 = 2131297600;
        bklib_today = 2131297601;
        bklib_toolbar = 2131297602;
        bklib_total = 2131297603;
        bklib_total_label = 2131297604;
        bklib_total_payoff_amount = 2131297606;
        bklib_type = 2131297609;
        bklib_update_button = 2131297610;
        bklib_update_progress = 2131297611;
        bklib_use_your_home_title = 2131297612;
        bklib_user_loan_info_layout = 2131297613;
        bklib_value = 2131297614;
        bklib_view_button = 2131297617;
        bklib_view_home_button = 2131297618;
        bklib_view_pager = 2131297619;
        bklib_view_tab_tag = 2131297620;
        bklib_view_tab_title = 2131297621;
        bklib_warning_icon = 2131297623;
        bklib_warning_image = 2131297624;
        bklib_warning_message = 2131297625;
        bklib_what_this_means_group = 2131297629;
        bklib_year_to_date_header = 2131297639;
        bklib_year_to_date_ins_value = 2131297641;
        bklib_year_to_date_tax_value = 2131297643;
        bklib_year_value = 2131297644;
        bklib_your_credit_amount_title = 2131297645;
        bottom_padding = 2131297663;
        btn_attach = 2131297664;
        buttonCancel = 2131297667;
        buttonOk = 2131297668;
        callHistoryFragment = 2131297670;
        call_btn = 2131297672;
        call_label = 2131297673;
        cancel_button = 2131297676;
        category_title = 2131297677;
        change_password_view = 2131297685;
        chart = 2131297686;
        child_fragment_container = 2131297690;
        close_btn = 2131297697;
        close_button = 2131297698;
        confirm_invalid_code = 2131297703;
        confirm_pin = 2131297704;
        confirm_resend_code = 2131297705;
        contact_field = 2131297709;
        contact_info = 2131297710;
        contact_info_item_header = 2131297711;
        contact_label = 2131297712;
        contact_phone_btn = 2131297714;
        contact_phone_divider = 2131297715;
        container_layout = 2131297718;
        content = 2131297719;
        continue_Btn = 2131297723;
        copy = 2131297725;
        current_delivery_pref = 2131297726;
        current_password = 2131297727;
        date = 2131297734;
        date_picker_container = 2131297737;
        date_text = 2131297738;
        day = 2131297739;
        default_badge = 2131297742;
        delinquency_fee_amount = 2131297743;
        delinquency_fee_container = 2131297745;
        delinquency_fee_value = 2131297747;
        delinquent_fee_container = 2131297748;
        delivery_method_text = 2131297749;
        deliverypref_per_loan_list = 2131297750;
        divider = 2131297768;
        divider7 = 2131297771;
        divider_2 = 2131297774;
        divider_bottom_mortgage_payments = 2131297775;
        divider_bottom_repayments_plan = 2131297776;
        doc_date = 2131297779;
        doc_icon = 2131297780;
        doc_url = 2131297781;
        document_category = 2131297787;
        document_count = 2131297788;
        done_button = 2131297789;
        download_pdf_button = 2131297790;
        draft_fee_amount = 2131297791;
        early_payoff_count = 2131297794;
        early_payoff_date = 2131297795;
        edit = 2131297796;
        email_address = 2131297801;
        email_address_btn = 2131297802;
        email_button = 2131297803;
        email_button_check_mark = 2131297804;
        email_col1 = 2131297805;
        email_container = 2131297806;
        email_label = 2131297807;
        email_title = 2131297808;
        email_toggle = 2131297809;
        end = 2131297810;
        end_balance = 2131297811;
        enroll_button = 2131297814;
        estimated_home_label = 2131297820;
        expanded_container = 2131297823;
        fee_disclosure = 2131297827;
        fee_disclosure_btn = 2131297828;
        file_attachment = 2131297829;
        file_name = 2131297830;
        find_my_loan = 2131297836;
        guideline = 2131297848;
        guideline1 = 2131297849;
        guideline2 = 2131297850;
        guidelineEnd = 2131297854;
        guidelineStart = 2131297855;
        guideline_end = 2131297859;
        guideline_ends = 2131297860;
        guideline_error = 2131297861;
        guideline_ref_ends = 2131297862;
        guideline_start = 2131297863;
        guideline_starts = 2131297864;
        guideline_startss = 2131297865;
        header_text = 2131297867;
        homeLandingFragment = 2131297876;
        home_value_learn_button = 2131297880;
        icon = 2131297883;
        imageView = 2131297888;
        interest = 2131297891;
        itd = 2131297896;
        item = 2131297899;
        item_list = 2131297900;
        label_barrier = 2131297903;
        learningCenterDetailFragment = 2131297908;
        learningCenterSectionFragment = 2131297910;
        list_documents_rc = 2131297919;
        loading = 2131297922;
        loading_progress = 2131297923;
        loanLast4 = 2131297928;
        loan_info = 2131297932;
        loan_list = 2131297934;
        loan_no_edittext = 2131297935;
        loan_number_title = 2131297936;
        loan_selector_radio_button = 2131297937;
        loan_selector_radio_button_label = 2131297938;
        loan_starts_layout = 2131297939;
        loantext = 2131297943;
        mail_address = 2131297959;
        mail_button = 2131297960;
        mail_button_check_mark = 2131297961;
        mail_container = 2131297962;
        mail_label = 2131297963;
        mainFragment = 2131297965;
        message_text = 2131297979;
        middleGuideline = 2131297981;
        middleGuideline2 = 2131297983;
        month = 2131297986;
        mortgagePaymentsButton = 2131297993;
        myCoordinatorLayout = 2131298015;
        nav_host_fragment = 2131298019;
        new_password = 2131298025;
        new_password_confirm = 2131298026;
        not_enrolled_body_text = 2131298034;
        not_enrolled_header_text = 2131298035;
        notification_type_recyclerview = 2131298041;
        notification_type_title = 2131298042;
        number_payments_container = 2131298043;
        otp_destination_label = 2131298056;
        otp_field = 2131298057;
        parent_recyclerview = 2131298065;
        password_change_button = 2131298068;
        payFragment = 2131298070;
        payment_amount = 2131298076;
        payment_date = 2131298077;
        payment_method = 2131298078;
        phone_col1 = 2131298083;
        phone_extention = 2131298084;
        phone_group = 2131298085;
        phone_label = 2131298086;
        phone_number = 2131298087;
        phone_type = 2131298088;
        picker = 2131298089;
        principal = 2131298094;
        progress = 2131298097;
        promise_amount_due = 2131298101;
        propertyAddressLabel = 2131298102;
        ptd = 2131298107;
        push_title = 2131298110;
        push_toggle = 2131298111;
        register_progress = 2131298131;
        remove_file_btn = 2131298145;
        repayment_container = 2131298148;
        repayment_due_date_info = 2131298149;
        repayment_news_card_launcher = 2131298150;
        repaymentsPlanButton = 2131298151;
        resend_Btn = 2131298153;
        save_button = 2131298162;
        select_all_notifications = 2131298186;
        select_all_notifications_content = 2131298187;
        select_loan_title = 2131298189;
        selected_file_layout = 2131298191;
        selected_file_name = 2131298192;
        settings_text_default = 2131298193;
        sms_btn = 2131298201;
        sms_label = 2131298202;
        sms_title = 2131298203;
        start = 2131298221;
        start_balance = 2131298222;
        state_disclosure = 2131298225;
        state_disclosure_btn = 2131298226;
        sub_header_text = 2131298229;
        submit_button = 2131298232;
        subtitl_bottom_padding = 2131298233;
        subtitle_bottom_padding = 2131298235;
        tabLayout = 2131298237;
        termsGroup = 2131298250;
        terms_and_conditions_link = 2131298251;
        terms_switch = 2131298252;
        text = 2131298256;
        textInputLayoutConfirmPassword = 2131298260;
        textInputLayoutNewPassword = 2131298261;
        textInputLayoutOldPassword = 2131298262;
        textView = 2131298266;
        title = 2131298283;
        toolbar = 2131298286;
        top_padding = 2131298289;
        update_delivery_pref_btn = 2131298305;
        update_delivery_pref_container = 2131298306;
        update_progress = 2131298307;
        use_equity_body = 2131298309;
        use_equity_title = 2131298310;
        validationGuideline = 2131298316;
        verify_Btn = 2131298327;
        verify_email = 2131298328;
        verify_email_select = 2131298329;
        verify_phone = 2131298331;
        verify_phone_select = 2131298332;
        verify_text = 2131298334;
        verify_text_select = 2131298335;
        verify_voice = 2131298337;
        verify_voice_select = 2131298338;
        vklib_view_market_button = 2131298345;
        webview = 2131298349;
        webview_progress = 2131298350;
        year = 2131298356;
    }
}
