package com.valdatro.lsd.bklibrary;

/**
 * Resource ids of the library's views and navigation destinations.
 */
public final class BklibResourceIds {
    /**
     * This field has no initializer, so the language requires a static initializer in this class
     * to assign it exactly once before any read. Because it is not a constant expression, it
     * cannot be used as a switch case label, and every read goes through the field at run time.
     * The same holds for every other field here that has no initializer.
     */
    public static final int cancel_button;
    public static final int category_title;
    /**
     * A field with a literal value is a compile-time constant. Java copies its value into each
     * class that reads it, so changing the number here does not reach code compiled against the
     * old value until that code is recompiled. The assigned values rise in the same order as the
     * field names, with gaps, and no two shown values are equal. A new value must not repeat an
     * existing one, or two names would refer to the same id.
     */
    public static final int center = 2131297678;
    /**
     * Destination ids with a literal value can be switch case labels. For example, `case
     * BklibResourceIds.changePasswordFragment:` compiles to `case 2131297682:`.
     */
    public static final int changePasswordFragment = 2131297682;
    public static final int change_password_progress = 2131297684;
    /**
     * This is a separate id from change_password_progress above. Only the suffix tells them apart.
     */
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
    /**
     * close_btn and close_button on the next line are two separate ids. Changing a reference from
     * one to the other changes which view is found.
     */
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
    /**
     * containerLayout here and container_layout on the next line are distinct fields. Field names
     * are case- and underscore-sensitive, so the two must not be merged or swapped.
     */
    public static final int containerLayout = 2131297717;
    public static final int container_layout;
    public static final int content;
    public static final int contentGuidelineEnd = 2131297720;
    public static final int contentGuidelineStart = 2131297721;
    public static final int contentPanel = 2131297722;
    /**
     * Keep the capital B in continue_Btn. The name is matched exactly, and resend_Btn and
     * verify_Btn follow the same spelling.
     */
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
    /**
     * divider, divider7, divider_2, dividerBottom and dividerTop are five distinct ids. The digits
     * and casing are part of each name.
     */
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
    /**
     * In guideline_33, guideline_50 and guideline_66, the numeric suffix is only part of the name.
     * The value does not come from it.
     */
    public static final int guideline_33 = 2131297856;
    public static final int guideline_50 = 2131297857;
    public static final int guideline_66 = 2131297858;
    /**
     * guideline_end, guideline_ends, guideline_start, guideline_starts and guideline_startss are
     * each separate ids. Removing one of the near-duplicate spellings breaks every reference that
     * uses exactly that spelling.
     */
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
    /**
     * homeLandingFragment has no initializer, unlike the destination ids around it. It therefore
     * cannot appear as a switch case label next to homeQuickStartFragment or homeValueFragment.
     */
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
    /**
     * label_barrier is a different id from labelBarrier on the line above.
     */
    public static final int label_barrier;
    public static final int labeled = 2131297904;
    public static final int largeLabel = 2131297905;
    public static final int learnMoreFragment = 2131297907;
    /**
     * learningCenterDetailFragment and learningCenterSectionFragment are blank finals, while
     * learningCenterFragment between them is a constant. Code that switches over these three
     * destinations can use a case label only for learningCenterFragment.
     */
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
    /**
     * middleGuideline and middleGuideline2 are assigned in the static initializer, while
     * middleGuideline1 is a constant. Only middleGuideline1 is inlined into callers.
     */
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
    /**
     * Ids that end in view_tag or view_tree_lifecycle_owner, and the tag_ entries further down,
     * are plain int constants like every other field. This class gives them no special handling.
     */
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
    /**
     * payFragment is a blank final among destination ids that are all constants. The same
     * switch-label limit applies to it.
     */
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
    /**
     * propertyAddressLabel is matched exactly as spelled, including its case.
     */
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
    /**
     * subtitl_bottom_padding and subtitle_bottom_padding are two distinct ids. Each one is kept
     * under exactly the name shown.
     */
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
    /**
     * The three textInputLayout password ids are blank finals. textInputLayout itself is a
     * constant.
     */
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
    /**
     * Reference this field by the name exactly as written. Its prefix is part of the id name and
     * is not derived from the class or package name.
     */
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
    /**
     * Every value must fit in an int. The largest value shown, 2131298357, is below
     * Integer.MAX_VALUE, which is 2147483647. A new id above that limit could not be declared as
     * an int literal.
     */
    public static final int yearToDateTaxGroup = 2131298357;
}
