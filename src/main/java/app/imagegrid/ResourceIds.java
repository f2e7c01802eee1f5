/*
 * Maps each resource name to a fixed int id, with one public static final field per name. Every
 * field except gradient_mask is a compile-time constant, so its value is copied into calling
 * classes when they compile, and changing a value here means recompiling those callers. The values
 * rise in the same order as the names sort, with gaps between groups, so code cannot walk from one
 * id to the next by adding 1.
 */
package app.imagegrid;

/**
 * Declared final so no subclass can add or shadow ids. It declares no constructor, so the default
 * public one still exists even though the class holds only statics.
 */
public final class ResourceIds {
    /**
     * Names starting with '_' come first and carry the lowest values, since '_' sorts before
     * lowercase letters, which keeps name order and value order in step across the whole list.
     */
    public static final int _xpopup_round3_bg = 0x7f070006;
    public static final int _xpopup_round3_dark_bg = 0x7f070007;
    public static final int _xpopup_shadow = 0x7f070008;
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070009;
    public static final int abc_action_bar_item_background_material = 0x7f07000a;
    public static final int abc_btn_borderless_material = 0x7f07000b;
    public static final int abc_btn_check_material = 0x7f07000c;
    public static final int abc_btn_check_material_anim = 0x7f07000d;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000f;
    public static final int abc_btn_colored_material = 0x7f070010;
    public static final int abc_btn_default_mtrl_shape = 0x7f070011;
    public static final int abc_btn_radio_material = 0x7f070012;
    public static final int abc_btn_radio_material_anim = 0x7f070013;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070014;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070015;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070016;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070017;
    public static final int abc_cab_background_internal_bg = 0x7f070018;
    public static final int abc_cab_background_top_material = 0x7f070019;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07001a;
    public static final int abc_control_background_material = 0x7f07001b;
    public static final int abc_dialog_material_background = 0x7f07001c;
    public static final int abc_edit_text_material = 0x7f07001d;
    public static final int abc_ic_ab_back_material = 0x7f07001e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001f;
    public static final int abc_ic_clear_material = 0x7f070020;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_go_search_api_material = 0x7f070022;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_overflow_material = 0x7f070025;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070026;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070027;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070028;
    public static final int abc_ic_search_api_material = 0x7f070029;
    public static final int abc_ic_star_black_16dp = 0x7f07002a;
    public static final int abc_ic_star_black_36dp = 0x7f07002b;
    public static final int abc_ic_star_black_48dp = 0x7f07002c;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002d;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002e;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002f;
    public static final int abc_ic_voice_search_api_material = 0x7f070030;
    public static final int abc_item_background_holo_dark = 0x7f070031;
    public static final int abc_item_background_holo_light = 0x7f070032;
    public static final int abc_list_divider_material = 0x7f070033;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070034;
    public static final int abc_list_focused_holo = 0x7f070035;
    public static final int abc_list_longpressed_holo = 0x7f070036;
    public static final int abc_list_pressed_holo_dark = 0x7f070037;
    public static final int abc_list_pressed_holo_light = 0x7f070038;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070039;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07003a;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f07003b;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07003c;
    public static final int abc_list_selector_holo_dark = 0x7f07003d;
    public static final int abc_list_selector_holo_light = 0x7f07003e;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003f;
    public static final int abc_popup_background_mtrl_mult = 0x7f070040;
    public static final int abc_ratingbar_indicator_material = 0x7f070041;
    public static final int abc_ratingbar_material = 0x7f070042;
    public static final int abc_ratingbar_small_material = 0x7f070043;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070044;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070045;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070046;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070047;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070048;
    public static final int abc_seekbar_thumb_material = 0x7f070049;
    public static final int abc_seekbar_tick_mark_material = 0x7f07004a;
    public static final int abc_seekbar_track_material = 0x7f07004b;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f07004c;
    public static final int abc_spinner_textfield_background_material = 0x7f07004d;
    public static final int abc_switch_thumb_material = 0x7f07004e;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004f;
    public static final int abc_tab_indicator_material = 0x7f070050;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070051;
    public static final int abc_text_cursor_material = 0x7f070052;
    /**
     * Each handle comes as a dark and light pair on adjacent values with dark first, for example
     * 0x7f070053 and 0x7f070054, and the middle and right handles follow the same pattern.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070053;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070054;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070055;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070056;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070057;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070058;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f07005a;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005b;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005c;
    public static final int abc_textfield_search_material = 0x7f07005d;
    /**
     * This closes an unbroken run that starts at _xpopup_round3_bg: 0x5e - 0x06 = 88, so the 89
     * fields up to here use every value in between exactly once.
     */
    public static final int abc_vector_test = 0x7f07005e;
    /**
     * Values jump from 0x7f07005e to 0x7f070066 here, so the seven values in between have no field
     * in this class.
     */
    public static final int avd_hide_password = 0x7f070066;
    public static final int avd_show_password = 0x7f070067;
    /**
     * Another jump, from 0x7f070067 to 0x7f070133, leaves 203 values with no field, so
     * neighbouring ids cannot be assumed to exist.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070133;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070134;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070135;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070136;
    public static final int btn_radio_off_mtrl = 0x7f070137;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070138;
    public static final int btn_radio_on_mtrl = 0x7f070139;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07013a;
    /**
     * The list resumes at 0x7f070146 after 0x7f07013a, skipping eleven values.
     */
    public static final int design_bottom_navigation_item_background = 0x7f070146;
    public static final int design_fab_background = 0x7f070147;
    public static final int design_ic_visibility = 0x7f070148;
    public static final int design_ic_visibility_off = 0x7f070149;
    public static final int design_password_eye = 0x7f07014a;
    public static final int design_snackbar_background = 0x7f07014b;
    /**
     * A blank final with no initializer, so Java requires the static block below to assign it
     * exactly once. Because its value is not a constant expression, it is not inlined into callers
     * and cannot be used as a switch case label, unlike the fields around it.
     */
    public static final int gradient_mask;
    /**
     * 0x7f0701c0 lies 57 past gradient_mask's 0x7f070187, so the ascending order still holds once
     * gradient_mask is counted at its assigned value.
     */
    public static final int ic_mtrl_chip_checked_black = 0x7f0701c0;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0701c1;
    public static final int ic_mtrl_chip_close_circle = 0x7f0701c2;
    /**
     * Jumps from 0x7f0701c2 to 0x7f070206, a gap of 67 unused values, and 0x7f070207 is skipped
     * before navigation_empty_icon.
     */
    public static final int mtrl_tabs_default_indicator = 0x7f070206;
    public static final int navigation_empty_icon = 0x7f070208;
    /**
     * From here through notify_panel_notification_icon_bg the run is contiguous, 0x7f070209 to
     * 0x7f070214, one value for each of the 12 fields.
     */
    public static final int notification_action_background = 0x7f070209;
    public static final int notification_bg = 0x7f07020a;
    public static final int notification_bg_low = 0x7f07020b;
    public static final int notification_bg_low_normal = 0x7f07020c;
    public static final int notification_bg_low_pressed = 0x7f07020d;
    public static final int notification_bg_normal = 0x7f07020e;
    public static final int notification_bg_normal_pressed = 0x7f07020f;
    public static final int notification_icon_background = 0x7f070210;
    public static final int notification_template_icon_bg = 0x7f070211;
    public static final int notification_template_icon_low_bg = 0x7f070212;
    public static final int notification_tile_bg = 0x7f070213;
    public static final int notify_panel_notification_icon_bg = 0x7f070214;
    /**
     * The tooltip frames sit at 0x7f070244 and 0x7f070245, 47 unused values past 0x7f070214, with
     * dark before light as in the other pairs.
     */
    public static final int tooltip_frame_dark = 0x7f070244;
    public static final int tooltip_frame_light = 0x7f070245;

    static {
        // Runs once when the class is first initialised, so any other class reading gradient_mask
        // through ResourceIds sees 0x7f070187, which falls between design_snackbar_background and
        // ic_mtrl_chip_checked_black in the ascending order.
        gradient_mask = 0x7f070187;
    }
}
