package com.lt.plugin.bm;

public final class R {

    /**
     * Resource IDs for animation resources, laid out as 0xPPTTEEEE. The package byte 0x7f is the
     * application package, type byte 0x01 is the anim type, and the low 16 bits are the entry index.
     * For example, 0x7f01000d is entry 0x000d of type 0x01. Every field here must keep the 0x7f01
     * prefix, because a different type byte would point at a resource of another kind.
     */
    public static final class anim {
        public static final int abc_fade_in=0x7f010000;
        public static final int abc_fade_out=0x7f010001;
        public static final int abc_grow_fade_in_from_bottom=0x7f010002;
        public static final int abc_popup_enter=0x7f010003;
        public static final int abc_popup_exit=0x7f010004;
        public static final int abc_shrink_fade_out_from_bottom=0x7f010005;
        public static final int abc_slide_in_bottom=0x7f010006;
        public static final int abc_slide_in_top=0x7f010007;
        public static final int abc_slide_out_bottom=0x7f010008;
        public static final int abc_slide_out_top=0x7f010009;
        public static final int abc_tooltip_enter=0x7f01000a;
        public static final int abc_tooltip_exit=0x7f01000b;
        /**
         * Entry indices are not contiguous: 0x7f01000b is followed by 0x7f01000d. Code must not step
         * through IDs by adding one, or assume a field exists for every index in a range.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=0x7f01000d;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation=0x7f01000e;
        public static final int btn_checkbox_to_checked_icon_null_animation=0x7f01000f;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=0x7f010010;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=0x7f010011;
        public static final int btn_checkbox_to_unchecked_icon_null_animation=0x7f010012;
        public static final int btn_radio_to_off_mtrl_dot_group_animation=0x7f010013;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation=0x7f010014;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=0x7f010015;
        public static final int btn_radio_to_on_mtrl_dot_group_animation=0x7f010016;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation=0x7f010017;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=0x7f010018;
        public static final int bullet_bottom_dialog_enter=0x7f010019;
        public static final int bullet_bottom_dialog_exit=0x7f01001a;
        public static final int cj_pay_activity_add_in_animation=0x7f01001b;
        public static final int cj_pay_activity_fade_in_animation=0x7f01001c;
        public static final int cj_pay_activity_fade_out_animation=0x7f01001d;
        public static final int cj_pay_activity_remove_out_animation=0x7f01001e;
        /**
         * Interpolator resources share the anim type and its index space with the animations, so their
         * IDs come from the same 0x7f01 range.
         */
        public static final int cj_pay_expo_easeout_interpolator=0x7f01001f;
        public static final int cj_pay_fragment_down_out_animation=0x7f010020;
        public static final int cj_pay_fragment_up_in_animation=0x7f010021;
        public static final int cj_pay_quadratic_easein_interpolator=0x7f010022;
        public static final int cj_pay_slide_in_from_bottom_with_bezier=0x7f010023;
        public static final int cj_pay_slide_out_to_bottom_with_bezier=0x7f010024;
        public static final int cj_pay_slide_right_in=0x7f010025;
        public static final int d2_dialog_bottom_enter=0x7f010026;
        public static final int d2_dialog_bottom_exit=0x7f010027;
        public static final int decelerate_cubic=0x7f010028;
        public static final int design_bottom_sheet_slide_in=0x7f010029;
        public static final int design_bottom_sheet_slide_out=0x7f01002a;
        public static final int design_snackbar_in=0x7f01002b;
        public static final int design_snackbar_out=0x7f01002c;
        /**
         * Indices jump again, from 0x7f01002c to 0x7f010033. Fields are listed in name order and their
         * indices rise with it. Each value must match the compiled resource table, or a lookup
         * resolves to a different entry or throws Resources.NotFoundException.
         */
        public static final int ec_alpha_in=0x7f010033;
        public static final int ec_alpha_out=0x7f010034;
        public static final int ec_base_enter=0x7f010035;
        public static final int ec_base_exit=0x7f010036;
        public static final int ec_bottom_in=0x7f010037;
        public static final int ec_bottom_out=0x7f010038;
        public static final int ec_commerce_activity_in=0x7f010039;
        public static final int ec_commerce_activity_out=0x7f01003a;
        public static final int ec_commerce_pre_out=0x7f01003b;
        public static final int ec_pop_bottom_in=0x7f01003c;
        public static final int ec_pop_bottom_out=0x7f01003d;
        public static final int ec_pop_slide_in=0x7f01003e;
        public static final int ec_pop_slide_out=0x7f01003f;
        public static final int ec_slide_in=0x7f010040;
        public static final int ec_slide_out=0x7f010041;
        public static final int ec_zoom_in=0x7f010042;
        public static final int ec_zoom_out=0x7f010043;
        public static final int ecommerce_activity_in=0x7f010044;
        public static final int ecommerce_activity_out=0x7f010045;
        public static final int ecommerce_pre_out=0x7f010046;
        public static final int fragment_fast_out_extra_slow_in=0x7f01004e;
        public static final int mtrl_bottom_sheet_slide_in=0x7f010058;
        public static final int mtrl_bottom_sheet_slide_out=0x7f010059;
        public static final int mtrl_card_lowers_interpolator=0x7f01005a;
        public static final int plg_fade_in=0x7f01006b;
        public static final int plg_fade_out=0x7f01006c;
        public static final int popup_enter=0x7f01006d;
        public static final int popup_exit=0x7f01006e;
        public static final int shopping_popup_fade_in=0x7f01006f;
        public static final int shopping_popup_fade_out=0x7f010070;
        public static final int sig_dialog_slide_in_bottom=0x7f010071;
        public static final int sig_dialog_slide_out_bottom=0x7f010072;
        public static final int slide_bottom_in=0x7f010073;
        public static final int slide_bottom_out=0x7f010074;
        public static final int slide_right_in=0x7f010076;
        public static final int slide_top_in=0x7f010077;
        public static final int slide_top_out=0x7f010078;
        public static final int slide_up=0x7f010079;
        public static final int ttlive_alpha_in=0x7f01007a;
        public static final int ttlive_alpha_out=0x7f01007b;
        public static final int ttlive_dialog_popup_enter=0x7f01007c;
        public static final int ttlive_dialog_popup_exit=0x7f01007d;
        public static final int ttlive_popup_enter=0x7f01007e;
        public static final int ttlive_popup_exit=0x7f01007f;
        public static final int ttlive_slide_in_bottom=0x7f010080;
        public static final int ttlive_slide_in_bottom_fast=0x7f010081;
        public static final int ttlive_slide_in_bottom_normal=0x7f010082;
        public static final int ttlive_slide_in_left=0x7f010083;
        public static final int ttlive_slide_in_right=0x7f010084;
        public static final int ttlive_slide_in_top=0x7f010085;
        public static final int ttlive_slide_out_bottom=0x7f010086;
        public static final int ttlive_slide_out_bottom_fast=0x7f010087;
        public static final int ttlive_slide_out_bottom_normal=0x7f010088;
        public static final int ttlive_slide_out_left=0x7f010089;
        public static final int ttlive_slide_out_right=0x7f01008a;
        public static final int ttlive_slide_out_top=0x7f01008b;
    }

    /**
     * Bool resource IDs, type byte 0x04. Every field except p_bm_bottom is a compile-time constant, so
     * code compiled against them keeps the old value if only this file changes.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x7f040000;
        public static final int abc_config_actionMenuItemAllCaps=0x7f040001;
        public static final int m3_sys_typescale_body_large_text_all_caps=0x7f040002;
        public static final int m3_sys_typescale_body_medium_text_all_caps=0x7f040003;
        public static final int m3_sys_typescale_body_small_text_all_caps=0x7f040004;
        public static final int m3_sys_typescale_display_large_text_all_caps=0x7f040005;
        public static final int m3_sys_typescale_display_medium_text_all_caps=0x7f040006;
        public static final int m3_sys_typescale_display_small_text_all_caps=0x7f040007;
        public static final int m3_sys_typescale_headline_large_text_all_caps=0x7f040008;
        public static final int m3_sys_typescale_headline_medium_text_all_caps=0x7f040009;
        public static final int m3_sys_typescale_headline_small_text_all_caps=0x7f04000a;
        public static final int m3_sys_typescale_label_large_text_all_caps=0x7f04000b;
        public static final int m3_sys_typescale_label_medium_text_all_caps=0x7f04000c;
        public static final int m3_sys_typescale_label_small_text_all_caps=0x7f04000d;
        public static final int m3_sys_typescale_title_large_text_all_caps=0x7f04000e;
        public static final int m3_sys_typescale_title_medium_text_all_caps=0x7f04000f;
        public static final int m3_sys_typescale_title_small_text_all_caps=0x7f040010;
        public static final int mtrl_btn_textappearance_all_caps=0x7f040011;
        /**
         * Because p_bm_bottom is blank final and only set in the static block, it cannot be used as a
         * switch case label or an annotation value, since both require constant expressions.
         */
        public static final int p_bm_bottom;
        public static final int statusBarDarkText=0x7f040014;

        // assigned at class init so the value is not inlined as a compile-time constant
        static {
            p_bm_bottom=0x7f040012;
        }
    }

    /**
     * Each field is a drawable resource ID. The value packs three fields: the top byte is the package,
     * the next byte is the resource type, and the low 16 bits are the entry index. For example,
     * 0x7f070006 splits into package 0x7f, type 0x07 and entry 0x0006. Every value here shares the
     * 0x7f07 prefix, so all of them are one resource type in one package. A value must match the entry
     * for the same name in the compiled resource table that ships with the code. If an ID names no
     * entry there, lookups such as Resources.getDrawable throw Resources.NotFoundException. Field
     * names must also stay exactly as the resource names are spelled, including unusual ones.
     */
    public static final class drawable {
      /**
       * The lowest index in this class is 6, not 0. Code that treats the first field as index 0 of
       * some array will be off by six.
       */
      public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

      public static final int abc_action_bar_item_background_material = 0x7f070007;

      public static final int abc_btn_borderless_material = 0x7f070008;

      public static final int abc_btn_check_material = 0x7f070009;

      public static final int abc_btn_check_material_anim = 0x7f07000a;

      public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

      public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

      public static final int abc_btn_colored_material = 0x7f07000d;

      public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

      public static final int abc_btn_radio_material = 0x7f07000f;

      public static final int abc_btn_radio_material_anim = 0x7f070010;

      public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

      public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

      public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

      public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

      public static final int abc_cab_background_internal_bg = 0x7f070015;

      public static final int abc_cab_background_top_material = 0x7f070016;

      public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

      public static final int abc_control_background_material = 0x7f070018;

      public static final int abc_dialog_material_background = 0x7f070019;

      public static final int abc_edit_text_material = 0x7f07001a;

      public static final int abc_ic_ab_back_material = 0x7f07001b;

      public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

      public static final int abc_ic_clear_material = 0x7f07001d;

      public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

      public static final int abc_ic_go_search_api_material = 0x7f07001f;

      public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

      public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

      public static final int abc_ic_menu_overflow_material = 0x7f070022;

      public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

      public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

      public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

      public static final int abc_ic_search_api_material = 0x7f070026;

      public static final int abc_ic_voice_search_api_material = 0x7f070027;

      public static final int abc_item_background_holo_dark = 0x7f070028;

      public static final int abc_item_background_holo_light = 0x7f070029;

      public static final int abc_list_divider_material = 0x7f07002a;

      public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;

      public static final int abc_list_focused_holo = 0x7f07002c;

      public static final int abc_list_longpressed_holo = 0x7f07002d;

      public static final int abc_list_pressed_holo_dark = 0x7f07002e;

      public static final int abc_list_pressed_holo_light = 0x7f07002f;

      public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;

      public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;

      public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;

      public static final int abc_list_selector_disabled_holo_light = 0x7f070033;

      public static final int abc_list_selector_holo_dark = 0x7f070034;

      public static final int abc_list_selector_holo_light = 0x7f070035;

      public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;

      public static final int abc_popup_background_mtrl_mult = 0x7f070037;

      public static final int abc_ratingbar_indicator_material = 0x7f070038;

      public static final int abc_ratingbar_material = 0x7f070039;

      public static final int abc_ratingbar_small_material = 0x7f07003a;

      public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;

      public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;

      public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;

      public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;

      public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;

      public static final int abc_seekbar_thumb_material = 0x7f070040;

      public static final int abc_seekbar_tick_mark_material = 0x7f070041;

      public static final int abc_seekbar_track_material = 0x7f070042;

      public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;

      public static final int abc_spinner_textfield_background_material = 0x7f070044;

      public static final int abc_star_black_48dp = 0x7f070045;

      public static final int abc_star_half_black_48dp = 0x7f070046;

      public static final int abc_switch_thumb_material = 0x7f070047;

      public static final int abc_switch_track_mtrl_alpha = 0x7f070048;

      public static final int abc_tab_indicator_material = 0x7f070049;

      public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;

      public static final int abc_text_cursor_material = 0x7f07004b;

      public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;

      public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;

      public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;

      public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;

      public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;

      public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;

      public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;

      public static final int abc_textfield_search_material = 0x7f070053;

      public static final int abc_vector_test = 0x7f070054;

      /**
       * Entry indices are not contiguous. abc_vector_test is 0x7f070054 and this field is 0x7f070068,
       * a step of 0x14 (20). Never derive an ID by adding one to its neighbour or by counting
       * positions in this list.
       */
      public static final int avd_hide_password = 0x7f070068;

      public static final int avd_show_password = 0x7f070069;

      public static final int btn_checkbox_checked_mtrl = 0x7f070079;

      public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07007a;

      public static final int btn_checkbox_unchecked_mtrl = 0x7f07007b;

      public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07007c;

      public static final int btn_radio_off_mtrl = 0x7f07007d;

      public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07007e;

      public static final int btn_radio_on_mtrl = 0x7f07007f;

      public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070080;

      /**
       * These four-plus-two entries run without a gap from 0x88 to 0x8d. That is incidental; nothing
       * else in the class keeps indices adjacent across groups.
       */
      public static final int d2_circle_button = 0x7f070088;

      public static final int d2_loading = 0x7f070089;

      public static final int d2_shape_corner_10 = 0x7f07008a;

      public static final int d2_shape_corner_22 = 0x7f07008b;

      public static final int d2_shape_download = 0x7f07008c;

      public static final int d2_shape_top_corner_10 = 0x7f07008d;

      public static final int design_fab_background = 0x7f07008e;

      public static final int design_ic_visibility = 0x7f07008f;

      public static final int design_ic_visibility_off = 0x7f070090;

      public static final int design_password_eye = 0x7f070091;

      public static final int design_snackbar_background = 0x7f070092;

      /**
       * Here the step from design_snackbar_background (0x7f070092) is 0x80, which is 128 entries.
       * Values rise in the same order as the names, but the gaps vary, so a name's position does not
       * give its ID.
       */
      public static final int gdt_ic_back = 0x7f070112;

      public static final int gdt_ic_browse = 0x7f070113;

      public static final int gdt_ic_download = 0x7f070114;

      public static final int gdt_ic_enter_fullscreen = 0x7f070115;

      public static final int gdt_ic_exit_fullscreen = 0x7f070116;

      public static final int gdt_ic_express_back_to_port = 0x7f070117;

      public static final int gdt_ic_express_close = 0x7f070118;

      public static final int gdt_ic_express_enter_fullscreen = 0x7f070119;

      public static final int gdt_ic_express_pause = 0x7f07011a;

      public static final int gdt_ic_express_play = 0x7f07011b;

      public static final int gdt_ic_express_volume_off = 0x7f07011c;

      public static final int gdt_ic_express_volume_on = 0x7f07011d;

      public static final int gdt_ic_native_back = 0x7f07011e;

      public static final int gdt_ic_native_download = 0x7f07011f;

      public static final int gdt_ic_native_volume_off = 0x7f070120;

      public static final int gdt_ic_native_volume_on = 0x7f070121;

      public static final int gdt_ic_pause = 0x7f070122;

      public static final int gdt_ic_play = 0x7f070123;

      public static final int gdt_ic_progress_thumb_normal = 0x7f070124;

      public static final int gdt_ic_replay = 0x7f070125;

      public static final int gdt_ic_seekbar_background = 0x7f070126;

      public static final int gdt_ic_seekbar_progress = 0x7f070127;

      public static final int gdt_ic_video_detail_close = 0x7f070128;

      public static final int gdt_ic_volume_off = 0x7f070129;

      public static final int gdt_ic_volume_on = 0x7f07012a;

      public static final int ic_clock_black_24dp = 0x7f070136;

      public static final int ic_keyboard_black_24dp = 0x7f07013e;

      public static final int ic_m3_chip_check = 0x7f070143;

      public static final int ic_m3_chip_checked_circle = 0x7f070144;

      public static final int ic_m3_chip_close = 0x7f070145;

      public static final int ic_mtrl_checked_circle = 0x7f070155;

      public static final int ic_mtrl_chip_checked_black = 0x7f070156;

      public static final int ic_mtrl_chip_checked_circle = 0x7f070157;

      public static final int ic_mtrl_chip_close_circle = 0x7f070158;

      public static final int ic_nav_back = 0x7f070159;

      /**
       * Its index, 0x1b6, sorts below every ksad_ entry (which start at 0x1cf), because the IDs follow
       * plain name order. Moving this field next to similar names does not change its value.
       */
      public static final int kasd_news_detail_expand_icon = 0x7f0701b6;

      public static final int kasd_news_more_icon = 0x7f0701b7;

      public static final int ksad_ad_dislike_bottom = 0x7f0701cf;

      public static final int ksad_ad_dislike_gray = 0x7f0701d0;

      public static final int ksad_ad_dislike_white = 0x7f0701d1;

      public static final int ksad_ad_hand = 0x7f0701d2;

      public static final int ksad_api_default_app_icon = 0x7f0701d3;

      public static final int ksad_arrow_left = 0x7f0701d4;

      public static final int ksad_author_icon_bg = 0x7f0701d5;

      public static final int ksad_author_live_tip = 0x7f0701d6;

      public static final int ksad_blur_def_bg = 0x7f0701d7;

      public static final int ksad_bottom_ad_tag_icon = 0x7f0701d8;

      public static final int ksad_bottom_adtag_bg = 0x7f0701d9;

      public static final int ksad_btn_arrow_gray = 0x7f0701da;

      public static final int ksad_btn_arrow_light = 0x7f0701db;

      public static final int ksad_click_wave_bg = 0x7f0701dc;

      public static final int ksad_comment_bottom_ad_bg = 0x7f0701dd;

      public static final int ksad_comment_bottom_ad_night_bg = 0x7f0701de;

      public static final int ksad_comment_bottom_ad_panel_close_img = 0x7f0701df;

      public static final int ksad_comment_bottom_ad_panel_close_img_night = 0x7f0701e0;

      public static final int ksad_comment_bottom_link_btn_bg = 0x7f0701e1;

      public static final int ksad_compliance_view_bg = 0x7f0701e2;

      public static final int ksad_compliance_white_bg = 0x7f0701e3;

      public static final int ksad_content_ad_dislike_bottom = 0x7f0701e4;

      public static final int ksad_content_alliance_detail_bottom_bg = 0x7f0701e5;

      public static final int ksad_content_bottom_bg = 0x7f0701e6;

      public static final int ksad_content_bottom_ec_red = 0x7f0701e7;

      public static final int ksad_content_detail_wallpaper_enter_bg = 0x7f0701e8;

      public static final int ksad_content_draw_force_look_icon = 0x7f0701e9;

      public static final int ksad_content_feed_home_item_bg = 0x7f0701ea;

      public static final int ksad_content_feed_item_close = 0x7f0701eb;

      /**
       * A _night name is a separate drawable with its own ID, here 0x7f0701ec next to 0x7f0701eb. The
       * platform's night-mode selection works through qualifiers within a single ID, not across names,
       * so the caller must pick between the two fields itself.
       */
      public static final int ksad_content_feed_item_close_night = 0x7f0701ec;

      public static final int ksad_content_feed_item_video_bottom_bg = 0x7f0701ed;

      public static final int ksad_content_feed_item_video_dislike_img = 0x7f0701ee;

      public static final int ksad_content_feed_item_video_title_bg = 0x7f0701ef;

      public static final int ksad_content_feed_play = 0x7f0701f0;

      public static final int ksad_content_feed_right_arrow = 0x7f0701f1;

      public static final int ksad_content_logo_bg = 0x7f0701f2;

      public static final int ksad_content_more_report_dislike_content_item_bg = 0x7f0701f3;

      public static final int ksad_content_more_report_dislike_content_item_bg_night = 0x7f0701f4;

      public static final int ksad_content_navi_back = 0x7f0701f5;

      public static final int ksad_content_network_error = 0x7f0701f6;

      public static final int ksad_convert_app_icon_blank = 0x7f0701f7;

      public static final int ksad_convert_app_icon_white = 0x7f0701f8;

      public static final int ksad_convert_app_small_icon_blue = 0x7f0701f9;

      public static final int ksad_convert_h5_icon_blank = 0x7f0701fa;

      public static final int ksad_convert_h5_icon_white = 0x7f0701fb;

      public static final int ksad_convert_h5_small_icon_blue = 0x7f0701fc;

      public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0701fd;

      public static final int ksad_coupon_dialog_bg = 0x7f0701fe;

      public static final int ksad_coupon_entry_close_img = 0x7f0701ff;

      public static final int ksad_default_ad_author_icon = 0x7f070200;

      public static final int ksad_default_app_icon = 0x7f070201;

      public static final int ksad_dialog_left_button_bg = 0x7f070202;

      public static final int ksad_dialog_panel_bg = 0x7f070203;

      public static final int ksad_dialog_right_button_bg = 0x7f070204;

      public static final int ksad_download_progress_mask_bg = 0x7f070205;

      public static final int ksad_draw_bottom_bg = 0x7f070206;

      public static final int ksad_draw_card_close = 0x7f070207;

      public static final int ksad_draw_card_white_bg = 0x7f070208;

      public static final int ksad_draw_concert_light_bg = 0x7f070209;

      public static final int ksad_draw_convert_light_press = 0x7f07020a;

      public static final int ksad_draw_convert_light_unpress = 0x7f07020b;

      public static final int ksad_draw_convert_normal_bg = 0x7f07020c;

      public static final int ksad_draw_download_progress = 0x7f07020d;

      public static final int ksad_draw_force_look_bg = 0x7f07020e;

      public static final int ksad_edittext_background = 0x7f07020f;

      public static final int ksad_emotion_loading = 0x7f070210;

      public static final int ksad_enter_5_like = 0x7f070211;

      public static final int ksad_entry_5_video_bg = 0x7f070212;

      public static final int ksad_entry_arrow = 0x7f070213;

      public static final int ksad_entry_bg_ad_bottom = 0x7f070214;

      public static final int ksad_entry_bg_black = 0x7f070215;

      public static final int ksad_entry_bg_black_pressed = 0x7f070216;

      /**
       * The _selector, _pressed and plain variants each have their own ID. Setting the plain one on a
       * view does not bring in the pressed state; only the selector resource can hold both.
       */
      public static final int ksad_entry_bg_black_selector = 0x7f070217;

      public static final int ksad_entry_bg_gray = 0x7f070218;

      public static final int ksad_entry_bg_gray_pressed = 0x7f070219;

      public static final int ksad_entry_bg_gray_selector = 0x7f07021a;

      public static final int ksad_entry_duration_bg = 0x7f07021b;

      public static final int ksad_entry_item_ad_button_bg = 0x7f07021c;

      public static final int ksad_entry_item_ad_button_bg_selector = 0x7f07021d;

      public static final int ksad_entry_item_ad_button_focus_bg = 0x7f07021e;

      public static final int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f07021f;

      public static final int ksad_entry_like = 0x7f070220;

      public static final int ksad_entry_lookmore_black_bg = 0x7f070221;

      public static final int ksad_entry_play = 0x7f070222;

      public static final int ksad_entry_play_pressed = 0x7f070223;

      public static final int ksad_entry_play_selector = 0x7f070224;

      public static final int ksad_entrybig_play = 0x7f070225;

      public static final int ksad_entrybig_play_pressed = 0x7f070226;

      public static final int ksad_entrybig_play_selector = 0x7f070227;

      public static final int ksad_entryitem4_play = 0x7f070228;

      public static final int ksad_entryitem5_play = 0x7f070229;

      public static final int ksad_entryitem_top_bg = 0x7f07022a;

      public static final int ksad_entrytitle_arrow = 0x7f07022b;

      public static final int ksad_entrytitle_arrow_night = 0x7f07022c;

      public static final int ksad_feed_app_download_before_bg = 0x7f07022d;

      public static final int ksad_feed_download_progress = 0x7f07022e;

      public static final int ksad_feed_immerse_image_bg = 0x7f07022f;

      public static final int ksad_feed_item_cover_bg = 0x7f070230;

      public static final int ksad_feed_item_cover_bg_night = 0x7f070231;

      public static final int ksad_feed_item_cover_large_bg = 0x7f070232;

      public static final int ksad_feed_item_cover_large_bg_night = 0x7f070233;

      public static final int ksad_feed_item_cover_small_bg = 0x7f070234;

      public static final int ksad_feed_item_cover_small_bg_night = 0x7f070235;

      public static final int ksad_feed_item_covert_btn_finish_bg = 0x7f070236;

      public static final int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f070237;

      public static final int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f070238;

      public static final int ksad_feed_item_covert_btn_idle_bg = 0x7f070239;

      public static final int ksad_feed_item_covert_btn_idle_bg_night = 0x7f07023a;

      public static final int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f07023b;

      public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f07023c;

      public static final int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f07023d;

      public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f07023e;

      public static final int ksad_feed_item_single_large_covert_btn_bg = 0x7f07023f;

      public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f070240;

      public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f070241;

      public static final int ksad_feed_shake_bg = 0x7f070242;

      public static final int ksad_feed_wallpaper_like_selected = 0x7f070243;

      public static final int ksad_feed_wallpaper_like_unselected = 0x7f070244;

      public static final int ksad_feed_wallpaper_video_like_item = 0x7f070245;

      public static final int ksad_feedback_submit_btn_gb = 0x7f070246;

      public static final int ksad_feedback_submit_btn_gb_pressed = 0x7f070247;

      public static final int ksad_feedback_submit_btn_gb_selector = 0x7f070248;

      public static final int ksad_func_button_media_share = 0x7f070249;

      public static final int ksad_func_button_media_share_night = 0x7f07024a;

      public static final int ksad_func_button_photo_author_shield = 0x7f07024b;

      public static final int ksad_func_button_photo_author_shield_night = 0x7f07024c;

      public static final int ksad_func_button_photo_report_dislike = 0x7f07024d;

      public static final int ksad_func_button_photo_report_dislike_night = 0x7f07024e;

      public static final int ksad_func_button_photo_report_dislike_panel_close = 0x7f07024f;

      public static final int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f070250;

      public static final int ksad_func_button_photo_share_2 = 0x7f070251;

      public static final int ksad_func_button_photo_share_night = 0x7f070252;

      public static final int ksad_home_banner_ad_link_btn = 0x7f070253;

      public static final int ksad_home_banner_bg = 0x7f070254;

      public static final int ksad_home_banner_close_img = 0x7f070255;

      public static final int ksad_home_feed_item_like_icon = 0x7f070256;

      public static final int ksad_home_tab_color = 0x7f070257;

      public static final int ksad_horizontal_back_btn = 0x7f070258;

      public static final int ksad_horizontal_detail_bottom_bg = 0x7f070259;

      public static final int ksad_horizontal_detail_item_video_watch_item = 0x7f07025a;

      public static final int ksad_horizontal_detail_kuaikandian_water_mark = 0x7f07025b;

      public static final int ksad_horizontal_detail_related_cover_bg = 0x7f07025c;

      public static final int ksad_horizontal_detail_top_bg = 0x7f07025d;

      public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 0x7f07025e;

      public static final int ksad_horizontal_detail_video_error_btn_bg = 0x7f07025f;

      public static final int ksad_horizontal_detail_video_feed_divider_bg = 0x7f070260;

      public static final int ksad_horizontal_detail_video_pause_img = 0x7f070261;

      public static final int ksad_horizontal_detail_video_play_img = 0x7f070262;

      public static final int ksad_horizontal_detail_video_progress_bg = 0x7f070263;

      public static final int ksad_horizontal_detail_video_related_arrow = 0x7f070264;

      public static final int ksad_horizontal_detail_video_related_divider_bg = 0x7f070265;

      public static final int ksad_horizontal_detail_video_replay_img = 0x7f070266;

      public static final int ksad_horizontal_feed_item_video_like_item_like = 0x7f070267;

      public static final int ksad_horizontal_feed_item_video_like_item_unlike = 0x7f070268;

      public static final int ksad_horizontal_feed_item_video_watch_item = 0x7f070269;

      public static final int ksad_horizontal_feed_news_divider_bg = 0x7f07026a;

      public static final int ksad_horizontal_feed_video_pause_img = 0x7f07026b;

      public static final int ksad_horizontal_feed_video_play_img = 0x7f07026c;

      public static final int ksad_horizontal_video_like_item = 0x7f07026d;

      public static final int ksad_ic_ad_logo_weak = 0x7f07026e;

      public static final int ksad_ic_arrow_right = 0x7f07026f;

      public static final int ksad_ic_arrow_right_main_color = 0x7f070270;

      public static final int ksad_ic_clock = 0x7f070271;

      public static final int ksad_ic_clock_grey = 0x7f070272;

      public static final int ksad_ic_default_user_avatar = 0x7f070273;

      public static final int ksad_ic_fire = 0x7f070274;

      public static final int ksad_ic_reflux_recommend = 0x7f070275;

      public static final int ksad_ic_relate_vide_play = 0x7f070276;

      public static final int ksad_ic_rotate_line = 0x7f070277;

      public static final int ksad_ic_rotate_phone = 0x7f070278;

      public static final int ksad_ic_shake_hand = 0x7f070279;

      public static final int ksad_ic_shake_phone = 0x7f07027a;

      public static final int ksad_ic_shopping = 0x7f07027b;

      public static final int ksad_icon_ad_logo = 0x7f07027c;

      public static final int ksad_icon_auto_close = 0x7f07027d;

      public static final int ksad_install_dialog_bg = 0x7f07027e;

      public static final int ksad_install_tips_bg = 0x7f07027f;

      public static final int ksad_install_tips_bottom_bg = 0x7f070280;

      public static final int ksad_install_tips_btn_install_bg = 0x7f070281;

      public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f070282;

      public static final int ksad_install_tips_ic_close = 0x7f070283;

      public static final int ksad_interstitial_actionbar_app_progress = 0x7f070284;

      public static final int ksad_interstitial_btn_bg = 0x7f070285;

      public static final int ksad_interstitial_btn_voice = 0x7f070286;

      public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f070287;

      public static final int ksad_interstitial_close = 0x7f070288;

      public static final int ksad_interstitial_intercept_dialog_bg = 0x7f070289;

      public static final int ksad_interstitial_left_arrow = 0x7f07028a;

      public static final int ksad_interstitial_left_slide_bg = 0x7f07028b;

      public static final int ksad_interstitial_mute = 0x7f07028c;

      public static final int ksad_interstitial_playable_timer_bg = 0x7f07028d;

      public static final int ksad_interstitial_right_arrow = 0x7f07028e;

      public static final int ksad_interstitial_right_slide_bg = 0x7f07028f;

      public static final int ksad_interstitial_toast_bg = 0x7f070290;

      public static final int ksad_interstitial_toast_logo = 0x7f070291;

      public static final int ksad_interstitial_unmute = 0x7f070292;

      public static final int ksad_interstitial_video_play = 0x7f070293;

      public static final int ksad_jinniu_light_sweep = 0x7f070294;

      public static final int ksad_ksad_reward_btn_blue_bg = 0x7f070295;

      public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f070296;

      public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f070297;

      public static final int ksad_live_icon_corner_badge_bg = 0x7f070298;

      public static final int ksad_live_top_back = 0x7f070299;

      public static final int ksad_loading_btn_bg = 0x7f07029a;

      public static final int ksad_loading_entry = 0x7f07029b;

      public static final int ksad_login_back = 0x7f07029c;

      public static final int ksad_logo_bg_big_radius = 0x7f07029d;

      public static final int ksad_logo_gray = 0x7f07029e;

      public static final int ksad_logo_white = 0x7f07029f;

      public static final int ksad_look_related_close_btn = 0x7f0702a0;

      public static final int ksad_main_color_card_bg = 0x7f0702a1;

      public static final int ksad_message_toast_2_bg = 0x7f0702a2;

      public static final int ksad_message_toast_bg = 0x7f0702a3;

      public static final int ksad_native_video_duration_bg = 0x7f0702a4;

      public static final int ksad_nav_btn_back_white_normal = 0x7f0702a5;

      public static final int ksad_nav_btn_back_white_shadow = 0x7f0702a6;

      public static final int ksad_nav_btn_more_white_normal = 0x7f0702a7;

      public static final int ksad_nav_btn_more_white_shadow = 0x7f0702a8;

      public static final int ksad_navi_back_selector = 0x7f0702a9;

      public static final int ksad_navi_close_selector = 0x7f0702aa;

      public static final int ksad_navigation_back = 0x7f0702ab;

      public static final int ksad_navigation_back_pressed = 0x7f0702ac;

      public static final int ksad_navigation_close = 0x7f0702ad;

      public static final int ksad_navigation_close_pressed = 0x7f0702ae;

      public static final int ksad_new_goods_discount_bg = 0x7f0702af;

      public static final int ksad_news_back_icon = 0x7f0702b0;

      public static final int ksad_news_detail_expand_bg = 0x7f0702b1;

      public static final int ksad_news_web_expand_bg = 0x7f0702b2;

      public static final int ksad_notification_control_btn_bg_checked = 0x7f0702b3;

      public static final int ksad_notification_control_btn_bg_unchecked = 0x7f0702b4;

      public static final int ksad_notification_default_icon = 0x7f0702b5;

      public static final int ksad_notification_install_bg = 0x7f0702b6;

      public static final int ksad_notification_progress = 0x7f0702b7;

      public static final int ksad_notification_small_icon = 0x7f0702b8;

      public static final int ksad_page_close = 0x7f0702b9;

      public static final int ksad_page_loading_error_retry_dark_bg = 0x7f0702ba;

      public static final int ksad_page_loading_error_retry_light_bg = 0x7f0702bb;

      public static final int ksad_page_loading_network_error = 0x7f0702bc;

      public static final int ksad_patch_ad_actionbar_bg = 0x7f0702bd;

      public static final int ksad_patch_ad_close_btn = 0x7f0702be;

      public static final int ksad_patch_goods_source_jd = 0x7f0702bf;

      public static final int ksad_patch_goods_source_kwai = 0x7f0702c0;

      public static final int ksad_patch_goods_source_tb = 0x7f0702c1;

      public static final int ksad_photo_bottom_ec_text_bg = 0x7f0702c2;

      public static final int ksad_photo_bottom_panel_bg = 0x7f0702c3;

      public static final int ksad_photo_bottom_panel_night_bg = 0x7f0702c4;

      public static final int ksad_photo_comment_ad_item_link_img = 0x7f0702c5;

      public static final int ksad_photo_comment_ad_item_link_img_night = 0x7f0702c6;

      public static final int ksad_photo_comment_button_2 = 0x7f0702c7;

      public static final int ksad_photo_comment_item_self = 0x7f0702c8;

      public static final int ksad_photo_comment_like_button_2_normal = 0x7f0702c9;

      public static final int ksad_photo_comment_like_button_2_selected = 0x7f0702ca;

      public static final int ksad_photo_comment_list_panel_close_btn_night = 0x7f0702cb;

      public static final int ksad_photo_comment_list_panel_close_btn_normal = 0x7f0702cc;

      public static final int ksad_photo_default_author_icon = 0x7f0702cd;

      public static final int ksad_photo_default_author_icon_2 = 0x7f0702ce;

      public static final int ksad_photo_detail_top_mask_bg = 0x7f0702cf;

      public static final int ksad_photo_hot_enter_label = 0x7f0702d0;

      public static final int ksad_photo_like_button_2_normal = 0x7f0702d1;

      public static final int ksad_photo_like_button_2_selected = 0x7f0702d2;

      public static final int ksad_photo_look_related_bottom_button = 0x7f0702d3;

      public static final int ksad_photo_more_button_2_bg = 0x7f0702d4;

      public static final int ksad_photo_related_cover_bg = 0x7f0702d5;

      public static final int ksad_photo_video_play_icon = 0x7f0702d6;

      public static final int ksad_photo_video_play_icon_2 = 0x7f0702d7;

      public static final int ksad_play_again_dialog_img = 0x7f0702d8;

      public static final int ksad_play_again_dialog_img_bg = 0x7f0702d9;

      public static final int ksad_playable_pre_tips_bg = 0x7f0702da;

      public static final int ksad_profile_author_icon = 0x7f0702db;

      public static final int ksad_profile_author_shield_image = 0x7f0702dc;

      public static final int ksad_profile_like_icon = 0x7f0702dd;

      public static final int ksad_profile_nav_btn_back_shadow = 0x7f0702de;

      public static final int ksad_profile_nav_btn_back_white = 0x7f0702df;

      public static final int ksad_profile_nav_btn_more_shadow = 0x7f0702e0;

      public static final int ksad_profile_nav_btn_more_white = 0x7f0702e1;

      public static final int ksad_profile_shield_relief_btn_bg = 0x7f0702e2;

      public static final int ksad_profile_watched_icon = 0x7f0702e3;

      public static final int ksad_progress_panel_bg = 0x7f0702e4;

      public static final int ksad_realted_video_cover_bg = 0x7f0702e5;

      public static final int ksad_reflux_card_cover = 0x7f0702e6;

      public static final int ksad_reflux_card_divider = 0x7f0702e7;

      public static final int ksad_reflux_left_app_download_before_bg = 0x7f0702e8;

      public static final int ksad_reflux_left_download_progress = 0x7f0702e9;

      public static final int ksad_reflux_title_bg = 0x7f0702ea;

      public static final int ksad_reflux_top_app_download_before_bg = 0x7f0702eb;

      public static final int ksad_reflux_top_download_progress = 0x7f0702ec;

      public static final int ksad_related_item_bottom_bg = 0x7f0702ed;

      public static final int ksad_related_panel_bg = 0x7f0702ee;

      public static final int ksad_reward_apk_stars_divider = 0x7f0702ef;

      public static final int ksad_reward_apk_tags_divider = 0x7f0702f0;

      public static final int ksad_reward_call_bg = 0x7f0702f1;

      public static final int ksad_reward_card_bg = 0x7f0702f2;

      public static final int ksad_reward_card_close = 0x7f0702f3;

      public static final int ksad_reward_card_tag_bg = 0x7f0702f4;

      public static final int ksad_reward_card_tag_white_bg = 0x7f0702f5;

      public static final int ksad_reward_deep_task_icon_bg = 0x7f0702f6;

      public static final int ksad_reward_deep_task_view_bg = 0x7f0702f7;

      public static final int ksad_reward_dialog_image = 0x7f0702f8;

      public static final int ksad_reward_follow_add = 0x7f0702f9;

      public static final int ksad_reward_follow_arrow_down = 0x7f0702fa;

      public static final int ksad_reward_gift = 0x7f0702fb;

      public static final int ksad_reward_install_btn_bg = 0x7f0702fc;

      public static final int ksad_reward_jinniu_close = 0x7f0702fd;

      public static final int ksad_reward_live_action_bottom_bg = 0x7f0702fe;

      public static final int ksad_reward_live_app_download_bg = 0x7f0702ff;

      public static final int ksad_reward_live_download_progress = 0x7f070300;

      public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f070301;

      public static final int ksad_reward_live_end_bottom_bg = 0x7f070302;

      public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f070303;

      public static final int ksad_reward_open_land_page_time_bg = 0x7f070304;

      public static final int ksad_reward_order_card_coupon_divider = 0x7f070305;

      public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f070306;

      public static final int ksad_reward_origrin_live_button_bg = 0x7f070307;

      public static final int ksad_reward_preload = 0x7f070308;

      public static final int ksad_reward_preview_skip_div = 0x7f070309;

      public static final int ksad_reward_preview_skip_image = 0x7f07030a;

      public static final int ksad_reward_red_right_arrow = 0x7f07030b;

      public static final int ksad_reward_reflux_recommand = 0x7f07030c;

      public static final int ksad_reward_reflux_title_close = 0x7f07030d;

      public static final int ksad_reward_step_big_icon_forground = 0x7f07030e;

      public static final int ksad_reward_step_icon_bg_unchecked = 0x7f07030f;

      public static final int ksad_reward_step_icon_checked = 0x7f070310;

      public static final int ksad_reward_task_dialog_bg = 0x7f070311;

      public static final int ksad_round_light = 0x7f070312;

      public static final int ksad_sdk_logo = 0x7f070313;

      public static final int ksad_seekbar_btn_slider = 0x7f070314;

      public static final int ksad_seekbar_btn_slider_gray = 0x7f070315;

      public static final int ksad_shake_center_bg = 0x7f070316;

      public static final int ksad_shake_layout_bg = 0x7f070317;

      public static final int ksad_shake_tips_bg = 0x7f070318;

      public static final int ksad_shake_tips_icon_bg = 0x7f070319;

      public static final int ksad_skip_view_bg = 0x7f07031a;

      public static final int ksad_slide_profile_corner_left_bottom = 0x7f07031b;

      public static final int ksad_slide_profile_corner_left_top = 0x7f07031c;

      public static final int ksad_slide_profile_corner_right_bottom = 0x7f07031d;

      public static final int ksad_slide_profile_corner_right_top = 0x7f07031e;

      public static final int ksad_slide_profile_item_bg = 0x7f07031f;

      public static final int ksad_slide_profile_item_bg_normal = 0x7f070320;

      public static final int ksad_slide_profile_item_bg_selected = 0x7f070321;

      public static final int ksad_slide_profile_item_play_icon = 0x7f070322;

      public static final int ksad_slide_profile_pause = 0x7f070323;

      public static final int ksad_slide_profile_play = 0x7f070324;

      public static final int ksad_splash_actionbar_bg = 0x7f070325;

      public static final int ksad_splash_bg_slide = 0x7f070326;

      public static final int ksad_splash_endcard_btn_bg = 0x7f070327;

      public static final int ksad_splash_endcard_close = 0x7f070328;

      public static final int ksad_splash_endcard_close_bg = 0x7f070329;

      public static final int ksad_splash_endcard_giftbox = 0x7f07032a;

      public static final int ksad_splash_endcard_title = 0x7f07032b;

      public static final int ksad_splash_float_white_bg = 0x7f07032c;

      public static final int ksad_splash_hand = 0x7f07032d;

      public static final int ksad_splash_hand_lb = 0x7f07032e;

      public static final int ksad_splash_hand_lt = 0x7f07032f;

      public static final int ksad_splash_hand_rb = 0x7f070330;

      public static final int ksad_splash_hand_rt = 0x7f070331;

      public static final int ksad_splash_logo = 0x7f070332;

      public static final int ksad_splash_logo_bg = 0x7f070333;

      public static final int ksad_splash_mute = 0x7f070334;

      public static final int ksad_splash_mute_pressed = 0x7f070335;

      public static final int ksad_splash_side_bg = 0x7f070336;

      public static final int ksad_splash_sound_selector = 0x7f070337;

      public static final int ksad_splash_unmute = 0x7f070338;

      public static final int ksad_splash_unmute_pressed = 0x7f070339;

      public static final int ksad_splash_vplus_close = 0x7f07033a;

      public static final int ksad_split_mini_video_close_btn = 0x7f07033b;

      public static final int ksad_star_checked = 0x7f07033c;

      public static final int ksad_star_half = 0x7f07033d;

      public static final int ksad_star_unchecked = 0x7f07033e;

      public static final int ksad_stay_dialog_bg = 0x7f07033f;

      public static final int ksad_stay_dialog_close = 0x7f070340;

      public static final int ksad_stay_dialog_header = 0x7f070341;

      public static final int ksad_stay_dialog_positive_btn_bg = 0x7f070342;

      public static final int ksad_stay_dialog_right_arrow = 0x7f070343;

      public static final int ksad_tips_card_bg = 0x7f070344;

      public static final int ksad_toast_corner_bg = 0x7f070345;

      public static final int ksad_toast_text = 0x7f070346;

      public static final int ksad_trend_list_logo_1 = 0x7f070347;

      public static final int ksad_trend_list_logo_2 = 0x7f070348;

      public static final int ksad_trend_list_logo_3 = 0x7f070349;

      public static final int ksad_trend_list_panel_bg = 0x7f07034a;

      public static final int ksad_trend_list_panel_close_button = 0x7f07034b;

      public static final int ksad_trend_panel_item_cover_bg = 0x7f07034c;

      public static final int ksad_trend_title_bg = 0x7f07034d;

      public static final int ksad_trends_rolling_bg = 0x7f07034e;

      public static final int ksad_trends_rolling_up_arrow = 0x7f07034f;

      public static final int ksad_tube_channel_enter_icon = 0x7f070350;

      public static final int ksad_tube_channel_enter_icon_dark = 0x7f070351;

      public static final int ksad_tube_cover_bg = 0x7f070352;

      public static final int ksad_tube_enter_bg = 0x7f070353;

      public static final int ksad_tube_enter_icon = 0x7f070354;

      public static final int ksad_tube_episode_cover_bg = 0x7f070355;

      public static final int ksad_tube_expand_arrow = 0x7f070356;

      public static final int ksad_tube_icon_back_black = 0x7f070357;

      public static final int ksad_tube_item_cover_gradient = 0x7f070358;

      public static final int ksad_tube_navi_back = 0x7f070359;

      public static final int ksad_tube_page_back_icon = 0x7f07035a;

      public static final int ksad_tube_page_back_icon_dark = 0x7f07035b;

      public static final int ksad_tube_pannel_bg = 0x7f07035c;

      public static final int ksad_tube_pannel_collapse_arrow = 0x7f07035d;

      public static final int ksad_tube_pannel_collapse_arrow_dark = 0x7f07035e;

      public static final int ksad_tube_pannel_enter_bg = 0x7f07035f;

      public static final int ksad_tube_pannel_item_view_count_icon = 0x7f070360;

      public static final int ksad_tube_pannel_item_view_count_icon_dark = 0x7f070361;

      public static final int ksad_tube_play_icon = 0x7f070362;

      public static final int ksad_universal_icon_closepanel_grey_s_normal = 0x7f070363;

      public static final int ksad_video_actionbar_app_progress = 0x7f070364;

      public static final int ksad_video_actionbar_cover_bg = 0x7f070365;

      public static final int ksad_video_actionbar_cover_normal = 0x7f070366;

      public static final int ksad_video_actionbar_cover_pressed = 0x7f070367;

      public static final int ksad_video_actionbar_h5_bg = 0x7f070368;

      public static final int ksad_video_app_12_bg = 0x7f070369;

      public static final int ksad_video_app_16_bg = 0x7f07036a;

      public static final int ksad_video_app_20_bg = 0x7f07036b;

      public static final int ksad_video_btn_bg = 0x7f07036c;

      public static final int ksad_video_closedialog_bg = 0x7f07036d;

      public static final int ksad_video_install_bg = 0x7f07036e;

      public static final int ksad_video_play_165 = 0x7f07036f;

      public static final int ksad_video_play_176 = 0x7f070370;

      public static final int ksad_video_player_back_btn = 0x7f070371;

      public static final int ksad_video_player_exit_fullscreen_btn = 0x7f070372;

      public static final int ksad_video_player_fullscreen_btn = 0x7f070373;

      public static final int ksad_video_player_pause_btn = 0x7f070374;

      public static final int ksad_video_player_pause_center = 0x7f070375;

      public static final int ksad_video_player_play_btn = 0x7f070376;

      public static final int ksad_video_progress = 0x7f070377;

      public static final int ksad_video_progress_normal = 0x7f070378;

      public static final int ksad_video_reward_deep_task_icon = 0x7f070379;

      public static final int ksad_video_reward_icon = 0x7f07037a;

      public static final int ksad_video_seek_line = 0x7f07037b;

      public static final int ksad_video_skip_icon = 0x7f07037c;

      public static final int ksad_video_sound_close = 0x7f07037d;

      public static final int ksad_video_sound_open = 0x7f07037e;

      public static final int ksad_video_sound_selector = 0x7f07037f;

      public static final int ksad_video_water_mark_icon = 0x7f070380;

      public static final int ksad_wallpaper_icon = 0x7f070381;

      public static final int ksad_water_logo = 0x7f070382;

      public static final int ksad_web_exit_intercept_dialog_bg = 0x7f070383;

      public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f070384;

      public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f070385;

      public static final int ksad_web_reward_task_img = 0x7f070386;

      public static final int ksad_web_reward_task_text_bg = 0x7f070387;

      public static final int ksad_web_tip_bar_close_button = 0x7f070388;

      public static final int ksad_webview_titlebar_back = 0x7f070389;

      public static final int ksad_webview_titlebar_back_normal = 0x7f07038a;

      /**
       * After ksad_webview_titlebar_back_normal at 0x38a, this group starts at 0x3b1, 39 entries
       * later. Insert a new constant only with the value from the regenerated resource table, never by
       * filling a gap by hand.
       */
      public static final int m3_appbar_background = 0x7f0703b1;

      public static final int m3_popupmenu_background_overlay = 0x7f0703b2;

      public static final int m3_radiobutton_ripple = 0x7f0703b3;

      public static final int m3_selection_control_ripple = 0x7f0703b4;

      public static final int m3_tabs_background = 0x7f0703b5;

      public static final int m3_tabs_line_indicator = 0x7f0703b6;

      public static final int m3_tabs_rounded_line_indicator = 0x7f0703b7;

      public static final int m3_tabs_transparent_background = 0x7f0703b8;

      public static final int material_cursor_drawable = 0x7f0703b9;

      public static final int material_ic_calendar_black_24dp = 0x7f0703ba;

      public static final int material_ic_clear_black_24dp = 0x7f0703bb;

      public static final int material_ic_edit_black_24dp = 0x7f0703bc;

      public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0703bd;

      public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0703be;

      public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0703bf;

      public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0703c0;

      public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0703c1;

      public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0703c2;

      /**
       * This group starts at 0x446, after material_ic_menu_arrow_up_black_24dp at 0x3c2, a step of
       * 0x84 (132). A new drawable placed between these names in the table would shift nothing here
       * unless this class is rebuilt.
       */
      public static final int md_btn_selected = 0x7f070446;

      public static final int md_btn_selected_dark = 0x7f070447;

      public static final int md_btn_selector = 0x7f070448;

      public static final int md_btn_selector_dark = 0x7f070449;

      public static final int md_btn_selector_ripple = 0x7f07044a;

      public static final int md_btn_selector_ripple_dark = 0x7f07044b;

      public static final int md_btn_shape = 0x7f07044c;

      public static final int md_item_selected = 0x7f07044d;

      public static final int md_item_selected_dark = 0x7f07044e;

      public static final int md_nav_back = 0x7f07044f;

      public static final int md_selector = 0x7f070450;

      public static final int md_selector_dark = 0x7f070451;

      public static final int md_transparent = 0x7f070452;

      public static final int mtrl_dialog_background = 0x7f070459;

      public static final int mtrl_dropdown_arrow = 0x7f07045a;

      public static final int mtrl_ic_arrow_drop_down = 0x7f07045b;

      public static final int mtrl_ic_arrow_drop_up = 0x7f07045c;

      public static final int mtrl_ic_cancel = 0x7f07045d;

      public static final int mtrl_ic_error = 0x7f07045e;

      public static final int mtrl_navigation_bar_item_background = 0x7f07045f;

      public static final int mtrl_popupmenu_background = 0x7f070460;

      public static final int mtrl_popupmenu_background_overlay = 0x7f070461;

      public static final int mtrl_tabs_default_indicator = 0x7f070462;

      public static final int navigation_empty_icon = 0x7f070463;

      /**
       * The step from navigation_empty_icon (0x463) to 0x4ca is 0x67, which is 103 entries. No rule in
       * this class ties one group's range to another's.
       */
      public static final int notification_action_background = 0x7f0704ca;

      public static final int notification_bg = 0x7f0704cb;

      public static final int notification_bg_low = 0x7f0704cc;

      public static final int notification_bg_low_normal = 0x7f0704cd;

      public static final int notification_bg_low_pressed = 0x7f0704ce;

      public static final int notification_bg_normal = 0x7f0704cf;

      public static final int notification_bg_normal_pressed = 0x7f0704d0;

      public static final int notification_icon_background = 0x7f0704d1;

      public static final int notification_template_icon_bg = 0x7f0704d2;

      public static final int notification_template_icon_low_bg = 0x7f0704d3;

      public static final int notification_tile_bg = 0x7f0704d4;

      public static final int notify_panel_notification_icon_bg = 0x7f0704d5;

      public static final int plg_ic_back = 0x7f0704d6;

      public static final int plg_ic_close = 0x7f0704d7;

      public static final int sig_cta_bg = 0x7f0704fb;

      public static final int sig_dislike_layout_background = 0x7f0704fc;

      public static final int sig_dislike_suggest_ev = 0x7f0704fd;

      public static final int sig_image_shake = 0x7f0704fe;

      public static final int sig_image_video_back_left = 0x7f0704ff;

      public static final int sig_image_video_back_left_black = 0x7f070500;

      public static final int sig_image_video_back_right = 0x7f070501;

      public static final int sig_image_video_background_block = 0x7f070502;

      public static final int sig_image_video_background_white = 0x7f070503;

      public static final int sig_image_video_fullscreen = 0x7f070504;

      public static final int sig_image_video_mute = 0x7f070505;

      public static final int sig_image_video_play = 0x7f070506;

      public static final int sig_image_video_replay = 0x7f070507;

      public static final int sig_image_video_small = 0x7f070508;

      public static final int sig_image_video_unmute = 0x7f070509;

      public static final int sig_shake_layout_background = 0x7f07050a;

      public static final int sig_video_bottom_progress = 0x7f07050b;

      public static final int splash_bottom = 0x7f070519;

      public static final int splash_bottomx = 0x7f07051a;

      public static final int splash_top = 0x7f07051b;

      public static final int splash_topx = 0x7f07051c;

      /**
       * test_custom_background is 0x51e and test_level_drawable is 0x520, two apart. Even within a
       * name prefix, an ID can be more than one past its neighbour.
       */
      public static final int test_custom_background = 0x7f07051e;

      public static final int test_level_drawable = 0x7f070520;

      public static final int tooltip_frame_dark = 0x7f070521;

      public static final int tooltip_frame_light = 0x7f070522;

      /**
       * All tt_ and ttdownloader_ entries run from 0x523 to 0x534 without a break. Still treat each
       * value as independent.
       */
      public static final int tt_appdownloader_action_bg = 0x7f070523;

      public static final int tt_appdownloader_action_new_bg = 0x7f070524;

      public static final int tt_appdownloader_ad_detail_download_progress = 0x7f070525;

      public static final int tt_appdownloader_detail_download_success_bg = 0x7f070526;

      public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f070527;

      public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f070528;

      public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f070529;

      public static final int ttdownloader_bg_appinfo_btn = 0x7f07052a;

      public static final int ttdownloader_bg_appinfo_dialog = 0x7f07052b;

      public static final int ttdownloader_bg_button_blue_corner = 0x7f07052c;

      public static final int ttdownloader_bg_kllk_btn1 = 0x7f07052d;

      public static final int ttdownloader_bg_kllk_btn2 = 0x7f07052e;

      public static final int ttdownloader_bg_transparent = 0x7f07052f;

      public static final int ttdownloader_bg_white_corner = 0x7f070530;

      public static final int ttdownloader_dash_line = 0x7f070531;

      public static final int ttdownloader_icon_back_arrow = 0x7f070532;

      public static final int ttdownloader_icon_download = 0x7f070533;

      /**
       * This is the largest index in the class: 0x534, which is 1332. That is far below the 16-bit
       * limit of 0xffff, so the entry field cannot spill into the type byte.
       */
      public static final int ttdownloader_icon_yes = 0x7f070534;
    }

    /**
     * Mipmap resource IDs, type byte 0x0d. Indices rise with name order but jump from 0x7f0d0033 to
     * 0x7f0d003a, so no field can be derived from another by arithmetic.
     */
    public static final class mipmap {
        public static final int d2_error=0x7f0d0020;
        public static final int d2_float_close=0x7f0d0021;
        public static final int d2_ic_arrow_white=0x7f0d0022;
        public static final int d2_ic_back=0x7f0d0023;
        public static final int d2_ic_banner_close=0x7f0d0024;
        public static final int d2_ic_close=0x7f0d0025;
        public static final int d2_ic_dialog_close=0x7f0d0026;
        public static final int d2_ic_loading=0x7f0d0027;
        public static final int d2_ic_logo=0x7f0d0028;
        public static final int d2_ic_logo_banner=0x7f0d0029;
        public static final int d2_ic_logo_video=0x7f0d002a;
        public static final int d2_ic_native_close=0x7f0d002b;
        public static final int d2_ic_tip_arrow=0x7f0d002c;
        public static final int d2_ic_video_close=0x7f0d002d;
        public static final int d2_ic_video_complete_close=0x7f0d002e;
        public static final int d2_ic_video_end_close=0x7f0d002f;
        public static final int d2_ic_voice_off=0x7f0d0030;
        public static final int d2_ic_voice_on=0x7f0d0031;
        public static final int d2_interstitial_close=0x7f0d0032;
        public static final int d2_loading=0x7f0d0033;
        public static final int ic_launcher=0x7f0d003a;
    }

    /**
     * Raw resource IDs, type byte 0x0f, typically opened as streams with Resources.openRawResource.
     * Values must match the compiled resource table; index 0x0011 follows 0x000e with no field in
     * between.
     */
    public static final class raw {
        public static final int keep=0x7f0f0000;
        public static final int ksad_coupon_status_2_anim=0x7f0f0001;
        public static final int ksad_coupon_status_5_anim=0x7f0f0002;
        public static final int ksad_detail_center_like_anim_new_ui=0x7f0f0003;
        public static final int ksad_detail_comment_like_anim_2=0x7f0f0004;
        public static final int ksad_detail_comment_unlike_anim_2=0x7f0f0005;
        public static final int ksad_detail_guider_slide_left=0x7f0f0006;
        public static final int ksad_detail_guider_slide_up_new=0x7f0f0007;
        public static final int ksad_detail_loading_amin_bottom=0x7f0f0008;
        public static final int ksad_detail_loading_amin_new=0x7f0f0009;
        public static final int ksad_detail_right_button_like_anim_2=0x7f0f000a;
        public static final int ksad_detail_right_button_unlike_anim_2=0x7f0f000b;
        public static final int ksad_page_loading_light_anim=0x7f0f000c;
        public static final int kwaiplayer_fragment_shader=0x7f0f000d;
        public static final int kwaiplayer_vertex_shader=0x7f0f000e;
        public static final int xapp_ym_plugins=0x7f0f0011;
        public static final int zeus_keep_res_live=0x7f0f0012;
    }

    /** Layout resource IDs, type byte 0x0c, pinned in res/values/public.xml. */
    public static final class layout {
        public static final int bm_native_ad=0x7f0c0000;
    }

    /** String resource IDs, type byte 0x10, pinned in res/values/public.xml. */
    public static final class string {
        public static final int p_bm_appid=0x7f100000;
        public static final int p_bm_splash_uid=0x7f100001;
    }
}
