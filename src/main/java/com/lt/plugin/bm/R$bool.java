package com.lt.plugin.bm;

/**
 * Bool resource IDs, type byte 0x04. Every field except p_bm_bottom is a compile-time constant, so
 * code compiled against them keeps the old value if only this file changes.
 */
public final class R$bool {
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
