/*
 * Holds a flat table of 550 named int constants and nothing else. Each public static final field
 * binds one name to one fixed number, and other code reads it through the class name, for example
 * R$drawable.fox_close. The class has no mutable state, no method and no call order to respect;
 * besides the fields it has only an empty constructor. Every value is distinct and positive. The
 * values rise strictly from the first field (2131165190) to the last (2131166521). The names run
 * in ascending character order, so name order and value order agree field by field.
 */
package com.yd.mob.sdk;

/**
 * Declared final and holding only static fields, so no subclass can add or shadow names. Callers
 * reach every field through the class name without creating an instance. Constructing an object
 * gives access to nothing the class name does not already give.
 */
public final class R$drawable {
    /**
     * Each field is static, final and set from a literal, so it is a compile-time constant, and
     * the Java compiler copies the number into every class that reads it. After a value here
     * changes, every reader must be recompiled, or it keeps the old number. This field holds the
     * smallest value in the class. Since every value is positive, a caller that uses 0 or a
     * negative number to mean "no identifier" never collides with one of these.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    /**
     * From the first field through abc_spinner_textfield_background_material, the values rise by
     * exactly 1 per field: 63 fields covering 2131165190 to 2131165252. Only inside this run does
     * a field's value equal 2131165190 plus its position counted from zero. For example,
     * abc_btn_check_material is at position 3 and holds 2131165193.
     */
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_voice_search_api_material = 2131165223;
    public static final int abc_item_background_holo_dark = 2131165224;
    public static final int abc_item_background_holo_light = 2131165225;
    public static final int abc_list_divider_material = 2131165226;
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    public static final int abc_list_focused_holo = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165229;
    public static final int abc_list_pressed_holo_dark = 2131165230;
    public static final int abc_list_pressed_holo_light = 2131165231;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    public static final int abc_list_selector_holo_dark = 2131165236;
    public static final int abc_list_selector_holo_light = 2131165237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    public static final int abc_ratingbar_indicator_material = 2131165240;
    public static final int abc_ratingbar_material = 2131165241;
    public static final int abc_ratingbar_small_material = 2131165242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    public static final int abc_seekbar_thumb_material = 2131165248;
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    public static final int abc_seekbar_track_material = 2131165250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    public static final int abc_spinner_textfield_background_material = 2131165252;
    /**
     * The run breaks here. The previous field holds 2131165252 and this one holds 2131165255, so
     * 2131165253 and 2131165254 have no name in this class. Adding 1 to the previous field does
     * not give this one, so refer to each field by its name rather than deriving it from a
     * neighbour.
     */
    public static final int abc_switch_thumb_material = 2131165255;
    public static final int abc_switch_track_mtrl_alpha = 2131165256;
    public static final int abc_tab_indicator_material = 2131165257;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
    public static final int abc_text_cursor_material = 2131165259;
    /**
     * Another break: abc_text_cursor_material ends at 2131165259 and this field holds 2131165263,
     * leaving three values unnamed. This field and the five after it then rise by 1 up to
     * 2131165268.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_material = 2131165267;
    public static final int abc_vector_test = 2131165268;
    /**
     * Jumps from 2131165268 to 2131165288, skipping 19 values. A loop that steps from one named
     * value to the next by adding 1 would land on numbers that match no field in this class.
     */
    public static final int avd_hide_password = 2131165288;
    public static final int avd_show_password = 2131165289;
    /**
     * This field sits alone between two gaps: 2131165289 comes before it and 2131165305 after it,
     * so it differs from its neighbours by 12 and by 4. The eight btn_ fields that follow take the
     * consecutive values 2131165305 to 2131165312.
     */
    public static final int bg_dialog_interstitial = 2131165301;
    public static final int btn_checkbox_checked_mtrl = 2131165305;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165306;
    public static final int btn_checkbox_unchecked_mtrl = 2131165307;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165308;
    public static final int btn_radio_off_mtrl = 2131165309;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165310;
    public static final int btn_radio_on_mtrl = 2131165311;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165312;
    /**
     * The five design_ fields hold the consecutive values 2131165326 to 2131165330, after 13
     * unnamed values (2131165313 to 2131165325).
     */
    public static final int design_fab_background = 2131165326;
    public static final int design_ic_visibility = 2131165327;
    public static final int design_ic_visibility_off = 2131165328;
    public static final int design_password_eye = 2131165329;
    public static final int design_snackbar_background = 2131165330;
    /**
     * The jump from 2131165330 to 2131165384 leaves 53 values unnamed between the design_ and fox_
     * groups. The fox_ fields are not contiguous either. One value is skipped after
     * fox_app_iocn_default (2131165386 to 2131165388) and one after fox_count_down (2131165390 to
     * 2131165392).
     */
    public static final int fox_ad_btn_back_normal = 2131165384;
    public static final int fox_ad_icon = 2131165385;
    public static final int fox_app_iocn_default = 2131165386;
    public static final int fox_btn_back = 2131165388;
    /**
     * Every value in the class is distinct, so any set of these fields can serve together as case
     * labels in one switch statement. If a new or edited field took a value already used by
     * another, such a switch would fail to compile with a duplicate label.
     */
    public static final int fox_close = 2131165389;
    public static final int fox_count_down = 2131165390;
    public static final int fox_dialog_download_bar = 2131165392;
    public static final int fox_dialog_download_shape = 2131165393;
    /**
     * Three values, 2131165394 to 2131165396, are skipped before this field. It and the next three
     * then run consecutively up to 2131165400.
     */
    public static final int fox_dobber_plush01_icon = 2131165397;
    public static final int fox_download = 2131165398;
    public static final int fox_download_dialog_top = 2131165399;
    public static final int fox_download_shape = 2131165400;
    /**
     * fox_download_shape ends at 2131165400 and this field holds 2131165429, so 28 values in
     * between are unnamed. The three fox_icon_close fields starting here are consecutive,
     * 2131165429 to 2131165431.
     */
    public static final int fox_icon_close = 2131165429;
    public static final int fox_icon_close_black = 2131165430;
    public static final int fox_icon_close_download = 2131165431;
    public static final int fox_icon_message_left = 2131165435;
    public static final int fox_icon_message_right = 2131165436;
    public static final int fox_new_close = 2131165438;
    public static final int fox_notification_download = 2131165439;
    public static final int fox_notification_install = 2131165440;
    public static final int fox_notification_open = 2131165441;
    public static final int fox_progress = 2131165442;
    public static final int fox_progress_bar_horizontal = 2131165444;
    /**
     * After fox_progress_bar_horizontal at 2131165444, two values are skipped, and the fox_shape_
     * fields run from 2131165447 to 2131165451. Names are compared one character at a time, so
     * fox_shape_radius_dp16 and the two dp25 names sort before dp7, because '1' and '2' are below
     * '7'.
     */
    public static final int fox_shape_oval_dp8 = 2131165447;
    public static final int fox_shape_radius_dp16 = 2131165448;
    public static final int fox_shape_radius_dp25_f7f8fa = 2131165449;
    public static final int fox_shape_radius_dp25_ff4444 = 2131165450;
    public static final int fox_shape_radius_dp7 = 2131165451;
    /**
     * From this field through gdt_ic_volume_on, the values rise by 1 for all 29 fields, 2131165454
     * to 2131165482, with no gap where the name prefix changes. round15 sorts before round3
     * because '1' is below '3' at the first differing character.
     */
    public static final int fox_xpopup_round15_bg = 2131165454;
    public static final int fox_xpopup_round3_bg = 2131165455;
    public static final int fox_xpopup_round3_dark_bg = 2131165456;
    public static final int fox_xpopup_shadow = 2131165457;
    public static final int gdt_ic_back = 2131165458;
    public static final int gdt_ic_browse = 2131165459;
    public static final int gdt_ic_download = 2131165460;
    public static final int gdt_ic_enter_fullscreen = 2131165461;
    public static final int gdt_ic_exit_fullscreen = 2131165462;
    public static final int gdt_ic_express_back_to_port = 2131165463;
    public static final int gdt_ic_express_close = 2131165464;
    public static final int gdt_ic_express_enter_fullscreen = 2131165465;
    public static final int gdt_ic_express_pause = 2131165466;
    public static final int gdt_ic_express_play = 2131165467;
    public static final int gdt_ic_express_volume_off = 2131165468;
    public static final int gdt_ic_express_volume_on = 2131165469;
    public static final int gdt_ic_native_back = 2131165470;
    public static final int gdt_ic_native_download = 2131165471;
    public static final int gdt_ic_native_volume_off = 2131165472;
    public static final int gdt_ic_native_volume_on = 2131165473;
    public static final int gdt_ic_pause = 2131165474;
    public static final int gdt_ic_play = 2131165475;
    public static final int gdt_ic_progress_thumb_normal = 2131165476;
    public static final int gdt_ic_replay = 2131165477;
    public static final int gdt_ic_seekbar_background = 2131165478;
    public static final int gdt_ic_seekbar_progress = 2131165479;
    public static final int gdt_ic_video_detail_close = 2131165480;
    public static final int gdt_ic_volume_off = 2131165481;
    public static final int gdt_ic_volume_on = 2131165482;
    /**
     * The ic_ fields are spread out. Of the 71 values strictly between 2131165482 and 2131165554,
     * only five have names here: 2131165491, 2131165496 and 2131165526 to 2131165528.
     */
    public static final int ic_baseline_close_24 = 2131165491;
    public static final int ic_download = 2131165496;
    public static final int ic_mtrl_chip_checked_black = 2131165526;
    public static final int ic_mtrl_chip_checked_circle = 2131165527;
    public static final int ic_mtrl_chip_close_circle = 2131165528;
    /**
     * interstitial_progress (2131165554) is followed directly by jad_back_close (2131165555) and
     * jad_back_ic (2131165556), so this short run spans two prefixes. The jad_ fields then skip
     * 2131165557, 2131165559 to 2131165564, and 2131165567 to 2131165568.
     */
    public static final int interstitial_progress = 2131165554;
    public static final int jad_back_close = 2131165555;
    public static final int jad_back_ic = 2131165556;
    public static final int jad_btn_skip_background = 2131165558;
    public static final int jad_logo_no_ic = 2131165565;
    public static final int jad_logo_normal = 2131165566;
    public static final int jad_splash_click_area_arrow = 2131165569;
    /**
     * Both kasd_ names sort before every ksad_ name because 'a' is below 's' at the second
     * character. Their values, 2131165622 and 2131165623, also come before every ksad_ value, so
     * name order and value order stay aligned across the two prefixes.
     */
    public static final int kasd_news_detail_expand_icon = 2131165622;
    public static final int kasd_news_more_icon = 2131165623;
    /**
     * ksad_ fields make up most of the class: 344 of the 550, from here to
     * ksad_webview_titlebar_back_normal at 2131166090. They begin after 23 unnamed values
     * (2131165624 to 2131165646).
     */
    public static final int ksad_ad_dislike_bottom = 2131165647;
    public static final int ksad_ad_dislike_gray = 2131165648;
    public static final int ksad_ad_dislike_white = 2131165649;
    public static final int ksad_arrow_left = 2131165652;
    public static final int ksad_author_icon_bg = 2131165653;
    public static final int ksad_author_live_tip = 2131165654;
    public static final int ksad_bottom_ad_tag_icon = 2131165656;
    public static final int ksad_bottom_adtag_bg = 2131165657;
    public static final int ksad_btn_arrow_gray = 2131165658;
    public static final int ksad_btn_arrow_light = 2131165659;
    public static final int ksad_comment_bottom_ad_bg = 2131165661;
    public static final int ksad_comment_bottom_ad_night_bg = 2131165662;
    public static final int ksad_comment_bottom_ad_panel_close_img = 2131165663;
    public static final int ksad_comment_bottom_ad_panel_close_img_night = 2131165664;
    public static final int ksad_comment_bottom_link_btn_bg = 2131165665;
    public static final int ksad_compliance_view_bg = 2131165666;
    public static final int ksad_content_ad_dislike_bottom = 2131165668;
    public static final int ksad_content_alliance_detail_bottom_bg = 2131165669;
    /**
     * 2131165670, just before this field, has no name here. From this field through
     * ksad_convert_h5_small_icon_blue, 22 fields hold the consecutive values 2131165671 to
     * 2131165692.
     */
    public static final int ksad_content_bottom_ec_red = 2131165671;
    public static final int ksad_content_detail_wallpaper_enter_bg = 2131165672;
    public static final int ksad_content_draw_force_look_icon = 2131165673;
    public static final int ksad_content_feed_home_item_bg = 2131165674;
    /**
     * Several names exist in a base form and a _night form with adjacent values, as here with
     * 2131165675 and 2131165676. Nothing in the class requires that adjacency, so code that needs
     * the _night field should name it directly rather than add 1 to the base field.
     */
    public static final int ksad_content_feed_item_close = 2131165675;
    public static final int ksad_content_feed_item_close_night = 2131165676;
    public static final int ksad_content_feed_item_video_bottom_bg = 2131165677;
    public static final int ksad_content_feed_item_video_dislike_img = 2131165678;
    public static final int ksad_content_feed_item_video_title_bg = 2131165679;
    public static final int ksad_content_feed_play = 2131165680;
    public static final int ksad_content_feed_right_arrow = 2131165681;
    public static final int ksad_content_logo_bg = 2131165682;
    public static final int ksad_content_more_report_dislike_content_item_bg = 2131165683;
    public static final int ksad_content_more_report_dislike_content_item_bg_night = 2131165684;
    public static final int ksad_content_navi_back = 2131165685;
    public static final int ksad_content_network_error = 2131165686;
    public static final int ksad_convert_app_icon_blank = 2131165687;
    public static final int ksad_convert_app_icon_white = 2131165688;
    public static final int ksad_convert_app_small_icon_blue = 2131165689;
    public static final int ksad_convert_h5_icon_blank = 2131165690;
    public static final int ksad_convert_h5_icon_white = 2131165691;
    public static final int ksad_convert_h5_small_icon_blue = 2131165692;
    /**
     * This field holds 2131165695, after two unnamed values. From here through
     * ksad_entry_bg_gray_selector the values rise by 1 across 28 fields, up to 2131165722.
     */
    public static final int ksad_coupon_entry_close_img = 2131165695;
    public static final int ksad_default_ad_author_icon = 2131165696;
    public static final int ksad_default_app_icon = 2131165697;
    public static final int ksad_dialog_left_button_bg = 2131165698;
    public static final int ksad_dialog_panel_bg = 2131165699;
    public static final int ksad_dialog_right_button_bg = 2131165700;
    public static final int ksad_download_progress_mask_bg = 2131165701;
    public static final int ksad_draw_bottom_bg = 2131165702;
    public static final int ksad_draw_card_close = 2131165703;
    public static final int ksad_draw_card_white_bg = 2131165704;
    public static final int ksad_draw_concert_light_bg = 2131165705;
    public static final int ksad_draw_convert_light_press = 2131165706;
    public static final int ksad_draw_convert_light_unpress = 2131165707;
    public static final int ksad_draw_convert_normal_bg = 2131165708;
    public static final int ksad_draw_download_progress = 2131165709;
    public static final int ksad_draw_force_look_bg = 2131165710;
    public static final int ksad_edittext_background = 2131165711;
    public static final int ksad_emotion_loading = 2131165712;
    public static final int ksad_enter_5_like = 2131165713;
    public static final int ksad_entry_5_video_bg = 2131165714;
    public static final int ksad_entry_arrow = 2131165715;
    public static final int ksad_entry_bg_ad_bottom = 2131165716;
    /**
     * The plain, _pressed and _selector forms of this name hold 2131165717, 2131165718 and
     * 2131165719. The gray, entry_play and entrybig_play groups follow the same three-step
     * pattern. Each field is a separate constant, so editing one of the three leaves the other two
     * unchanged.
     */
    public static final int ksad_entry_bg_black = 2131165717;
    public static final int ksad_entry_bg_black_pressed = 2131165718;
    public static final int ksad_entry_bg_black_selector = 2131165719;
    public static final int ksad_entry_bg_gray = 2131165720;
    public static final int ksad_entry_bg_gray_pressed = 2131165721;
    public static final int ksad_entry_bg_gray_selector = 2131165722;
    /**
     * Value 2131165723 is skipped before this field and 2131165729 after ksad_entry_like. The five
     * fields from here through ksad_entry_like therefore form their own run, 2131165724 to
     * 2131165728.
     */
    public static final int ksad_entry_item_ad_button_bg = 2131165724;
    public static final int ksad_entry_item_ad_button_bg_selector = 2131165725;
    public static final int ksad_entry_item_ad_button_focus_bg = 2131165726;
    public static final int ksad_entry_item_ad_button_focus_pressed_bg = 2131165727;
    public static final int ksad_entry_like = 2131165728;
    public static final int ksad_entry_play = 2131165730;
    public static final int ksad_entry_play_pressed = 2131165731;
    public static final int ksad_entry_play_selector = 2131165732;
    /**
     * ksad_entrybig_play sorts after ksad_entry_play_selector because '_' (character code 95) is
     * below 'b' (98). Its value, 2131165733, likewise follows 2131165732.
     */
    public static final int ksad_entrybig_play = 2131165733;
    public static final int ksad_entrybig_play_pressed = 2131165734;
    public static final int ksad_entrybig_play_selector = 2131165735;
    public static final int ksad_entryitem4_play = 2131165736;
    public static final int ksad_entryitem5_play = 2131165737;
    public static final int ksad_entryitem_top_bg = 2131165738;
    public static final int ksad_entrytitle_arrow = 2131165739;
    public static final int ksad_entrytitle_arrow_night = 2131165740;
    public static final int ksad_feed_app_download_before_bg = 2131165741;
    public static final int ksad_feed_download_progress = 2131165742;
    public static final int ksad_feed_immerse_image_bg = 2131165743;
    public static final int ksad_feed_item_cover_bg = 2131165744;
    public static final int ksad_feed_item_cover_bg_night = 2131165745;
    public static final int ksad_feed_item_cover_large_bg = 2131165746;
    public static final int ksad_feed_item_cover_large_bg_night = 2131165747;
    public static final int ksad_feed_item_cover_small_bg = 2131165748;
    public static final int ksad_feed_item_cover_small_bg_night = 2131165749;
    public static final int ksad_feed_item_covert_btn_finish_bg = 2131165750;
    public static final int ksad_feed_item_covert_btn_finish_normal_bg = 2131165751;
    public static final int ksad_feed_item_covert_btn_finish_selected_bg = 2131165752;
    public static final int ksad_feed_item_covert_btn_idle_bg = 2131165753;
    public static final int ksad_feed_item_covert_btn_idle_bg_night = 2131165754;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg = 2131165755;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 2131165756;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg = 2131165757;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 2131165758;
    public static final int ksad_feed_item_single_large_covert_btn_bg = 2131165759;
    public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 2131165760;
    public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 2131165761;
    /**
     * Value 2131165762 is skipped just before this field. From here, 45 fields run consecutively
     * from 2131165763 to ksad_ic_arrow_right at 2131165807.
     */
    public static final int ksad_feed_wallpaper_like_selected = 2131165763;
    public static final int ksad_feed_wallpaper_like_unselected = 2131165764;
    public static final int ksad_feed_wallpaper_video_like_item = 2131165765;
    public static final int ksad_feedback_submit_btn_gb = 2131165766;
    public static final int ksad_feedback_submit_btn_gb_pressed = 2131165767;
    public static final int ksad_feedback_submit_btn_gb_selector = 2131165768;
    public static final int ksad_func_button_media_share = 2131165769;
    public static final int ksad_func_button_media_share_night = 2131165770;
    public static final int ksad_func_button_photo_author_shield = 2131165771;
    public static final int ksad_func_button_photo_author_shield_night = 2131165772;
    public static final int ksad_func_button_photo_report_dislike = 2131165773;
    public static final int ksad_func_button_photo_report_dislike_night = 2131165774;
    public static final int ksad_func_button_photo_report_dislike_panel_close = 2131165775;
    public static final int ksad_func_button_photo_report_dislike_panel_close_night = 2131165776;
    public static final int ksad_func_button_photo_share_2 = 2131165777;
    /**
     * Pairing by name and pairing by value can disagree. ksad_func_button_photo_share_2 holds
     * 2131165777 and the next value, 2131165778, belongs to this field, whose name has no _2. Look
     * up each field by its own name.
     */
    public static final int ksad_func_button_photo_share_night = 2131165778;
    public static final int ksad_home_banner_ad_link_btn = 2131165779;
    public static final int ksad_home_banner_bg = 2131165780;
    public static final int ksad_home_banner_close_img = 2131165781;
    public static final int ksad_home_feed_item_like_icon = 2131165782;
    public static final int ksad_home_tab_color = 2131165783;
    public static final int ksad_horizontal_back_btn = 2131165784;
    public static final int ksad_horizontal_detail_bottom_bg = 2131165785;
    public static final int ksad_horizontal_detail_item_video_watch_item = 2131165786;
    public static final int ksad_horizontal_detail_kuaikandian_water_mark = 2131165787;
    public static final int ksad_horizontal_detail_related_cover_bg = 2131165788;
    public static final int ksad_horizontal_detail_top_bg = 2131165789;
    public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 2131165790;
    public static final int ksad_horizontal_detail_video_error_btn_bg = 2131165791;
    public static final int ksad_horizontal_detail_video_feed_divider_bg = 2131165792;
    public static final int ksad_horizontal_detail_video_pause_img = 2131165793;
    public static final int ksad_horizontal_detail_video_play_img = 2131165794;
    public static final int ksad_horizontal_detail_video_progress_bg = 2131165795;
    public static final int ksad_horizontal_detail_video_related_arrow = 2131165796;
    public static final int ksad_horizontal_detail_video_related_divider_bg = 2131165797;
    public static final int ksad_horizontal_detail_video_replay_img = 2131165798;
    public static final int ksad_horizontal_feed_item_video_like_item_like = 2131165799;
    public static final int ksad_horizontal_feed_item_video_like_item_unlike = 2131165800;
    public static final int ksad_horizontal_feed_item_video_watch_item = 2131165801;
    public static final int ksad_horizontal_feed_news_divider_bg = 2131165802;
    public static final int ksad_horizontal_feed_video_pause_img = 2131165803;
    public static final int ksad_horizontal_feed_video_play_img = 2131165804;
    public static final int ksad_horizontal_video_like_item = 2131165805;
    public static final int ksad_ic_ad_logo_weak = 2131165806;
    public static final int ksad_ic_arrow_right = 2131165807;
    /**
     * This field holds 2131165812 and follows ksad_ic_arrow_right at 2131165807, leaving four
     * values unnamed. From here the ksad_ values break into shorter runs, often separated by
     * single skipped values such as 2131165822, 2131165824 and 2131165826 around the install_tips
     * fields.
     */
    public static final int ksad_ic_fire = 2131165812;
    public static final int ksad_ic_reflux_recommend = 2131165813;
    public static final int ksad_ic_relate_vide_play = 2131165814;
    public static final int ksad_ic_shopping = 2131165819;
    public static final int ksad_icon_ad_logo = 2131165820;
    public static final int ksad_icon_auto_close = 2131165821;
    public static final int ksad_install_tips_bg = 2131165823;
    public static final int ksad_install_tips_btn_install_bg = 2131165825;
    public static final int ksad_install_tips_ic_close = 2131165827;
    public static final int ksad_interstitial_actionbar_app_progress = 2131165828;
    public static final int ksad_interstitial_btn_bg = 2131165829;
    public static final int ksad_interstitial_btn_voice = 2131165830;
    public static final int ksad_interstitial_close = 2131165832;
    public static final int ksad_interstitial_mute = 2131165836;
    public static final int ksad_interstitial_playable_timer_bg = 2131165837;
    public static final int ksad_interstitial_unmute = 2131165842;
    public static final int ksad_interstitial_video_play = 2131165843;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 2131165846;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 2131165847;
    public static final int ksad_live_top_back = 2131165849;
    public static final int ksad_loading_btn_bg = 2131165850;
    public static final int ksad_loading_entry = 2131165851;
    public static final int ksad_login_back = 2131165852;
    public static final int ksad_logo_gray = 2131165854;
    public static final int ksad_logo_white = 2131165855;
    public static final int ksad_look_related_close_btn = 2131165856;
    /**
     * From this field through ksad_navigation_close_pressed, 13 fields hold the consecutive values
     * 2131165858 to 2131165870. ksad_message_toast_2_bg sorts before ksad_message_toast_bg because
     * '2' is below 'b'.
     */
    public static final int ksad_message_toast_2_bg = 2131165858;
    public static final int ksad_message_toast_bg = 2131165859;
    public static final int ksad_native_video_duration_bg = 2131165860;
    public static final int ksad_nav_btn_back_white_normal = 2131165861;
    public static final int ksad_nav_btn_back_white_shadow = 2131165862;
    public static final int ksad_nav_btn_more_white_normal = 2131165863;
    public static final int ksad_nav_btn_more_white_shadow = 2131165864;
    public static final int ksad_navi_back_selector = 2131165865;
    public static final int ksad_navi_close_selector = 2131165866;
    public static final int ksad_navigation_back = 2131165867;
    public static final int ksad_navigation_back_pressed = 2131165868;
    public static final int ksad_navigation_close = 2131165869;
    public static final int ksad_navigation_close_pressed = 2131165870;
    /**
     * 2131165871 is unnamed. From this field, 40 fields hold the consecutive values 2131165872 to
     * 2131165911, ending at ksad_photo_video_play_icon_2.
     */
    public static final int ksad_news_back_icon = 2131165872;
    public static final int ksad_news_detail_expand_bg = 2131165873;
    public static final int ksad_news_web_expand_bg = 2131165874;
    public static final int ksad_notification_control_btn_bg_checked = 2131165875;
    public static final int ksad_notification_control_btn_bg_unchecked = 2131165876;
    public static final int ksad_notification_default_icon = 2131165877;
    public static final int ksad_notification_install_bg = 2131165878;
    public static final int ksad_notification_progress = 2131165879;
    public static final int ksad_notification_small_icon = 2131165880;
    public static final int ksad_page_close = 2131165881;
    public static final int ksad_page_loading_error_retry_dark_bg = 2131165882;
    public static final int ksad_page_loading_error_retry_light_bg = 2131165883;
    public static final int ksad_page_loading_network_error = 2131165884;
    public static final int ksad_patch_ad_actionbar_bg = 2131165885;
    public static final int ksad_patch_ad_close_btn = 2131165886;
    public static final int ksad_patch_goods_source_jd = 2131165887;
    public static final int ksad_patch_goods_source_kwai = 2131165888;
    public static final int ksad_patch_goods_source_tb = 2131165889;
    public static final int ksad_photo_bottom_ec_text_bg = 2131165890;
    public static final int ksad_photo_bottom_panel_bg = 2131165891;
    public static final int ksad_photo_bottom_panel_night_bg = 2131165892;
    public static final int ksad_photo_comment_ad_item_link_img = 2131165893;
    public static final int ksad_photo_comment_ad_item_link_img_night = 2131165894;
    public static final int ksad_photo_comment_button_2 = 2131165895;
    public static final int ksad_photo_comment_item_self = 2131165896;
    public static final int ksad_photo_comment_like_button_2_normal = 2131165897;
    public static final int ksad_photo_comment_like_button_2_selected = 2131165898;
    public static final int ksad_photo_comment_list_panel_close_btn_night = 2131165899;
    public static final int ksad_photo_comment_list_panel_close_btn_normal = 2131165900;
    public static final int ksad_photo_default_author_icon = 2131165901;
    public static final int ksad_photo_default_author_icon_2 = 2131165902;
    public static final int ksad_photo_detail_top_mask_bg = 2131165903;
    public static final int ksad_photo_hot_enter_label = 2131165904;
    public static final int ksad_photo_like_button_2_normal = 2131165905;
    public static final int ksad_photo_like_button_2_selected = 2131165906;
    public static final int ksad_photo_look_related_bottom_button = 2131165907;
    public static final int ksad_photo_more_button_2_bg = 2131165908;
    public static final int ksad_photo_related_cover_bg = 2131165909;
    public static final int ksad_photo_video_play_icon = 2131165910;
    public static final int ksad_photo_video_play_icon_2 = 2131165911;
    /**
     * After 2131165912 to 2131165914 are skipped, 26 fields run consecutively from 2131165915 to
     * ksad_reward_card_tag_bg at 2131165940.
     */
    public static final int ksad_profile_author_icon = 2131165915;
    public static final int ksad_profile_author_shield_image = 2131165916;
    public static final int ksad_profile_like_icon = 2131165917;
    public static final int ksad_profile_nav_btn_back_shadow = 2131165918;
    public static final int ksad_profile_nav_btn_back_white = 2131165919;
    public static final int ksad_profile_nav_btn_more_shadow = 2131165920;
    public static final int ksad_profile_nav_btn_more_white = 2131165921;
    public static final int ksad_profile_shield_relief_btn_bg = 2131165922;
    public static final int ksad_profile_watched_icon = 2131165923;
    public static final int ksad_progress_panel_bg = 2131165924;
    public static final int ksad_realted_video_cover_bg = 2131165925;
    public static final int ksad_reflux_card_cover = 2131165926;
    public static final int ksad_reflux_card_divider = 2131165927;
    public static final int ksad_reflux_left_app_download_before_bg = 2131165928;
    public static final int ksad_reflux_left_download_progress = 2131165929;
    public static final int ksad_reflux_title_bg = 2131165930;
    public static final int ksad_reflux_top_app_download_before_bg = 2131165931;
    public static final int ksad_reflux_top_download_progress = 2131165932;
    public static final int ksad_related_item_bottom_bg = 2131165933;
    public static final int ksad_related_panel_bg = 2131165934;
    public static final int ksad_reward_apk_stars_divider = 2131165935;
    public static final int ksad_reward_apk_tags_divider = 2131165936;
    public static final int ksad_reward_call_bg = 2131165937;
    public static final int ksad_reward_card_bg = 2131165938;
    public static final int ksad_reward_card_close = 2131165939;
    public static final int ksad_reward_card_tag_bg = 2131165940;
    public static final int ksad_reward_dialog_image = 2131165944;
    public static final int ksad_reward_follow_add = 2131165945;
    public static final int ksad_reward_follow_arrow_down = 2131165946;
    public static final int ksad_reward_install_btn_bg = 2131165948;
    /**
     * This field sits alone at 2131165956, with seven unnamed values on each side: 2131165949 to
     * 2131165955 below and 2131165957 to 2131165963 above.
     */
    public static final int ksad_reward_open_land_page_time_bg = 2131165956;
    /**
     * From this field, ten fields hold the consecutive values 2131165964 to 2131165973, ending at
     * ksad_seekbar_btn_slider_gray.
     */
    public static final int ksad_reward_reflux_recommand = 2131165964;
    public static final int ksad_reward_reflux_title_close = 2131165965;
    public static final int ksad_reward_step_big_icon_forground = 2131165966;
    public static final int ksad_reward_step_icon_bg_unchecked = 2131165967;
    public static final int ksad_reward_step_icon_checked = 2131165968;
    public static final int ksad_reward_task_dialog_bg = 2131165969;
    public static final int ksad_round_light = 2131165970;
    public static final int ksad_sdk_logo = 2131165971;
    public static final int ksad_seekbar_btn_slider = 2131165972;
    public static final int ksad_seekbar_btn_slider_gray = 2131165973;
    /**
     * After four skipped values, twelve fields run consecutively from 2131165978 to
     * ksad_splash_actionbar_bg at 2131165989.
     */
    public static final int ksad_skip_view_bg = 2131165978;
    public static final int ksad_slide_profile_corner_left_bottom = 2131165979;
    public static final int ksad_slide_profile_corner_left_top = 2131165980;
    public static final int ksad_slide_profile_corner_right_bottom = 2131165981;
    public static final int ksad_slide_profile_corner_right_top = 2131165982;
    public static final int ksad_slide_profile_item_bg = 2131165983;
    public static final int ksad_slide_profile_item_bg_normal = 2131165984;
    public static final int ksad_slide_profile_item_bg_selected = 2131165985;
    public static final int ksad_slide_profile_item_play_icon = 2131165986;
    public static final int ksad_slide_profile_pause = 2131165987;
    public static final int ksad_slide_profile_play = 2131165988;
    public static final int ksad_splash_actionbar_bg = 2131165989;
    /**
     * Twelve values, 2131165990 to 2131166001, are skipped before this field, which holds
     * 2131166002.
     */
    public static final int ksad_splash_logo = 2131166002;
    public static final int ksad_splash_logo_bg = 2131166003;
    public static final int ksad_splash_mute = 2131166004;
    public static final int ksad_splash_mute_pressed = 2131166005;
    /**
     * 2131166006 is skipped between ksad_splash_mute_pressed and this field. Likewise, 2131166013
     * falls between ksad_star_checked and ksad_star_unchecked, so variants with related names are
     * not always adjacent in value.
     */
    public static final int ksad_splash_sound_selector = 2131166007;
    public static final int ksad_splash_unmute = 2131166008;
    public static final int ksad_splash_unmute_pressed = 2131166009;
    public static final int ksad_splash_vplus_close = 2131166010;
    public static final int ksad_star_checked = 2131166012;
    public static final int ksad_star_unchecked = 2131166014;
    public static final int ksad_stay_dialog_bg = 2131166015;
    public static final int ksad_stay_dialog_close = 2131166016;
    public static final int ksad_stay_dialog_header = 2131166017;
    public static final int ksad_stay_dialog_positive_btn_bg = 2131166018;
    public static final int ksad_stay_dialog_right_arrow = 2131166019;
    /**
     * After 2131166020 and 2131166021 are skipped, ten fields run from 2131166022 to
     * ksad_trends_rolling_up_arrow at 2131166031. ksad_trend_title_bg sorts before ksad_trends_
     * because '_' is below 's'.
     */
    public static final int ksad_toast_text = 2131166022;
    public static final int ksad_trend_list_logo_1 = 2131166023;
    public static final int ksad_trend_list_logo_2 = 2131166024;
    public static final int ksad_trend_list_logo_3 = 2131166025;
    public static final int ksad_trend_list_panel_bg = 2131166026;
    public static final int ksad_trend_list_panel_close_button = 2131166027;
    public static final int ksad_trend_panel_item_cover_bg = 2131166028;
    public static final int ksad_trend_title_bg = 2131166029;
    public static final int ksad_trends_rolling_bg = 2131166030;
    public static final int ksad_trends_rolling_up_arrow = 2131166031;
    public static final int ksad_tube_enter_icon = 2131166036;
    public static final int ksad_tube_episode_cover_bg = 2131166037;
    /**
     * Thirteen values are skipped after ksad_tube_episode_cover_bg (2131166037). Twelve fields
     * then run from 2131166051 to 2131166062, and 2131166063 and 2131166064 are unnamed.
     */
    public static final int ksad_universal_icon_closepanel_grey_s_normal = 2131166051;
    public static final int ksad_video_actionbar_app_progress = 2131166052;
    public static final int ksad_video_actionbar_cover_bg = 2131166053;
    public static final int ksad_video_actionbar_cover_normal = 2131166054;
    public static final int ksad_video_actionbar_cover_pressed = 2131166055;
    public static final int ksad_video_actionbar_h5_bg = 2131166056;
    public static final int ksad_video_app_12_bg = 2131166057;
    public static final int ksad_video_app_16_bg = 2131166058;
    public static final int ksad_video_app_20_bg = 2131166059;
    public static final int ksad_video_btn_bg = 2131166060;
    public static final int ksad_video_closedialog_bg = 2131166061;
    public static final int ksad_video_install_bg = 2131166062;
    public static final int ksad_video_player_back_btn = 2131166065;
    public static final int ksad_video_player_exit_fullscreen_btn = 2131166066;
    public static final int ksad_video_player_fullscreen_btn = 2131166067;
    public static final int ksad_video_player_pause_btn = 2131166068;
    public static final int ksad_video_player_pause_center = 2131166069;
    public static final int ksad_video_player_play_btn = 2131166070;
    public static final int ksad_video_progress = 2131166071;
    public static final int ksad_video_progress_normal = 2131166072;
    /**
     * After 2131166073 is skipped, twelve fields run from 2131166074 to 2131166085. Then
     * 2131166086 and 2131166087 are unnamed before the last three ksad_ fields, 2131166088 to
     * 2131166090.
     */
    public static final int ksad_video_reward_icon = 2131166074;
    public static final int ksad_video_seek_line = 2131166075;
    public static final int ksad_video_skip_icon = 2131166076;
    public static final int ksad_video_sound_close = 2131166077;
    public static final int ksad_video_sound_open = 2131166078;
    public static final int ksad_video_sound_selector = 2131166079;
    public static final int ksad_video_water_mark_icon = 2131166080;
    public static final int ksad_wallpaper_icon = 2131166081;
    public static final int ksad_water_logo = 2131166082;
    public static final int ksad_web_exit_intercept_dialog_bg = 2131166083;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 2131166084;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 2131166085;
    public static final int ksad_web_tip_bar_close_button = 2131166088;
    public static final int ksad_webview_titlebar_back = 2131166089;
    public static final int ksad_webview_titlebar_back_normal = 2131166090;
    /**
     * The widest jump in the class: from 2131166090 to 2131166293, so 202 values between the last
     * ksad_ field and this one have no name here.
     */
    public static final int ms_black_background = 2131166293;
    public static final int ms_gray_radius = 2131166294;
    public static final int ms_no_banner = 2131166295;
    public static final int ms_white_radius = 2131166296;
    /**
     * Nine values are skipped after ms_white_radius (2131166296). This field and the next hold
     * 2131166306 and 2131166307.
     */
    public static final int mtrl_tabs_default_indicator = 2131166306;
    public static final int navigation_empty_icon = 2131166307;
    /**
     * After 102 unnamed values, the twelve notification_ and notify_ fields from here hold the
     * consecutive values 2131166410 to 2131166421.
     */
    public static final int notification_action_background = 2131166410;
    public static final int notification_bg = 2131166411;
    public static final int notification_bg_low = 2131166412;
    public static final int notification_bg_low_normal = 2131166413;
    public static final int notification_bg_low_pressed = 2131166414;
    public static final int notification_bg_normal = 2131166415;
    public static final int notification_bg_normal_pressed = 2131166416;
    public static final int notification_icon_background = 2131166417;
    public static final int notification_template_icon_bg = 2131166418;
    public static final int notification_template_icon_low_bg = 2131166419;
    public static final int notification_tile_bg = 2131166420;
    public static final int notify_panel_notification_icon_bg = 2131166421;
    /**
     * Ten values are skipped before this field. The five s2s_ fields hold 2131166432 to
     * 2131166436.
     */
    public static final int s2s_activity_reward_video_adinfo_bg = 2131166432;
    public static final int s2s_activity_reward_video_adinfo_btn = 2131166433;
    public static final int s2s_activity_reward_video_countdown_mask = 2131166434;
    public static final int s2s_activity_reward_video_skip_mask = 2131166435;
    public static final int s2s_template_go_btn_bg = 2131166436;
    /**
     * This field sits alone at 2131166488, with 51 unnamed values below it (2131166437 to
     * 2131166487) and eight above it (2131166489 to 2131166496).
     */
    public static final int sp_rb_bt_reward_dialog = 2131166488;
    /**
     * Twenty fields from here hold the consecutive values 2131166497 to 2131166516. The tt_ names
     * come before the ttdownloader_ names because '_' (95) is below 'd' (100).
     */
    public static final int tooltip_frame_dark = 2131166497;
    public static final int tooltip_frame_light = 2131166498;
    public static final int tt_appdownloader_action_bg = 2131166499;
    public static final int tt_appdownloader_action_new_bg = 2131166500;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131166501;
    public static final int tt_appdownloader_detail_download_success_bg = 2131166502;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131166503;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131166504;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131166505;
    public static final int ttdownloader_bg_appinfo_btn = 2131166506;
    public static final int ttdownloader_bg_appinfo_dialog = 2131166507;
    public static final int ttdownloader_bg_button_blue_corner = 2131166508;
    public static final int ttdownloader_bg_kllk_btn1 = 2131166509;
    public static final int ttdownloader_bg_kllk_btn2 = 2131166510;
    public static final int ttdownloader_bg_transparent = 2131166511;
    public static final int ttdownloader_bg_white_corner = 2131166512;
    public static final int ttdownloader_dash_line = 2131166513;
    public static final int ttdownloader_icon_back_arrow = 2131166514;
    public static final int ttdownloader_icon_download = 2131166515;
    public static final int ttdownloader_icon_yes = 2131166516;
    /**
     * The last and largest value, reached after four unnamed values (2131166517 to 2131166520).
     * The span from 2131165190 to 2131166521 covers 1332 integers, and 550 of them are named here,
     * so 782 numbers inside the span match no field. The value is 16317126 below Integer.MAX_VALUE
     * (2147483647), so adding a small offset to it cannot overflow an int.
     */
    public static final int yd_sh_top_logo = 2131166521;

    /**
     * An empty public constructor. Every field is static, so an instance carries no state of its
     * own, and calling this has no effect beyond creating an object.
     */
    public R$drawable() {
    }
}
