/*
 * Holds a fixed table of named int identifiers for drawable entries, each one a public static
 * final field that other code reads by name. Fields are sorted alphabetically and their values
 * rise strictly in field order, so every value is distinct, and a new entry placed by name has to
 * keep both orders. Most fields are constant expressions, written in hex up to
 * mtrl_dialog_background and in decimal afterwards, and both notations continue one sequence. Five
 * fields are blank finals filled in by the static block, so reading one of them triggers
 * initialization of the class.
 */
package app.ui.drawable;

/**
 * Declares no methods and no constructor, so its only behavior is the static initializer at the
 * end, and callers use the fields directly without creating an instance.
 */
public final class DrawableResources
{
	/**
	 * This is the lowest value in the table, 0x7f07000e, and every later field holds a larger
	 * number, which gives a quick check that an added entry sits in the right place.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07000e;
	public static final int abc_action_bar_item_background_material = 0x7f07000f;
	public static final int abc_btn_borderless_material = 0x7f070010;
	public static final int abc_btn_check_material = 0x7f070011;
	public static final int abc_btn_check_material_anim = 0x7f070012;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070013;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070014;
	public static final int abc_btn_colored_material = 0x7f070015;
	public static final int abc_btn_default_mtrl_shape = 0x7f070016;
	public static final int abc_btn_radio_material = 0x7f070017;
	public static final int abc_btn_radio_material_anim = 0x7f070018;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070019;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07001a;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07001b;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07001c;
	public static final int abc_cab_background_internal_bg = 0x7f07001d;
	public static final int abc_cab_background_top_material = 0x7f07001e;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f07001f;
	public static final int abc_control_background_material = 0x7f070020;
	public static final int abc_dialog_material_background = 0x7f070021;
	public static final int abc_edit_text_material = 0x7f070022;
	public static final int abc_ic_ab_back_material = 0x7f070023;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070024;
	public static final int abc_ic_clear_material = 0x7f070025;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070026;
	public static final int abc_ic_go_search_api_material = 0x7f070027;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070028;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070029;
	public static final int abc_ic_menu_overflow_material = 0x7f07002a;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07002b;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07002c;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07002d;
	public static final int abc_ic_search_api_material = 0x7f07002e;
	public static final int abc_ic_star_black_16dp = 0x7f07002f;
	public static final int abc_ic_star_black_36dp = 0x7f070030;
	public static final int abc_ic_star_black_48dp = 0x7f070031;
	public static final int abc_ic_star_half_black_16dp = 0x7f070032;
	public static final int abc_ic_star_half_black_36dp = 0x7f070033;
	public static final int abc_ic_star_half_black_48dp = 0x7f070034;
	public static final int abc_ic_voice_search_api_material = 0x7f070035;
	public static final int abc_item_background_holo_dark = 0x7f070036;
	public static final int abc_item_background_holo_light = 0x7f070037;
	public static final int abc_list_divider_material = 0x7f070038;
	public static final int abc_list_divider_mtrl_alpha = 0x7f070039;
	public static final int abc_list_focused_holo = 0x7f07003a;
	public static final int abc_list_longpressed_holo = 0x7f07003b;
	public static final int abc_list_pressed_holo_dark = 0x7f07003c;
	public static final int abc_list_pressed_holo_light = 0x7f07003d;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f07003e;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f07003f;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f070040;
	public static final int abc_list_selector_disabled_holo_light = 0x7f070041;
	public static final int abc_list_selector_holo_dark = 0x7f070042;
	public static final int abc_list_selector_holo_light = 0x7f070043;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070044;
	public static final int abc_popup_background_mtrl_mult = 0x7f070045;
	public static final int abc_ratingbar_indicator_material = 0x7f070046;
	public static final int abc_ratingbar_material = 0x7f070047;
	public static final int abc_ratingbar_small_material = 0x7f070048;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070049;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07004a;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07004b;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07004c;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f07004d;
	public static final int abc_seekbar_thumb_material = 0x7f07004e;
	public static final int abc_seekbar_tick_mark_material = 0x7f07004f;
	public static final int abc_seekbar_track_material = 0x7f070050;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f070051;
	public static final int abc_spinner_textfield_background_material = 0x7f070052;
	public static final int abc_switch_thumb_material = 0x7f070053;
	public static final int abc_switch_track_mtrl_alpha = 0x7f070054;
	public static final int abc_tab_indicator_material = 0x7f070055;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f070056;
	public static final int abc_text_cursor_material = 0x7f070057;
	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070058;
	public static final int abc_text_select_handle_left_mtrl_light = 0x7f070059;
	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07005a;
	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07005b;
	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07005c;
	public static final int abc_text_select_handle_right_mtrl_light = 0x7f07005d;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f07005e;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f07005f;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070060;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070061;
	public static final int abc_textfield_search_material = 0x7f070062;
	public static final int abc_vector_test = 0x7f070063;
	public static final int avd_hide_password = 0x7f070064;
	public static final int avd_show_password = 0x7f070065;
	/**
	 * Numbering jumps here from 0x7f070065 to 0x7f070070, so the values ascend but are not
	 * contiguous, and no field holds the numbers in between.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f070070;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070071;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f070072;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070073;
	public static final int btn_radio_off_mtrl = 0x7f070074;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070075;
	public static final int btn_radio_on_mtrl = 0x7f070076;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070077;
	public static final int design_bottom_navigation_item_background = 0x7f070091;
	public static final int design_fab_background = 0x7f070092;
	public static final int design_ic_visibility = 0x7f070093;
	public static final int design_ic_visibility_off = 0x7f070094;
	/**
	 * Blank final with no initializer, so the language requires the static block to assign it
	 * exactly once, and deleting that assignment or adding a second one fails compilation.
	 */
	public static final int design_password_eye;
	public static final int design_snackbar_background = 0x7f070096;
	public static final int ic_clock_black_24dp = 0x7f0700a5;
	public static final int ic_keyboard_black_24dp = 0x7f0700ac;
	public static final int ic_mtrl_checked_circle = 0x7f0700b7;
	public static final int ic_mtrl_chip_checked_black = 0x7f0700b8;
	public static final int ic_mtrl_chip_checked_circle = 0x7f0700b9;
	public static final int ic_mtrl_chip_close_circle = 0x7f0700ba;
	public static final int material_cursor_drawable = 0x7f0700c8;
	public static final int material_ic_calendar_black_24dp = 0x7f0700c9;
	public static final int material_ic_clear_black_24dp = 0x7f0700ca;
	public static final int material_ic_edit_black_24dp = 0x7f0700cb;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700cc;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0700cd;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0700ce;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700cf;
	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700d0;
	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700d1;
	/**
	 * This is the last value written in hex, and from mtrl_dropdown_arrow on the numbers are
	 * decimal, so converting is needed to compare them: 0x7f0700d3 is 2131165395, and the next
	 * field gets 2131165396.
	 */
	public static final int mtrl_dialog_background = 0x7f0700d3;
	/**
	 * Assigned 2131165396, which is 0x7f0700d4 and one above mtrl_dialog_background; because it is
	 * not a constant expression, it cannot serve as a switch case label, and it is read at run
	 * time instead of being copied into code that uses it.
	 */
	public static final int mtrl_dropdown_arrow;
	public static final int mtrl_ic_arrow_drop_down;
	/**
	 * 2131165398 is 0x7f0700d6, directly after mtrl_ic_arrow_drop_down at 2131165397, so the
	 * decimal run stays in step with the hex run above.
	 */
	public static final int mtrl_ic_arrow_drop_up = 2131165398;
	/**
	 * Blank final set to 2131165399 in the static block, which sits between the constants
	 * 2131165398 and 2131165400, so its assigned value must stay in that slot to keep the
	 * ordering.
	 */
	public static final int mtrl_ic_cancel;
	public static final int mtrl_ic_error = 2131165400;
	public static final int mtrl_popupmenu_background = 2131165401;
	public static final int mtrl_popupmenu_background_dark = 2131165402;
	public static final int mtrl_tabs_default_indicator = 2131165403;
	/**
	 * Its value, 2131165404, comes right after mtrl_tabs_default_indicator at 2131165403 and right
	 * before notification_action_background at 2131165405.
	 */
	public static final int navigation_empty_icon;
	public static final int notification_action_background = 2131165405;
	public static final int notification_bg = 2131165406;
	public static final int notification_bg_low = 2131165407;
	public static final int notification_bg_low_normal = 2131165408;
	public static final int notification_bg_low_pressed = 2131165409;
	public static final int notification_bg_normal = 2131165410;
	public static final int notification_bg_normal_pressed = 2131165411;
	public static final int notification_icon_background = 2131165412;
	public static final int notification_template_icon_bg = 2131165413;
	public static final int notification_template_icon_low_bg = 2131165414;
	public static final int notification_tile_bg = 2131165415;
	public static final int notify_panel_notification_icon_bg = 2131165416;
	/**
	 * Values skip here from 2131165416 to 2131165429, and then again to 2131165450 for the tooltip
	 * frames, leaving gaps that no field fills.
	 */
	public static final int test_custom_background = 2131165429;
	public static final int tooltip_frame_dark = 2131165450;
	public static final int tooltip_frame_light = 2131165451;

	// Assigned at class initialization, so these are not compile-time constants
	static
	{
		// 2131165333 is 2131165184 plus 149, that is 0x7f070095, which lands between
		// design_ic_visibility_off at 0x7f070094 and design_snackbar_background at 0x7f070096.
		design_password_eye = 2131165333;
		// Each statement here writes one field declared without an initializer, and none reads
		// another field, so the order of these statements does not change the result.
		mtrl_dropdown_arrow = 2131165396;
		// 2131165397 equals 0x7f0700d5, which fills the slot between mtrl_dropdown_arrow and
		// mtrl_ic_arrow_drop_up.
		mtrl_ic_arrow_drop_down = 2131165397;
		// 2131165399 is 0x7f0700d7, one above mtrl_ic_arrow_drop_up and one below mtrl_ic_error.
		mtrl_ic_cancel = 2131165399;
		// 2131165404 is 0x7f0700dc, and once this line runs all five blank finals hold their
		// values, since the block does nothing besides these assignments.
		navigation_empty_icon = 2131165404;
	}
}
