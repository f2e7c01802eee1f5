/*
 * Holds integer layout resource IDs by name, and BaseLayoutDataBinderMapper uses the base_* ones
 * as table keys. Most fields are compile-time constants. The seven base_* fields are blank finals
 * filled by the static block, so reading any of them first runs this class's initializer.
 */
package app.databinding2;

public final class LayoutRes {
    /**
     * Values rise by one within a run of names but jump between runs. For example, abc_tooltip is
     * 2131427367 and the next entry, aw_account_drop_popupwindow, is 2131427390. Code has to look
     * IDs up by field and cannot compute them from the first value.
     */
    public static final int abc_action_bar_title_item = 2131427340;
    public static final int abc_action_bar_up_container = 2131427341;
    public static final int abc_action_menu_item_layout = 2131427342;
    public static final int abc_action_menu_layout = 2131427343;
    public static final int abc_action_mode_bar = 2131427344;
    public static final int abc_action_mode_close_item_material = 2131427345;
    public static final int abc_activity_chooser_view = 2131427346;
    public static final int abc_activity_chooser_view_list_item = 2131427347;
    public static final int abc_alert_dialog_button_bar_material = 2131427348;
    public static final int abc_alert_dialog_material = 2131427349;
    public static final int abc_alert_dialog_title_material = 2131427350;
    public static final int abc_cascading_menu_item_layout = 2131427351;
    public static final int abc_dialog_title_material = 2131427352;
    public static final int abc_expanded_menu_layout = 2131427353;
    public static final int abc_list_menu_item_checkbox = 2131427354;
    public static final int abc_list_menu_item_icon = 2131427355;
    public static final int abc_list_menu_item_layout = 2131427356;
    public static final int abc_list_menu_item_radio = 2131427357;
    public static final int abc_popup_menu_header_item_layout = 2131427358;
    public static final int abc_popup_menu_item_layout = 2131427359;
    public static final int abc_screen_content_include = 2131427360;
    public static final int abc_screen_simple = 2131427361;
    public static final int abc_screen_simple_overlay_action_mode = 2131427362;
    public static final int abc_screen_toolbar = 2131427363;
    public static final int abc_search_dropdown_item_icons_2line = 2131427364;
    public static final int abc_search_view = 2131427365;
    public static final int abc_select_dialog_material = 2131427366;
    public static final int abc_tooltip = 2131427367;
    public static final int aw_account_drop_popupwindow = 2131427390;
    public static final int aw_activity_base_half = 2131427391;
    public static final int aw_activity_payment = 2131427392;
    public static final int aw_activity_protocol = 2131427393;
    public static final int aw_activity_task_dialog = 2131427394;
    public static final int aw_add_side_account_dialog = 2131427395;
    public static final int aw_bind_number_dialog = 2131427396;
    public static final int aw_confirm2_dialog = 2131427397;
    public static final int aw_confirm_dialog = 2131427398;
    public static final int aw_customer_service_dialog = 2131427399;
    public static final int aw_dialog_modify_password = 2131427400;
    public static final int aw_empty = 2131427401;
    public static final int aw_fast_register_success_dialog = 2131427402;
    public static final int aw_float_window_layout = 2131427403;
    public static final int aw_forget_password_first_dialog = 2131427404;
    public static final int aw_forget_password_second_dialog = 2131427405;
    public static final int aw_fragment_check_in_reward = 2131427406;
    public static final int aw_fragment_comeback_reward = 2131427407;
    public static final int aw_fragment_common_reward = 2131427408;
    public static final int aw_fragment_common_reward1 = 2131427409;
    public static final int aw_fragment_coupon_select = 2131427410;
    public static final int aw_fragment_new_user_gift = 2131427411;
    public static final int aw_fragment_pay_order = 2131427412;
    public static final int aw_fragment_pay_result = 2131427413;
    public static final int aw_fragment_remind_do_task = 2131427414;
    public static final int aw_fragment_web_viewer = 2131427415;
    public static final int aw_game_exit_tips = 2131427416;
    public static final int aw_game_timeout_tips = 2131427417;
    public static final int aw_game_tips = 2131427418;
    public static final int aw_increase_account = 2131427419;
    public static final int aw_item_add_side_account = 2131427420;
    public static final int aw_item_check_in = 2131427421;
    public static final int aw_item_coupon = 2131427422;
    public static final int aw_item_customer_service = 2131427423;
    public static final int aw_item_dialog_reward = 2131427424;
    public static final int aw_item_discount = 2131427425;
    public static final int aw_item_login_account_selector = 2131427426;
    public static final int aw_item_remind_do_task_reward = 2131427427;
    public static final int aw_item_small_number = 2131427428;
    public static final int aw_key_start_box_activity = 2131427429;
    public static final int aw_layout_empty = 2131427430;
    public static final int aw_layout_error = 2131427431;
    public static final int aw_layout_loading = 2131427432;
    public static final int aw_layout_tab_item = 2131427433;
    public static final int aw_load_more_footer = 2131427434;
    public static final int aw_name_login_dialog = 2131427435;
    public static final int aw_notice_normal_dialog = 2131427436;
    public static final int aw_notice_stop_dialog = 2131427437;
    public static final int aw_one_key_register_png = 2131427438;
    public static final int aw_pay_yj_webview = 2131427439;
    public static final int aw_phone_number_login_dialog = 2131427440;
    public static final int aw_pop_reward = 2131427441;
    public static final int aw_profile_dialog = 2131427442;
    public static final int aw_progress_dialog = 2131427443;
    public static final int aw_qmui_tip_dialog_layout = 2131427444;
    public static final int aw_remind_bind_number = 2131427445;
    public static final int aw_remind_verification = 2131427446;
    public static final int aw_set_avatar_menu = 2131427447;
    public static final int aw_small_account = 2131427448;
    public static final int aw_toast_task = 2131427449;
    public static final int aw_verification_dialog = 2131427450;
    /**
     * These are blank finals, so Java requires each one to be assigned exactly once in the static
     * block below; leaving one out does not compile.
     */
    public static final int base_fragment_contain_layout;
    public static final int base_fragment_empty_layout;
    public static final int base_layout_empty;
    public static final int base_layout_error;
    public static final int base_layout_loading;
    public static final int base_load_more_layout;
    public static final int base_root_with_qmuitopbar_layout;
    /**
     * custom_dialog is 2131427459, two above base_root_with_qmuitopbar_layout at 2131427457, so no
     * field in this class holds 2131427458.
     */
    public static final int custom_dialog = 2131427459;
    public static final int design_bottom_navigation_item = 2131427460;
    public static final int design_bottom_sheet_dialog = 2131427461;
    public static final int design_layout_snackbar = 2131427462;
    public static final int design_layout_snackbar_include = 2131427463;
    public static final int design_layout_tab_icon = 2131427464;
    public static final int design_layout_tab_text = 2131427465;
    public static final int design_menu_item_action_area = 2131427466;
    public static final int design_navigation_item = 2131427467;
    public static final int design_navigation_item_header = 2131427468;
    public static final int design_navigation_item_separator = 2131427469;
    public static final int design_navigation_item_subheader = 2131427470;
    public static final int design_navigation_menu = 2131427471;
    public static final int design_navigation_menu_item = 2131427472;
    public static final int design_text_input_end_icon = 2131427473;
    public static final int design_text_input_start_icon = 2131427474;
    /**
     * item_aw_pay_method_button is 2131427526, well past design_text_input_start_icon at
     * 2131427474, which is another gap in the sequence.
     */
    public static final int item_aw_pay_method_button = 2131427526;
    public static final int mtrl_alert_dialog = 2131427604;
    public static final int mtrl_alert_dialog_actions = 2131427605;
    public static final int mtrl_alert_dialog_title = 2131427606;
    public static final int mtrl_alert_select_dialog_item = 2131427607;
    public static final int mtrl_alert_select_dialog_multichoice = 2131427608;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131427609;
    public static final int mtrl_calendar_day = 2131427610;
    public static final int mtrl_calendar_day_of_week = 2131427611;
    public static final int mtrl_calendar_days_of_week = 2131427612;
    public static final int mtrl_calendar_horizontal = 2131427613;
    public static final int mtrl_calendar_month = 2131427614;
    public static final int mtrl_calendar_month_labeled = 2131427615;
    public static final int mtrl_calendar_month_navigation = 2131427616;
    public static final int mtrl_calendar_months = 2131427617;
    public static final int mtrl_calendar_vertical = 2131427618;
    public static final int mtrl_calendar_year = 2131427619;
    public static final int mtrl_layout_snackbar = 2131427620;
    public static final int mtrl_layout_snackbar_include = 2131427621;
    public static final int mtrl_picker_actions = 2131427622;
    public static final int mtrl_picker_dialog = 2131427623;
    public static final int mtrl_picker_fullscreen = 2131427624;
    public static final int mtrl_picker_header_dialog = 2131427625;
    public static final int mtrl_picker_header_fullscreen = 2131427626;
    public static final int mtrl_picker_header_selection_text = 2131427627;
    public static final int mtrl_picker_header_title_text = 2131427628;
    public static final int mtrl_picker_header_toggle = 2131427629;
    public static final int mtrl_picker_text_input_date = 2131427630;
    public static final int mtrl_picker_text_input_date_range = 2131427631;
    public static final int notification_action = 2131427632;
    public static final int notification_action_tombstone = 2131427633;
    /**
     * The value jumps from 2131427633 to 2131427640 here and from 2131427641 to 2131427645 two
     * lines below, so neighbouring names do not imply neighbouring IDs.
     */
    public static final int notification_template_custom_big = 2131427640;
    public static final int notification_template_icon_group = 2131427641;
    public static final int notification_template_part_chronometer = 2131427645;
    public static final int notification_template_part_time = 2131427646;
    public static final int qmui_bottom_sheet_dialog = 2131427649;
    public static final int qmui_common_list_item = 2131427650;
    public static final int qmui_empty_view = 2131427651;
    public static final int qmui_group_list_section_layout = 2131427652;
    public static final int select_dialog_item_material = 2131427653;
    public static final int select_dialog_multichoice_material = 2131427654;
    public static final int select_dialog_singlechoice_material = 2131427655;
    public static final int support_simple_spinner_dropdown_item = 2131427657;
    public static final int test_action_chip = 2131427658;
    public static final int test_activity = 2131427659;
    public static final int test_design_checkbox = 2131427660;
    public static final int test_reflow_chipgroup = 2131427661;
    public static final int test_toolbar = 2131427662;
    public static final int test_toolbar_custom_background = 2131427663;
    public static final int test_toolbar_elevation = 2131427664;
    public static final int test_toolbar_surface = 2131427665;
    public static final int text_view_with_line_height_from_appearance = 2131427666;
    public static final int text_view_with_line_height_from_layout = 2131427667;
    public static final int text_view_with_line_height_from_style = 2131427668;
    public static final int text_view_with_theme_line_height = 2131427669;
    public static final int text_view_without_line_height = 2131427670;

    // Assigned at class init, so these are not inlined as compile-time constants
    static {
        // These seven values, 2131427451 to 2131427457, fill the run between
        // aw_verification_dialog (2131427450) and custom_dialog, so every value in this class is
        // distinct. A new value must not repeat an existing one: if two keys matched,
        // SparseIntArray.put in BaseLayoutDataBinderMapper would keep only the later index.
        base_fragment_contain_layout = 2131427451;
        base_fragment_empty_layout = 2131427452;
        base_layout_empty = 2131427453;
        base_layout_error = 2131427454;
        base_layout_loading = 2131427455;
        base_load_more_layout = 2131427456;
        base_root_with_qmuitopbar_layout = 2131427457;
    }
}
