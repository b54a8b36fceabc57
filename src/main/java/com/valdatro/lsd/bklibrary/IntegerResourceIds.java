/*
 * Holds 25 int constants, each tied to the integer resource named in its trailing comment, with
 * values from 0x7f0a0000 upward. The numbers identify the named resources; they are not the
 * durations or counts those resources hold. 24 fields are inline compile-time constants, and
 * bklib_pay_button_animation_duration is a blank final set once in the static block when the class
 * is initialized.
 */
package com.valdatro.lsd.bklibrary;

public final class IntegerResourceIds
{
	public static final int abc_config_activityDefaultDur = 0x7f0a0000; // integer/abc_config_activityDefaultDur
	public static final int abc_config_activityShortDur = 0x7f0a0001; // integer/abc_config_activityShortDur
	public static final int app_bar_elevation_anim_duration = 0x7f0a0002; // integer/app_bar_elevation_anim_duration
	public static final int bklib_page_animation_duration = 0x7f0a0003; // integer/bklib_page_animation_duration
	/**
	 * Blank final given 0x7f0a0004 below, between bklib_page_animation_duration (0x03) and
	 * bottom_sheet_slide_duration (0x05). It is not a constant expression, so it cannot be a case
	 * label, and callers read it at run time.
	 */
	public static final int bklib_pay_button_animation_duration;
	public static final int bottom_sheet_slide_duration = 0x7f0a0005; // integer/bottom_sheet_slide_duration
	public static final int cancel_button_image_alpha = 0x7f0a0006; // integer/cancel_button_image_alpha
	public static final int config_navAnimTime = 0x7f0a0007; // integer/config_navAnimTime
	public static final int config_tooltipAnimTime = 0x7f0a0008; // integer/config_tooltipAnimTime
	public static final int design_snackbar_text_max_lines = 0x7f0a0009; // integer/design_snackbar_text_max_lines
	public static final int design_tab_indicator_anim_duration_ms = 0x7f0a000a; // integer/design_tab_indicator_anim_duration_ms
	public static final int google_play_services_version = 0x7f0a000b; // integer/google_play_services_version
	public static final int hide_password_duration = 0x7f0a000c; // integer/hide_password_duration
	public static final int mtrl_badge_max_character_count = 0x7f0a000d; // integer/mtrl_badge_max_character_count
	public static final int mtrl_btn_anim_delay_ms = 0x7f0a000e; // integer/mtrl_btn_anim_delay_ms
	public static final int mtrl_btn_anim_duration_ms = 0x7f0a000f; // integer/mtrl_btn_anim_duration_ms
	public static final int mtrl_calendar_header_orientation = 0x7f0a0010; // integer/mtrl_calendar_header_orientation
	public static final int mtrl_calendar_selection_text_lines = 0x7f0a0011; // integer/mtrl_calendar_selection_text_lines
	public static final int mtrl_calendar_year_selector_span = 0x7f0a0012; // integer/mtrl_calendar_year_selector_span
	public static final int mtrl_card_anim_delay_ms = 0x7f0a0013; // integer/mtrl_card_anim_delay_ms
	public static final int mtrl_card_anim_duration_ms = 0x7f0a0014; // integer/mtrl_card_anim_duration_ms
	public static final int mtrl_chip_anim_duration = 0x7f0a0015; // integer/mtrl_chip_anim_duration
	public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a0016; // integer/mtrl_tab_indicator_anim_duration_ms
	public static final int show_password_duration = 0x7f0a0017; // integer/show_password_duration
	/**
	 * The value jumps from 0x7f0a0017 to 0x7f0a0019, so 0x7f0a0018 has no field here.
	 */
	public static final int status_bar_notification_info_maxnum = 0x7f0a0019; // integer/status_bar_notification_info_maxnum

	/**
	 * The only assignment in this class; removing it leaves the blank final unassigned and the
	 * class fails to compile.
	 */
	static
	{
		bklib_pay_button_animation_duration = 0x7f0a0004; // integer/bklib_pay_button_animation_duration
	}
}
