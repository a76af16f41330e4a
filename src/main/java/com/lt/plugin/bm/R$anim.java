package com.lt.plugin.bm;

/**
 * Resource IDs for animation resources, laid out as 0xPPTTEEEE. The package byte 0x7f is the
 * application package, type byte 0x01 is the anim type, and the low 16 bits are the entry index.
 * For example, 0x7f01000d is entry 0x000d of type 0x01. Every field here must keep the 0x7f01
 * prefix, because a different type byte would point at a resource of another kind.
 */
public final class R$anim {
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
