package com.galrozo.lssdjtsdk;

public final class R {

    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165390;
        public static final int abc_action_bar_item_background_material = 2131165391;
        public static final int abc_btn_borderless_material = 2131165392;
        public static final int abc_btn_check_material = 2131165393;
        public static final int abc_btn_check_material_anim = 2131165394;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165395;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131165396;
        public static final int abc_btn_colored_material = 2131165397;
        public static final int abc_btn_default_mtrl_shape = 2131165398;
        public static final int abc_btn_radio_material = 2131165399;
        public static final int abc_btn_radio_material_anim = 2131165400;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165401;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165402;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165403;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165404;
        public static final int abc_cab_background_internal_bg = 2131165405;
        public static final int abc_cab_background_top_material = 2131165406;
        public static final int abc_cab_background_top_mtrl_alpha = 2131165407;
        public static final int abc_control_background_material = 2131165408;
        public static final int abc_dialog_material_background = 2131165409;
        public static final int abc_edit_text_material = 2131165410;
        public static final int abc_ic_ab_back_material = 2131165411;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165412;
        public static final int abc_ic_clear_material = 2131165413;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165414;
        public static final int abc_ic_go_search_api_material = 2131165415;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165416;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165417;
        public static final int abc_ic_menu_overflow_material = 2131165418;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165419;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165420;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131165421;
        public static final int abc_ic_search_api_material = 2131165422;
        public static final int abc_ic_voice_search_api_material = 2131165423;
        public static final int abc_item_background_holo_dark = 2131165424;
        public static final int abc_item_background_holo_light = 2131165425;
        public static final int abc_list_divider_material = 2131165426;
        public static final int abc_list_divider_mtrl_alpha = 2131165427;
        public static final int abc_list_focused_holo = 2131165428;
        public static final int abc_list_longpressed_holo = 2131165429;
        public static final int abc_list_pressed_holo_dark = 2131165430;
        public static final int abc_list_pressed_holo_light = 2131165431;
        public static final int abc_list_selector_background_transition_holo_dark = 2131165432;
        public static final int abc_list_selector_background_transition_holo_light = 2131165433;
        public static final int abc_list_selector_disabled_holo_dark = 2131165434;
        public static final int abc_list_selector_disabled_holo_light = 2131165435;
        public static final int abc_list_selector_holo_dark = 2131165436;
        public static final int abc_list_selector_holo_light = 2131165437;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165438;
        public static final int abc_popup_background_mtrl_mult = 2131165439;
        public static final int abc_ratingbar_indicator_material = 2131165440;
        public static final int abc_ratingbar_material = 2131165441;
        public static final int abc_ratingbar_small_material = 2131165442;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165443;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165444;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165445;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131165446;
        public static final int abc_scrubber_track_mtrl_alpha = 2131165447;
        public static final int abc_seekbar_thumb_material = 2131165448;
        public static final int abc_seekbar_tick_mark_material = 2131165449;
        public static final int abc_seekbar_track_material = 2131165450;
        public static final int abc_spinner_mtrl_am_alpha = 2131165451;
        public static final int abc_spinner_textfield_background_material = 2131165452;
        public static final int abc_switch_thumb_material = 2131165455;
        public static final int abc_switch_track_mtrl_alpha = 2131165456;
        public static final int abc_tab_indicator_material = 2131165457;
        public static final int abc_tab_indicator_mtrl_alpha = 2131165458;
        public static final int abc_text_cursor_material = 2131165459;
        public static final int abc_textfield_activated_mtrl_alpha = 2131165463;
        public static final int abc_textfield_default_mtrl_alpha = 2131165464;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165465;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131165466;
        public static final int abc_textfield_search_material = 2131165467;
        public static final int abc_vector_test = 2131165468;
        public static final int avd_hide_password = 2131165514;
        public static final int avd_show_password = 2131165515;
        public static final int btn_checkbox_checked_mtrl = 2131165619;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165620;
        public static final int btn_checkbox_unchecked_mtrl = 2131165621;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165622;
        public static final int btn_radio_off_mtrl = 2131165623;
        public static final int btn_radio_off_to_on_mtrl_animation = 2131165624;
        public static final int btn_radio_on_mtrl = 2131165625;
        public static final int btn_radio_on_to_off_mtrl_animation = 2131165626;
        public static final int design_fab_background = 2131165627;
        public static final int design_ic_visibility = 2131165628;
        public static final int design_ic_visibility_off = 2131165629;
        public static final int design_password_eye = 2131165630;
        public static final int design_snackbar_background = 2131165631;
        public static final int ic_arrow_drop_down_white_24dp = 2131165645;
        public static final int ic_check_white_18dp = 2131165650;
        public static final int ic_empty_dracula = 2131165657;
        public static final int ic_empty_zhihu = 2131165658;
        public static final int ic_gif = 2131165659;
        public static final int ic_launcher_background = 2131165672;
        public static final int ic_message_empty = 2131165682;
        public static final int ic_mtrl_checked_circle = 2131165690;
        public static final int ic_mtrl_chip_checked_black = 2131165691;
        public static final int ic_mtrl_chip_checked_circle = 2131165692;
        public static final int ic_mtrl_chip_close_circle = 2131165693;
        public static final int ic_network_error = 2131165694;
        public static final int ic_photo_camera_white_24dp = 2131165695;
        public static final int ic_play_circle_outline_white_48dp = 2131165696;
        public static final int ic_preview_radio_off = 2131165697;
        public static final int ic_preview_radio_on = 2131165698;
        public static final int icon_jinggao = 2131165716;
        public static final int icon_nav_search = 2131165720;
        public static final int iv_back = 2131165723;
        public static final int lssdjtsdk_bg_home_02 = 2131165980;
        public static final int lssdjtsdk_bg_time = 2131165981;
        public static final int lssdjtsdk_ic_arrow_left = 2131165982;
        public static final int lssdjtsdk_ic_bg = 2131165983;
        public static final int lssdjtsdk_ic_home_top_back = 2131165984;
        public static final int lssdjtsdk_selector_history = 2131165985;
        public static final int lssdjtsdk_shape_fes_bg_6dp = 2131165986;
        public static final int lssdjtsdk_shape_home_3dp = 2131165987;
        public static final int lssdjtsdk_shape_red_circle = 2131165988;
        public static final int lssdjtsdk_shape_xuxian = 2131165989;
        public static final int mtrl_dialog_background = 2131166001;
        public static final int mtrl_dropdown_arrow = 2131166002;
        public static final int mtrl_ic_arrow_drop_down = 2131166003;
        public static final int mtrl_ic_arrow_drop_up = 2131166004;
        public static final int mtrl_ic_cancel = 2131166005;
        public static final int mtrl_ic_error = 2131166006;
        public static final int mtrl_popupmenu_background = 2131166008;
        public static final int mtrl_popupmenu_background_dark = 2131166009;
        public static final int mtrl_tabs_default_indicator = 2131166010;
        public static final int navigation_empty_icon = 2131166011;
        public static final int notification_action_background = 2131166012;
        public static final int notification_bg = 2131166013;
        public static final int notification_bg_low = 2131166014;
        public static final int notification_bg_low_normal = 2131166015;
        public static final int notification_bg_low_pressed = 2131166016;
        public static final int notification_bg_normal = 2131166017;
        public static final int notification_bg_normal_pressed = 2131166018;
        public static final int notification_icon_background = 2131166019;
        public static final int notification_template_icon_bg = 2131166020;
        public static final int notification_template_icon_low_bg = 2131166021;
        public static final int notification_tile_bg = 2131166022;
        public static final int notify_panel_notification_icon_bg = 2131166023;
        public static final int pic_head_default = 2131166050;
        public static final int selector_btn_theme_white_circle = 2131166062;
        public static final int shape_border_black_transparent = 2131166079;
        public static final int test_custom_background = 2131166126;
        public static final int tooltip_frame_dark = 2131166127;
        public static final int tooltip_frame_light = 2131166128;
        public static final int ucrop_ic_angle = 2131166141;
        public static final int ucrop_ic_crop = 2131166142;
        public static final int ucrop_ic_cross = 2131166143;
        public static final int ucrop_ic_done = 2131166144;
        public static final int ucrop_ic_next = 2131166145;
        public static final int ucrop_ic_reset = 2131166146;
        public static final int ucrop_ic_rotate = 2131166147;
        public static final int ucrop_ic_scale = 2131166148;
        public static final int ucrop_shadow_upside = 2131166149;
        public static final int ucrop_vector_ic_crop = 2131166150;
        public static final int ucrop_vector_loader = 2131166151;
        public static final int ucrop_vector_loader_animated = 2131166152;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int lssdjtsdk_history_activity = 2130903040;
        public static final int lssdjtsdk_fragment_history = 2130903041;
        public static final int lssdjtsdk_fragment_history_one = 2130903042;
        public static final int lssdjtsdk_fragment_history_two = 2130903043;
        public static final int lssdjtsdk_fragment_history_three = 2130903044;
        public static final int lssdjtsdk_item_history_one = 2130903045;
        public static final int lssdjtsdk_item_his_fes = 2130903046;

        private layout() {
        }
    }

    public static final class id {
        public static final int frame_container = 2131296256;
        public static final int frame_container_history = 2131296257;

        private id() {
        }
    }
}
