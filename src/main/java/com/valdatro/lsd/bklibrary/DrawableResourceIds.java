/*
 * Holds 300 int constants, each tied to the drawable resource named in its trailing comment, with
 * every value in the 0x7f08xxxx range; callers only read the static fields and nothing is
 * computed. 257 fields get their value in the declaration and are compile-time constants. The
 * other 43 are blank finals that the static block at the end fills in once, when the class is
 * initialized. Read in declaration order, the values rise strictly, mostly by one with a few
 * skipped numbers, so no two fields share a value.
 */
package com.valdatro.lsd.bklibrary;

/**
 * Final, with no instance fields or methods, so the static table is the only state. Adding an
 * entry means adding one field and, if it has no initializer, exactly one assignment in the static
 * block.
 */
public final class DrawableResourceIds
{
	/**
	 * Lowest value in the class: its low 16 bits are 0x0007, so 0x7f080000 through 0x7f080006 have
	 * no field here. Every value in the file keeps the upper half 0x7f08 and stays below
	 * 0x7fffffff, so each one is a positive int.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007; // drawable/abc_ab_share_pack_mtrl_alpha
	public static final int abc_action_bar_item_background_material = 0x7f080008; // drawable/abc_action_bar_item_background_material
	public static final int abc_btn_borderless_material = 0x7f080009; // drawable/abc_btn_borderless_material
	public static final int abc_btn_check_material = 0x7f08000a; // drawable/abc_btn_check_material
	public static final int abc_btn_check_material_anim = 0x7f08000b; // drawable/abc_btn_check_material_anim
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c; // drawable/abc_btn_check_to_on_mtrl_000
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d; // drawable/abc_btn_check_to_on_mtrl_015
	public static final int abc_btn_colored_material = 0x7f08000e; // drawable/abc_btn_colored_material
	public static final int abc_btn_default_mtrl_shape = 0x7f08000f; // drawable/abc_btn_default_mtrl_shape
	public static final int abc_btn_radio_material = 0x7f080010; // drawable/abc_btn_radio_material
	public static final int abc_btn_radio_material_anim = 0x7f080011; // drawable/abc_btn_radio_material_anim
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012; // drawable/abc_btn_radio_to_on_mtrl_000
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013; // drawable/abc_btn_radio_to_on_mtrl_015
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014; // drawable/abc_btn_switch_to_on_mtrl_00001
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015; // drawable/abc_btn_switch_to_on_mtrl_00012
	public static final int abc_cab_background_internal_bg = 0x7f080016; // drawable/abc_cab_background_internal_bg
	public static final int abc_cab_background_top_material = 0x7f080017; // drawable/abc_cab_background_top_material
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018; // drawable/abc_cab_background_top_mtrl_alpha
	public static final int abc_control_background_material = 0x7f080019; // drawable/abc_control_background_material
	public static final int abc_dialog_material_background = 0x7f08001a; // drawable/abc_dialog_material_background
	public static final int abc_edit_text_material = 0x7f08001b; // drawable/abc_edit_text_material
	public static final int abc_ic_ab_back_material = 0x7f08001c; // drawable/abc_ic_ab_back_material
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d; // drawable/abc_ic_arrow_drop_right_black_24dp
	public static final int abc_ic_clear_material = 0x7f08001e; // drawable/abc_ic_clear_material
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f; // drawable/abc_ic_commit_search_api_mtrl_alpha
	public static final int abc_ic_go_search_api_material = 0x7f080020; // drawable/abc_ic_go_search_api_material
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021; // drawable/abc_ic_menu_copy_mtrl_am_alpha
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022; // drawable/abc_ic_menu_cut_mtrl_alpha
	public static final int abc_ic_menu_overflow_material = 0x7f080023; // drawable/abc_ic_menu_overflow_material
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024; // drawable/abc_ic_menu_paste_mtrl_am_alpha
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025; // drawable/abc_ic_menu_selectall_mtrl_alpha
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026; // drawable/abc_ic_menu_share_mtrl_alpha
	public static final int abc_ic_search_api_material = 0x7f080027; // drawable/abc_ic_search_api_material
	public static final int abc_ic_star_black_16dp = 0x7f080028; // drawable/abc_ic_star_black_16dp
	public static final int abc_ic_star_black_36dp = 0x7f080029; // drawable/abc_ic_star_black_36dp
	public static final int abc_ic_star_black_48dp = 0x7f08002a; // drawable/abc_ic_star_black_48dp
	public static final int abc_ic_star_half_black_16dp = 0x7f08002b; // drawable/abc_ic_star_half_black_16dp
	public static final int abc_ic_star_half_black_36dp = 0x7f08002c; // drawable/abc_ic_star_half_black_36dp
	public static final int abc_ic_star_half_black_48dp = 0x7f08002d; // drawable/abc_ic_star_half_black_48dp
	public static final int abc_ic_voice_search_api_material = 0x7f08002e; // drawable/abc_ic_voice_search_api_material
	public static final int abc_item_background_holo_dark = 0x7f08002f; // drawable/abc_item_background_holo_dark
	public static final int abc_item_background_holo_light = 0x7f080030; // drawable/abc_item_background_holo_light
	public static final int abc_list_divider_material = 0x7f080031; // drawable/abc_list_divider_material
	public static final int abc_list_divider_mtrl_alpha = 0x7f080032; // drawable/abc_list_divider_mtrl_alpha
	public static final int abc_list_focused_holo = 0x7f080033; // drawable/abc_list_focused_holo
	public static final int abc_list_longpressed_holo = 0x7f080034; // drawable/abc_list_longpressed_holo
	public static final int abc_list_pressed_holo_dark = 0x7f080035; // drawable/abc_list_pressed_holo_dark
	public static final int abc_list_pressed_holo_light = 0x7f080036; // drawable/abc_list_pressed_holo_light
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037; // drawable/abc_list_selector_background_transition_holo_dark
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080038; // drawable/abc_list_selector_background_transition_holo_light
	public static final int abc_list_selector_disabled_holo_dark = 0x7f080039; // drawable/abc_list_selector_disabled_holo_dark
	public static final int abc_list_selector_disabled_holo_light = 0x7f08003a; // drawable/abc_list_selector_disabled_holo_light
	public static final int abc_list_selector_holo_dark = 0x7f08003b; // drawable/abc_list_selector_holo_dark
	public static final int abc_list_selector_holo_light = 0x7f08003c; // drawable/abc_list_selector_holo_light
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d; // drawable/abc_menu_hardkey_panel_mtrl_mult
	public static final int abc_popup_background_mtrl_mult = 0x7f08003e; // drawable/abc_popup_background_mtrl_mult
	public static final int abc_ratingbar_indicator_material = 0x7f08003f; // drawable/abc_ratingbar_indicator_material
	public static final int abc_ratingbar_material = 0x7f080040; // drawable/abc_ratingbar_material
	public static final int abc_ratingbar_small_material = 0x7f080041; // drawable/abc_ratingbar_small_material
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042; // drawable/abc_scrubber_control_off_mtrl_alpha
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043; // drawable/abc_scrubber_control_to_pressed_mtrl_000
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044; // drawable/abc_scrubber_control_to_pressed_mtrl_005
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045; // drawable/abc_scrubber_primary_mtrl_alpha
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046; // drawable/abc_scrubber_track_mtrl_alpha
	public static final int abc_seekbar_thumb_material = 0x7f080047; // drawable/abc_seekbar_thumb_material
	public static final int abc_seekbar_tick_mark_material = 0x7f080048; // drawable/abc_seekbar_tick_mark_material
	public static final int abc_seekbar_track_material = 0x7f080049; // drawable/abc_seekbar_track_material
	public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a; // drawable/abc_spinner_mtrl_am_alpha
	public static final int abc_spinner_textfield_background_material = 0x7f08004b; // drawable/abc_spinner_textfield_background_material
	public static final int abc_switch_thumb_material = 0x7f08004c; // drawable/abc_switch_thumb_material
	public static final int abc_switch_track_mtrl_alpha = 0x7f08004d; // drawable/abc_switch_track_mtrl_alpha
	public static final int abc_tab_indicator_material = 0x7f08004e; // drawable/abc_tab_indicator_material
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f; // drawable/abc_tab_indicator_mtrl_alpha
	public static final int abc_text_cursor_material = 0x7f080050; // drawable/abc_text_cursor_material
	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051; // drawable/abc_text_select_handle_left_mtrl_dark
	public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052; // drawable/abc_text_select_handle_left_mtrl_light
	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053; // drawable/abc_text_select_handle_middle_mtrl_dark
	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054; // drawable/abc_text_select_handle_middle_mtrl_light
	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055; // drawable/abc_text_select_handle_right_mtrl_dark
	public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056; // drawable/abc_text_select_handle_right_mtrl_light
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057; // drawable/abc_textfield_activated_mtrl_alpha
	public static final int abc_textfield_default_mtrl_alpha = 0x7f080058; // drawable/abc_textfield_default_mtrl_alpha
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059; // drawable/abc_textfield_search_activated_mtrl_alpha
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a; // drawable/abc_textfield_search_default_mtrl_alpha
	public static final int abc_textfield_search_material = 0x7f08005b; // drawable/abc_textfield_search_material
	public static final int abc_vector_test = 0x7f08005c; // drawable/abc_vector_test
	/**
	 * Up to avd_show_password each value is one more than the line above, for example
	 * abc_vector_test at 0x7f08005c and then 0x7f08005d here. This step-by-one pattern does not
	 * hold across the whole file (see the skipped numbers further down).
	 */
	public static final int amu_bubble_mask = 0x7f08005d; // drawable/amu_bubble_mask
	public static final int amu_bubble_shadow = 0x7f08005e; // drawable/amu_bubble_shadow
	public static final int avd_hide_password = 0x7f08005f; // drawable/avd_hide_password
	public static final int avd_show_password = 0x7f080060; // drawable/avd_show_password
	/**
	 * Last inline value before a run of four blank finals. Those fields take 0x62 to 0x65 from the
	 * static block, so values read in declaration order still run 0x61, 0x62, 0x63, 0x64, 0x65,
	 * 0x66.
	 */
	public static final int bklib_bg_bubbles_footer_color = 0x7f080061; // drawable/bklib_bg_bubbles_footer_color
	/**
	 * First blank final: it has no initializer and gets 0x7f080062 in the static block. It is not
	 * a constant expression, so javac does not copy its value into callers. Each read is a
	 * run-time field access, and the first such read triggers this class's initialization. It also
	 * cannot appear as a switch case label or an annotation value.
	 */
	public static final int bklib_bg_card;
	public static final int bklib_bg_card_detail;
	public static final int bklib_bg_color_alert_error_rounded;
	public static final int bklib_bg_color_alert_primary_rounded;
	/**
	 * Back to an inline initializer, so this field is a compile-time constant and classes that use
	 * it embed 0x7f080066 when they are compiled. If this number changes, those classes keep the
	 * old number until they are recompiled, unlike the blank finals, whose reads go through the
	 * field.
	 */
	public static final int bklib_bg_color_alert_warning_rounded = 0x7f080066; // drawable/bklib_bg_color_alert_warning_rounded
	public static final int bklib_bg_color_repayment_error_rounded = 0x7f080067; // drawable/bklib_bg_color_repayment_error_rounded
	/**
	 * Blank final placed between 0x7f080067 above and 0x7f080069 below; the static block fills in
	 * exactly the missing 0x7f080068, so the sequence has no gap at this point.
	 */
	public static final int bklib_bg_dialog;
	public static final int bklib_bg_family = 0x7f080069; // drawable/bklib_bg_family
	public static final int bklib_bg_gradient = 0x7f08006a; // drawable/bklib_bg_gradient
	public static final int bklib_bg_message_input = 0x7f08006b; // drawable/bklib_bg_message_input
	public static final int bklib_border_dashboard_address_left = 0x7f08006c; // drawable/bklib_border_dashboard_address_left
	public static final int bklib_border_dashboard_address_right = 0x7f08006d; // drawable/bklib_border_dashboard_address_right
	public static final int bklib_border_dashboard_alert = 0x7f08006e; // drawable/bklib_border_dashboard_alert
	/**
	 * Gets 0x7f08006f from the static block, between bklib_border_dashboard_alert (0x6e) and
	 * bklib_border_rounded_alt (0x70).
	 */
	public static final int bklib_border_rounded;
	public static final int bklib_border_rounded_alt = 0x7f080070; // drawable/bklib_border_rounded_alt
	public static final int bklib_border_rounded_fill = 0x7f080071; // drawable/bklib_border_rounded_fill
	public static final int bklib_border_top_bottom = 0x7f080072; // drawable/bklib_border_top_bottom
	public static final int bklib_btn_add = 0x7f080073; // drawable/bklib_btn_add
	public static final int bklib_btn_back = 0x7f080074; // drawable/bklib_btn_back
	public static final int bklib_btn_chevron_down = 0x7f080075; // drawable/bklib_btn_chevron_down
	public static final int bklib_btn_chevron_left = 0x7f080076; // drawable/bklib_btn_chevron_left
	public static final int bklib_btn_chevron_right = 0x7f080077; // drawable/bklib_btn_chevron_right
	public static final int bklib_btn_chevron_right_fullalpha = 0x7f080078; // drawable/bklib_btn_chevron_right_fullalpha
	public static final int bklib_btn_chevron_right_primary = 0x7f080079; // drawable/bklib_btn_chevron_right_primary
	public static final int bklib_btn_close = 0x7f08007a; // drawable/bklib_btn_close
	public static final int bklib_btn_close_primary = 0x7f08007b; // drawable/bklib_btn_close_primary
	public static final int bklib_btn_more = 0x7f08007c; // drawable/bklib_btn_more
	/**
	 * Both fields of this pair are blank: the static block gives bklib_btn_pass_hide 0x7d and
	 * bklib_btn_pass_show 0x7e, filling the space between bklib_btn_more (0x7c) and
	 * bklib_btn_ripple_alt (0x7f).
	 */
	public static final int bklib_btn_pass_hide;
	public static final int bklib_btn_pass_show;
	public static final int bklib_btn_ripple_alt = 0x7f08007f; // drawable/bklib_btn_ripple_alt
	public static final int bklib_btn_ripple_error = 0x7f080080; // drawable/bklib_btn_ripple_error
	public static final int bklib_btn_ripple_primary = 0x7f080081; // drawable/bklib_btn_ripple_primary
	public static final int bklib_btn_ripple_secondary = 0x7f080082; // drawable/bklib_btn_ripple_secondary
	public static final int bklib_btn_ripple_text_btn = 0x7f080083; // drawable/bklib_btn_ripple_text_btn
	public static final int bklib_btn_ripple_warning = 0x7f080084; // drawable/bklib_btn_ripple_warning
	public static final int bklib_btn_state_alt = 0x7f080085; // drawable/bklib_btn_state_alt
	public static final int bklib_btn_state_dark = 0x7f080086; // drawable/bklib_btn_state_dark
	public static final int bklib_btn_state_error = 0x7f080087; // drawable/bklib_btn_state_error
	public static final int bklib_btn_state_error_alt = 0x7f080088; // drawable/bklib_btn_state_error_alt
	/**
	 * The only blank final among the eight bklib_btn_state_ fields; it gets 0x7f080089 at class
	 * initialization. A switch over these states can name the other seven as case labels but not
	 * this one.
	 */
	public static final int bklib_btn_state_primary;
	public static final int bklib_btn_state_secondary = 0x7f08008a; // drawable/bklib_btn_state_secondary
	public static final int bklib_btn_state_text_btn = 0x7f08008b; // drawable/bklib_btn_state_text_btn
	public static final int bklib_btn_state_warning = 0x7f08008c; // drawable/bklib_btn_state_warning
	public static final int bklib_btn_text_btn_state_alt = 0x7f08008d; // drawable/bklib_btn_text_btn_state_alt
	public static final int bklib_btn_transparent = 0x7f08008e; // drawable/bklib_btn_transparent
	public static final int bklib_chevron_divider = 0x7f08008f; // drawable/bklib_chevron_divider
	/**
	 * Blank, set to 0x7f080090; it sits after bklib_chevron_divider (0x8f) and before
	 * bklib_ic_phone_button (0x91). Its counterpart bklib_up_arrow is also blank.
	 */
	public static final int bklib_down_arrow;
	public static final int bklib_ic_phone_button = 0x7f080091; // drawable/bklib_ic_phone_button
	/**
	 * The bklib_ico_alert_ group mixes both forms. home_listed (0x92), password_expiring (0x93),
	 * payment_decrease (0x95) and payment_increase (0x96) are blank finals, while
	 * bklib_ico_alert_payment keeps its inline 0x7f080094.
	 */
	public static final int bklib_ico_alert_home_listed;
	public static final int bklib_ico_alert_password_expiring;
	public static final int bklib_ico_alert_payment = 0x7f080094; // drawable/bklib_ico_alert_payment
	public static final int bklib_ico_alert_payment_decrease;
	public static final int bklib_ico_alert_payment_increase;
	public static final int bklib_ico_alertconfirm = 0x7f080097; // drawable/bklib_ico_alertconfirm
	public static final int bklib_ico_alerterror = 0x7f080098; // drawable/bklib_ico_alerterror
	/**
	 * autopayoff and autopayon are blank (0x99 and 0x9a). Anything that needs a constant
	 * expression, such as a case label, cannot use them, but comparing them with == at run time
	 * works as it does for any int.
	 */
	public static final int bklib_ico_autopayoff;
	public static final int bklib_ico_autopayon;
	public static final int bklib_ico_cal_pending = 0x7f08009b; // drawable/bklib_ico_cal_pending
	public static final int bklib_ico_comparehome = 0x7f08009c; // drawable/bklib_ico_comparehome
	/**
	 * cutpmi and decrease take 0x9d and 0x9e from the static block, between bklib_ico_comparehome
	 * (0x9c) and bklib_ico_document (0x9f).
	 */
	public static final int bklib_ico_cutpmi;
	public static final int bklib_ico_decrease;
	public static final int bklib_ico_document = 0x7f08009f; // drawable/bklib_ico_document
	public static final int bklib_ico_emptyinbox = 0x7f0800a0; // drawable/bklib_ico_emptyinbox
	public static final int bklib_ico_equity_current = 0x7f0800a1; // drawable/bklib_ico_equity_current
	/**
	 * Blank, set to 0x7f0800a2, while bklib_ico_equity_current just above stays inline at 0xa1.
	 * Callers embed the value of one of these neighbours but not of the other.
	 */
	public static final int bklib_ico_equity_estimated;
	public static final int bklib_ico_error = 0x7f0800a3; // drawable/bklib_ico_error
	/**
	 * Blank, set to 0x7f0800a4, between bklib_ico_error (0xa3) and bklib_ico_filter (0xa5).
	 */
	public static final int bklib_ico_error_outline;
	public static final int bklib_ico_filter = 0x7f0800a5; // drawable/bklib_ico_filter
	/**
	 * Blank, set to 0x7f0800a6, between bklib_ico_filter (0xa5) and bklib_ico_hard_error (0xa7).
	 */
	public static final int bklib_ico_fingerprint;
	public static final int bklib_ico_hard_error = 0x7f0800a7; // drawable/bklib_ico_hard_error
	public static final int bklib_ico_heading_my_home_equity = 0x7f0800a8; // drawable/bklib_ico_heading_my_home_equity
	public static final int bklib_ico_heading_my_home_reduce = 0x7f0800a9; // drawable/bklib_ico_heading_my_home_reduce
	public static final int bklib_ico_heading_my_home_save = 0x7f0800aa; // drawable/bklib_ico_heading_my_home_save
	public static final int bklib_ico_heading_trade_up = 0x7f0800ab; // drawable/bklib_ico_heading_trade_up
	/**
	 * Blank, set to 0x7f0800ac, after bklib_ico_heading_trade_up (0xab).
	 */
	public static final int bklib_ico_heloc_status_closed;
	public static final int bklib_ico_homes = 0x7f0800ad; // drawable/bklib_ico_homes
	public static final int bklib_ico_house_sml = 0x7f0800ae; // drawable/bklib_ico_house_sml
	/**
	 * icantpay and increase are blank and take 0xaf and 0xb0, between bklib_ico_house_sml (0xae)
	 * and bklib_ico_input_selected (0xb1).
	 */
	public static final int bklib_ico_icantpay;
	public static final int bklib_ico_increase;
	public static final int bklib_ico_input_selected = 0x7f0800b1; // drawable/bklib_ico_input_selected
	public static final int bklib_ico_input_unselected = 0x7f0800b2; // drawable/bklib_ico_input_unselected
	/**
	 * Of the three legend keys only this one is blank (0x7f0800b3); _2 and _3 are inline at 0xb4
	 * and 0xb5. A switch listing all three as case labels will not compile because of this field.
	 */
	public static final int bklib_ico_legend_key_1;
	public static final int bklib_ico_legend_key_2 = 0x7f0800b4; // drawable/bklib_ico_legend_key_2
	public static final int bklib_ico_legend_key_3 = 0x7f0800b5; // drawable/bklib_ico_legend_key_3
	public static final int bklib_ico_loanmaincal = 0x7f0800b6; // drawable/bklib_ico_loanmaincal
	public static final int bklib_ico_lrg_house = 0x7f0800b7; // drawable/bklib_ico_lrg_house
	public static final int bklib_ico_mail = 0x7f0800b8; // drawable/bklib_ico_mail
	/**
	 * manage_loan (0xb9) and modal_appfailure (0xba) are blank, while modal_appfailure_transparent
	 * right after them stays inline at 0xbb.
	 */
	public static final int bklib_ico_manage_loan;
	public static final int bklib_ico_modal_appfailure;
	public static final int bklib_ico_modal_appfailure_transparent = 0x7f0800bb; // drawable/bklib_ico_modal_appfailure_transparent
	/**
	 * A run of four blank finals, assigned 0xbc, 0xbd, 0xbe and 0xbf in the same order in the
	 * static block.
	 */
	public static final int bklib_ico_modal_check;
	public static final int bklib_ico_modal_fail;
	public static final int bklib_ico_modal_phone;
	public static final int bklib_ico_modal_warn;
	public static final int bklib_ico_newsoffer = 0x7f0800c0; // drawable/bklib_ico_newsoffer
	/**
	 * Another run of four blank finals, 0xc1 through 0xc4, between bklib_ico_newsoffer (0xc0) and
	 * bklib_ico_pending (0xc5).
	 */
	public static final int bklib_ico_paymentscheduler;
	public static final int bklib_ico_paymybill;
	public static final int bklib_ico_payoffloan;
	public static final int bklib_ico_paysooner;
	public static final int bklib_ico_pending = 0x7f0800c5; // drawable/bklib_ico_pending
	public static final int bklib_ico_pinsbadge = 0x7f0800c6; // drawable/bklib_ico_pinsbadge
	/**
	 * Blank, set to 0x7f0800c7, between bklib_ico_pinsbadge (0xc6) and bklib_ico_pinschoolbadge
	 * (0xc8).
	 */
	public static final int bklib_ico_pinsbadge_blue;
	public static final int bklib_ico_pinschoolbadge = 0x7f0800c8; // drawable/bklib_ico_pinschoolbadge
	/**
	 * pmicalc, promisetopay and reviewpay are blank and receive 0xc9, 0xca and 0xcb, then
	 * bklib_ico_school resumes inline at 0xcc.
	 */
	public static final int bklib_ico_pmicalc;
	public static final int bklib_ico_promisetopay;
	public static final int bklib_ico_reviewpay;
	public static final int bklib_ico_school = 0x7f0800cc; // drawable/bklib_ico_school
	/**
	 * Blank, set to 0x7f0800cd, between bklib_ico_school (0xcc) and bklib_ico_warning (0xce).
	 */
	public static final int bklib_ico_useequityhouse;
	public static final int bklib_ico_warning = 0x7f0800ce; // drawable/bklib_ico_warning
	public static final int bklib_ico_whohood = 0x7f0800cf; // drawable/bklib_ico_whohood
	public static final int bklib_img_hero_home = 0x7f0800d0; // drawable/bklib_img_hero_home
	public static final int bklib_img_hero_loan = 0x7f0800d1; // drawable/bklib_img_hero_loan
	public static final int bklib_img_home_pill = 0x7f0800d2; // drawable/bklib_img_home_pill
	public static final int bklib_loan_home_equity_progress = 0x7f0800d3; // drawable/bklib_loan_home_equity_progress
	public static final int bklib_loan_pmi_progress = 0x7f0800d4; // drawable/bklib_loan_pmi_progress
	public static final int bklib_loan_progress = 0x7f0800d5; // drawable/bklib_loan_progress
	/**
	 * Blank, set to 0x7f0800d6, between bklib_loan_progress (0xd5) and bklib_msp_banner_shape
	 * (0xd7).
	 */
	public static final int bklib_mapmarker_myhome;
	public static final int bklib_msp_banner_shape = 0x7f0800d7; // drawable/bklib_msp_banner_shape
	public static final int bklib_msp_banner_shape_info = 0x7f0800d8; // drawable/bklib_msp_banner_shape_info
	public static final int bklib_selector_password_visibility = 0x7f0800d9; // drawable/bklib_selector_password_visibility
	public static final int bklib_shape_circle_accent = 0x7f0800da; // drawable/bklib_shape_circle_accent
	public static final int bklib_shape_circle_green = 0x7f0800db; // drawable/bklib_shape_circle_green
	public static final int bklib_shape_circle_green_empty = 0x7f0800dc; // drawable/bklib_shape_circle_green_empty
	public static final int bklib_shape_circle_grey_empty = 0x7f0800dd; // drawable/bklib_shape_circle_grey_empty
	public static final int bklib_shape_rectangle_rounded_accent = 0x7f0800de; // drawable/bklib_shape_rectangle_rounded_accent
	public static final int bklib_shape_rectangle_rounded_gray = 0x7f0800df; // drawable/bklib_shape_rectangle_rounded_gray
	public static final int bklib_shape_rectangle_rounded_primary = 0x7f0800e0; // drawable/bklib_shape_rectangle_rounded_primary
	public static final int bklib_shape_rectangle_rounded_primary_disabled = 0x7f0800e1; // drawable/bklib_shape_rectangle_rounded_primary_disabled
	public static final int bklib_shape_square_green = 0x7f0800e2; // drawable/bklib_shape_square_green
	public static final int bklib_shape_square_red = 0x7f0800e3; // drawable/bklib_shape_square_red
	public static final int bklib_txt_state_text_btn = 0x7f0800e4; // drawable/bklib_txt_state_text_btn
	/**
	 * Blank, set to 0x7f0800e5, the last of the bklib_ values.
	 */
	public static final int bklib_up_arrow;
	/**
	 * The bklib_ entries end here, and values continue at 0x7f0800e6, one past the blank
	 * bklib_up_arrow.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f0800e6; // drawable/btn_checkbox_checked_mtrl
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e7; // drawable/btn_checkbox_checked_to_unchecked_mtrl_animation
	public static final int btn_checkbox_unchecked_mtrl = 0x7f0800e8; // drawable/btn_checkbox_unchecked_mtrl
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e9; // drawable/btn_checkbox_unchecked_to_checked_mtrl_animation
	public static final int btn_radio_off_mtrl = 0x7f0800ea; // drawable/btn_radio_off_mtrl
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800eb; // drawable/btn_radio_off_to_on_mtrl_animation
	public static final int btn_radio_on_mtrl = 0x7f0800ec; // drawable/btn_radio_on_mtrl
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ed; // drawable/btn_radio_on_to_off_mtrl_animation
	public static final int common_full_open_on_phone = 0x7f0800ee; // drawable/common_full_open_on_phone
	public static final int common_google_signin_btn_icon_dark = 0x7f0800ef; // drawable/common_google_signin_btn_icon_dark
	public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800f0; // drawable/common_google_signin_btn_icon_dark_focused
	public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800f1; // drawable/common_google_signin_btn_icon_dark_normal
	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800f2; // drawable/common_google_signin_btn_icon_dark_normal_background
	public static final int common_google_signin_btn_icon_disabled = 0x7f0800f3; // drawable/common_google_signin_btn_icon_disabled
	public static final int common_google_signin_btn_icon_light = 0x7f0800f4; // drawable/common_google_signin_btn_icon_light
	public static final int common_google_signin_btn_icon_light_focused = 0x7f0800f5; // drawable/common_google_signin_btn_icon_light_focused
	public static final int common_google_signin_btn_icon_light_normal = 0x7f0800f6; // drawable/common_google_signin_btn_icon_light_normal
	public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800f7; // drawable/common_google_signin_btn_icon_light_normal_background
	public static final int common_google_signin_btn_text_dark = 0x7f0800f8; // drawable/common_google_signin_btn_text_dark
	public static final int common_google_signin_btn_text_dark_focused = 0x7f0800f9; // drawable/common_google_signin_btn_text_dark_focused
	public static final int common_google_signin_btn_text_dark_normal = 0x7f0800fa; // drawable/common_google_signin_btn_text_dark_normal
	public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800fb; // drawable/common_google_signin_btn_text_dark_normal_background
	public static final int common_google_signin_btn_text_disabled = 0x7f0800fc; // drawable/common_google_signin_btn_text_disabled
	public static final int common_google_signin_btn_text_light = 0x7f0800fd; // drawable/common_google_signin_btn_text_light
	public static final int common_google_signin_btn_text_light_focused = 0x7f0800fe; // drawable/common_google_signin_btn_text_light_focused
	public static final int common_google_signin_btn_text_light_normal = 0x7f0800ff; // drawable/common_google_signin_btn_text_light_normal
	public static final int common_google_signin_btn_text_light_normal_background = 0x7f080100; // drawable/common_google_signin_btn_text_light_normal_background
	/**
	 * 0x7f080101 is skipped: the field above is 0x7f080100 and this one is 0x7f080102. Because the
	 * low half is not contiguous, no id here should be derived by adding an offset to another one.
	 */
	public static final int design_bottom_navigation_item_background = 0x7f080102; // drawable/design_bottom_navigation_item_background
	public static final int design_fab_background = 0x7f080103; // drawable/design_fab_background
	public static final int design_ic_visibility = 0x7f080104; // drawable/design_ic_visibility
	public static final int design_ic_visibility_off = 0x7f080105; // drawable/design_ic_visibility_off
	public static final int design_password_eye = 0x7f080106; // drawable/design_password_eye
	public static final int design_snackbar_background = 0x7f080107; // drawable/design_snackbar_background
	public static final int googleg_disabled_color_18 = 0x7f080108; // drawable/googleg_disabled_color_18
	public static final int googleg_standard_color_18 = 0x7f080109; // drawable/googleg_standard_color_18
	public static final int ic_calendar_black_24dp = 0x7f08010a; // drawable/ic_calendar_black_24dp
	public static final int ic_clear_black_24dp = 0x7f08010b; // drawable/ic_clear_black_24dp
	public static final int ic_edit_black_24dp = 0x7f08010c; // drawable/ic_edit_black_24dp
	public static final int ic_ico_attachment = 0x7f08010d; // drawable/ic_ico_attachment
	/**
	 * Last blank final in declaration order, set to 0x7f08010e, between ic_ico_attachment (0x10d)
	 * and ic_ico_hardhat_sml (0x10f).
	 */
	public static final int ic_ico_hardhat_lrg;
	public static final int ic_ico_hardhat_sml = 0x7f08010f; // drawable/ic_ico_hardhat_sml
	/**
	 * 0x7f080110 has no field: the previous value is 0x10f and this one is 0x111.
	 */
	public static final int ic_keyboard_arrow_left_black_24dp = 0x7f080111; // drawable/ic_keyboard_arrow_left_black_24dp
	public static final int ic_keyboard_arrow_right_black_24dp = 0x7f080112; // drawable/ic_keyboard_arrow_right_black_24dp
	/**
	 * Two numbers, 0x113 and 0x114, are absent between ic_keyboard_arrow_right_black_24dp (0x112)
	 * and this field (0x115).
	 */
	public static final int ic_menu_arrow_down_black_24dp = 0x7f080115; // drawable/ic_menu_arrow_down_black_24dp
	public static final int ic_menu_arrow_up_black_24dp = 0x7f080116; // drawable/ic_menu_arrow_up_black_24dp
	public static final int ic_mtrl_checked_circle = 0x7f080117; // drawable/ic_mtrl_checked_circle
	public static final int ic_mtrl_chip_checked_black = 0x7f080118; // drawable/ic_mtrl_chip_checked_black
	public static final int ic_mtrl_chip_checked_circle = 0x7f080119; // drawable/ic_mtrl_chip_checked_circle
	public static final int ic_mtrl_chip_close_circle = 0x7f08011a; // drawable/ic_mtrl_chip_close_circle
	public static final int ic_sort_white_24dp = 0x7f08011b; // drawable/ic_sort_white_24dp
	/**
	 * Four numbers, 0x11c through 0x11f, are absent before this field, which resumes at 0x7f080120
	 * after ic_sort_white_24dp (0x11b).
	 */
	public static final int message_reply_selected_file_background = 0x7f080120; // drawable/message_reply_selected_file_background
	public static final int mtrl_dialog_background = 0x7f080121; // drawable/mtrl_dialog_background
	public static final int mtrl_dropdown_arrow = 0x7f080122; // drawable/mtrl_dropdown_arrow
	public static final int mtrl_ic_arrow_drop_down = 0x7f080123; // drawable/mtrl_ic_arrow_drop_down
	public static final int mtrl_ic_arrow_drop_up = 0x7f080124; // drawable/mtrl_ic_arrow_drop_up
	public static final int mtrl_ic_cancel = 0x7f080125; // drawable/mtrl_ic_cancel
	public static final int mtrl_ic_error = 0x7f080126; // drawable/mtrl_ic_error
	public static final int mtrl_popupmenu_background = 0x7f080127; // drawable/mtrl_popupmenu_background
	public static final int mtrl_popupmenu_background_dark = 0x7f080128; // drawable/mtrl_popupmenu_background_dark
	public static final int mtrl_tabs_default_indicator = 0x7f080129; // drawable/mtrl_tabs_default_indicator
	public static final int navigation_empty_icon = 0x7f08012a; // drawable/navigation_empty_icon
	public static final int notification_action_background = 0x7f08012b; // drawable/notification_action_background
	public static final int notification_bg = 0x7f08012c; // drawable/notification_bg
	public static final int notification_bg_low = 0x7f08012d; // drawable/notification_bg_low
	public static final int notification_bg_low_normal = 0x7f08012e; // drawable/notification_bg_low_normal
	public static final int notification_bg_low_pressed = 0x7f08012f; // drawable/notification_bg_low_pressed
	public static final int notification_bg_normal = 0x7f080130; // drawable/notification_bg_normal
	public static final int notification_bg_normal_pressed = 0x7f080131; // drawable/notification_bg_normal_pressed
	public static final int notification_icon_background = 0x7f080132; // drawable/notification_icon_background
	public static final int notification_template_icon_bg = 0x7f080133; // drawable/notification_template_icon_bg
	public static final int notification_template_icon_low_bg = 0x7f080134; // drawable/notification_template_icon_low_bg
	public static final int notification_tile_bg = 0x7f080135; // drawable/notification_tile_bg
	public static final int notify_panel_notification_icon_bg = 0x7f080136; // drawable/notify_panel_notification_icon_bg
	public static final int rounded_edittext = 0x7f080137; // drawable/rounded_edittext
	/**
	 * 0x138 through 0x13b are skipped: the field above is 0x7f080137.
	 */
	public static final int test_custom_background = 0x7f08013c; // drawable/test_custom_background
	public static final int tooltip_frame_dark = 0x7f08013d; // drawable/tooltip_frame_dark
	/**
	 * Highest value in the class, so every value here lies between 0x7f080007 and 0x7f08013e
	 * inclusive.
	 */
	public static final int tooltip_frame_light = 0x7f08013e; // drawable/tooltip_frame_light

	/**
	 * Runs once when the class is initialized, before any of the 43 blank finals can be read. Java
	 * requires each blank static final to be definitely assigned exactly once here, so declaring a
	 * new blank field without an assignment, or assigning one twice, fails to compile. The
	 * assignments follow declaration order, but reordering them would not change any value.
	 */
	static
	{
		// Each assignment matches one declaration above that has no initializer, and its trailing
		// comment names the same resource as the field.
		bklib_bg_card = 0x7f080062; // drawable/bklib_bg_card
		bklib_bg_card_detail = 0x7f080063; // drawable/bklib_bg_card_detail
		bklib_bg_color_alert_error_rounded = 0x7f080064; // drawable/bklib_bg_color_alert_error_rounded
		bklib_bg_color_alert_primary_rounded = 0x7f080065; // drawable/bklib_bg_color_alert_primary_rounded
		bklib_bg_dialog = 0x7f080068; // drawable/bklib_bg_dialog
		bklib_border_rounded = 0x7f08006f; // drawable/bklib_border_rounded
		bklib_btn_pass_hide = 0x7f08007d; // drawable/bklib_btn_pass_hide
		bklib_btn_pass_show = 0x7f08007e; // drawable/bklib_btn_pass_show
		bklib_btn_state_primary = 0x7f080089; // drawable/bklib_btn_state_primary
		bklib_down_arrow = 0x7f080090; // drawable/bklib_down_arrow
		bklib_ico_alert_home_listed = 0x7f080092; // drawable/bklib_ico_alert_home_listed
		bklib_ico_alert_password_expiring = 0x7f080093; // drawable/bklib_ico_alert_password_expiring
		bklib_ico_alert_payment_decrease = 0x7f080095; // drawable/bklib_ico_alert_payment_decrease
		bklib_ico_alert_payment_increase = 0x7f080096; // drawable/bklib_ico_alert_payment_increase
		bklib_ico_autopayoff = 0x7f080099; // drawable/bklib_ico_autopayoff
		bklib_ico_autopayon = 0x7f08009a; // drawable/bklib_ico_autopayon
		bklib_ico_cutpmi = 0x7f08009d; // drawable/bklib_ico_cutpmi
		bklib_ico_decrease = 0x7f08009e; // drawable/bklib_ico_decrease
		bklib_ico_equity_estimated = 0x7f0800a2; // drawable/bklib_ico_equity_estimated
		bklib_ico_error_outline = 0x7f0800a4; // drawable/bklib_ico_error_outline
		bklib_ico_fingerprint = 0x7f0800a6; // drawable/bklib_ico_fingerprint
		bklib_ico_heloc_status_closed = 0x7f0800ac; // drawable/bklib_ico_heloc_status_closed
		bklib_ico_icantpay = 0x7f0800af; // drawable/bklib_ico_icantpay
		bklib_ico_increase = 0x7f0800b0; // drawable/bklib_ico_increase
		bklib_ico_legend_key_1 = 0x7f0800b3; // drawable/bklib_ico_legend_key_1
		bklib_ico_manage_loan = 0x7f0800b9; // drawable/bklib_ico_manage_loan
		// bklib_ico_modal_appfailure gets 0xba here, while its _transparent variant at 0xbb was
		// set inline in the declaration.
		bklib_ico_modal_appfailure = 0x7f0800ba; // drawable/bklib_ico_modal_appfailure
		bklib_ico_modal_check = 0x7f0800bc; // drawable/bklib_ico_modal_check
		bklib_ico_modal_fail = 0x7f0800bd; // drawable/bklib_ico_modal_fail
		bklib_ico_modal_phone = 0x7f0800be; // drawable/bklib_ico_modal_phone
		bklib_ico_modal_warn = 0x7f0800bf; // drawable/bklib_ico_modal_warn
		bklib_ico_paymentscheduler = 0x7f0800c1; // drawable/bklib_ico_paymentscheduler
		bklib_ico_paymybill = 0x7f0800c2; // drawable/bklib_ico_paymybill
		bklib_ico_payoffloan = 0x7f0800c3; // drawable/bklib_ico_payoffloan
		bklib_ico_paysooner = 0x7f0800c4; // drawable/bklib_ico_paysooner
		bklib_ico_pinsbadge_blue = 0x7f0800c7; // drawable/bklib_ico_pinsbadge_blue
		bklib_ico_pmicalc = 0x7f0800c9; // drawable/bklib_ico_pmicalc
		bklib_ico_promisetopay = 0x7f0800ca; // drawable/bklib_ico_promisetopay
		bklib_ico_reviewpay = 0x7f0800cb; // drawable/bklib_ico_reviewpay
		bklib_ico_useequityhouse = 0x7f0800cd; // drawable/bklib_ico_useequityhouse
		bklib_mapmarker_myhome = 0x7f0800d6; // drawable/bklib_mapmarker_myhome
		bklib_up_arrow = 0x7f0800e5; // drawable/bklib_up_arrow
		// Final assignment; once it runs, all 300 fields hold their values and later reads do not
		// run this block again.
		ic_ico_hardhat_lrg = 0x7f08010e; // drawable/ic_ico_hardhat_lrg
	}
}
