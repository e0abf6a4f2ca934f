/*
 * Maps each string name to a fixed int identifier in public static final fields, laid out the same
 * way as the drawable table. Most values are inline compile-time constants, and fourteen fields
 * are blank finals assigned in the static initializer. Every value rises with declaration order.
 */
package app.ui.resources;

/**
 * Final and holding only static fields, so it has no instance state and cannot be subclassed.
 */
public final class StringIds {

	/**
	 * The abc_ entries run without gaps, each one more than the last, from 2131755009 up to
	 * 2131755035 at abc_toolbar_collapse_description.
	 */
	public static final int abc_action_bar_home_description = 2131755009;

	public static final int abc_action_bar_up_description = 2131755010;

	public static final int abc_action_menu_overflow_description = 2131755011;

	public static final int abc_action_mode_done = 2131755012;

	public static final int abc_activity_chooser_view_see_all = 2131755013;

	public static final int abc_activitychooserview_choose_application = 2131755014;

	public static final int abc_capital_off = 2131755015;

	public static final int abc_capital_on = 2131755016;

	public static final int abc_menu_alt_shortcut_label = 2131755017;

	public static final int abc_menu_ctrl_shortcut_label = 2131755018;

	public static final int abc_menu_delete_shortcut_label = 2131755019;

	public static final int abc_menu_enter_shortcut_label = 2131755020;

	public static final int abc_menu_function_shortcut_label = 2131755021;

	public static final int abc_menu_meta_shortcut_label = 2131755022;

	public static final int abc_menu_shift_shortcut_label = 2131755023;

	public static final int abc_menu_space_shortcut_label = 2131755024;

	public static final int abc_menu_sym_shortcut_label = 2131755025;

	public static final int abc_prepend_shortcut_label = 2131755026;

	public static final int abc_search_hint = 2131755027;

	public static final int abc_searchview_description_clear = 2131755028;

	public static final int abc_searchview_description_query = 2131755029;

	public static final int abc_searchview_description_search = 2131755030;

	public static final int abc_searchview_description_submit = 2131755031;

	public static final int abc_searchview_description_voice = 2131755032;

	public static final int abc_shareactionprovider_share_with = 2131755033;

	public static final int abc_shareactionprovider_share_with_application = 2131755034;

	public static final int abc_toolbar_collapse_description = 2131755035;

	/**
	 * Here the sequence jumps from 2131755035 to 2131755101, and it jumps again later (2131755216
	 * to 2131755282). Ids therefore cannot be derived from a neighbour or used as array offsets.
	 */
	public static final int appbar_scrolling_view_behavior = 2131755101;

	public static final int bottom_sheet_behavior = 2131755216;

	/**
	 * First of three blank finals that receive 2131755282, 2131755283 and 2131755284 from the
	 * static block, leading straight into chip_text at 2131755285. Being blank, they are read at
	 * run time rather than inlined, and they cannot serve as switch case labels.
	 */
	public static final int character_counter_content_description;

	public static final int character_counter_overflowed_content_description;

	public static final int character_counter_pattern;

	public static final int chip_text = 2131755285;

	public static final int clear_text_end_icon_content_description;

	public static final int common_network_error = 2131755287;

	public static final int error_icon_content_description;

	public static final int exposed_dropdown_menu_content_description;

	public static final int fab_transformation_scrim_behavior = 2131755427;

	public static final int fab_transformation_sheet_behavior = 2131755428;

	public static final int hide_bottom_view_on_scroll_behavior = 2131755548;

	public static final int icon_content_description = 2131755556;

	/**
	 * These three blank finals take 2131755777 to 2131755779, the values just before
	 * mtrl_picker_a11y_next_month at 2131755780.
	 */
	public static final int mtrl_badge_numberless_content_description;

	public static final int mtrl_chip_close_icon_content_description;

	public static final int mtrl_exceed_max_badge_number_suffix;

	public static final int mtrl_picker_a11y_next_month = 2131755780;

	public static final int mtrl_picker_a11y_prev_month = 2131755781;

	public static final int mtrl_picker_announce_current_selection = 2131755782;

	public static final int mtrl_picker_cancel = 2131755783;

	public static final int mtrl_picker_confirm = 2131755784;

	public static final int mtrl_picker_date_header_selected = 2131755785;

	public static final int mtrl_picker_date_header_title = 2131755786;

	public static final int mtrl_picker_date_header_unselected = 2131755787;

	/**
	 * Blank final set to 2131755788 in the static block, the one value missing between the inline
	 * 2131755787 above and 2131755789 below.
	 */
	public static final int mtrl_picker_day_of_week_column_header;

	public static final int mtrl_picker_invalid_format = 2131755789;

	public static final int mtrl_picker_invalid_format_example = 2131755790;

	public static final int mtrl_picker_invalid_format_use = 2131755791;

	public static final int mtrl_picker_invalid_range = 2131755792;

	public static final int mtrl_picker_navigate_to_year_description;

	public static final int mtrl_picker_out_of_range = 2131755794;

	public static final int mtrl_picker_range_header_only_end_selected = 2131755795;

	public static final int mtrl_picker_range_header_only_start_selected = 2131755796;

	public static final int mtrl_picker_range_header_selected = 2131755797;

	public static final int mtrl_picker_range_header_title = 2131755798;

	public static final int mtrl_picker_range_header_unselected = 2131755799;

	public static final int mtrl_picker_save = 2131755800;

	public static final int mtrl_picker_text_input_date_hint = 2131755801;

	public static final int mtrl_picker_text_input_date_range_end_hint = 2131755802;

	public static final int mtrl_picker_text_input_date_range_start_hint = 2131755803;

	public static final int mtrl_picker_text_input_day_abbr = 2131755804;

	public static final int mtrl_picker_text_input_month_abbr = 2131755805;

	public static final int mtrl_picker_text_input_year_abbr = 2131755806;

	public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755807;

	/**
	 * Both toggle blank finals slot into the picker run. This one gets 2131755808, between the
	 * inline 2131755807 and 2131755809, and the year toggle gets 2131755810, right after them.
	 */
	public static final int mtrl_picker_toggle_to_day_selection;

	public static final int mtrl_picker_toggle_to_text_input_mode = 2131755809;

	public static final int mtrl_picker_toggle_to_year_selection;

	/**
	 * Blank final holding 2131756027, one below path_password_eye's 2131756028.
	 */
	public static final int password_toggle_content_description;

	public static final int path_password_eye = 2131756028;

	public static final int path_password_eye_mask_strike_through = 2131756029;

	public static final int path_password_eye_mask_visible = 2131756030;

	public static final int path_password_strike_through = 2131756031;

	/**
	 * The last two values jump well past the path_ entries, ending the table at 2131756769, a
	 * number that cannot be reached by counting on from earlier fields.
	 */
	public static final int search_menu_title = 2131756704;

	public static final int status_bar_notification_info_overflow = 2131756769;

	static {
		// Runs once on class initialization, triggered by the first read of any blank final here.
		// All fourteen must be assigned exactly once in this block; leaving one out or assigning
		// one twice fails compilation.
		character_counter_content_description = 2131755282;
		character_counter_overflowed_content_description = 2131755283;
		character_counter_pattern = 2131755284;
		clear_text_end_icon_content_description = 2131755286;
		error_icon_content_description = 2131755406;
		exposed_dropdown_menu_content_description = 2131755426;
		mtrl_badge_numberless_content_description = 2131755777;
		mtrl_chip_close_icon_content_description = 2131755778;
		mtrl_exceed_max_badge_number_suffix = 2131755779;
		mtrl_picker_day_of_week_column_header = 2131755788;
		mtrl_picker_navigate_to_year_description = 2131755793;
		mtrl_picker_toggle_to_day_selection = 2131755808;
		mtrl_picker_toggle_to_year_selection = 2131755810;
		// Keep this block in step with the field declarations: a field declared without a value
		// and not assigned here will not compile.
		password_toggle_content_description = 2131756027;
	}

}
