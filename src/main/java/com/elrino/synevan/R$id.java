/*
 * Holds integer resource IDs for views, one public static field per ID, which code can pass to
 * view lookups. The private constructor keeps the class from being instantiated, so the fields are
 * only read statically.
 */
package com.elrino.synevan;

public final class R$id {
	
	/**
	 * The fields are static but not final, so they are not compile-time constants: javac does not
	 * inline them and they cannot serve as case labels in a switch.
	 */
	public static int ad_banner_container = 0x7f0a005e;
	public static int ad_native_container = 0x7f0a005f;
	public static int ad_view = 0x7f0a0060;
	/**
	 * Fields are listed alphabetically and their values rise strictly in the same order, so all
	 * are distinct. The values leave gaps, for example ad_view at 0x7f0a0060 jumps to
	 * animation_loading at 0x7f0a006a, so one ID cannot be computed from its neighbours.
	 */
	public static int animation_loading = 0x7f0a006a;
	public static int btn_back = 0x7f0a00f6;
	public static int btn_generate = 0x7f0a0159;
	public static int btn_save = 0x7f0a0196;
	public static int btn_share = 0x7f0a0197;
	public static int btn_try_again = 0x7f0a01a2;
	public static int cl_bottom = 0x7f0a01fe;
	public static int cl_content = 0x7f0a022c;
	public static int cl_ratio = 0x7f0a025b;
	public static int cl_result = 0x7f0a025c;
	public static int edt_prompt = 0x7f0a0293;
	public static int fl_ad = 0x7f0a029b;
	public static int fl_banner = 0x7f0a02a5;
	public static int fl_image = 0x7f0a02a8;
	public static int fl_loading = 0x7f0a02a9;
	public static int fl_native = 0x7f0a02ac;
	public static int fl_preview = 0x7f0a02b1;
	public static int fl_result = 0x7f0a02b2;
	public static int guide_bottom = 0x7f0a02c0;
	public static int guide_top = 0x7f0a02c2;
	public static int img_back = 0x7f0a02d7;
	public static int img_close = 0x7f0a02dd;
	public static int img_crop = 0x7f0a02df;
	public static int img_design = 0x7f0a02ee;
	public static int img_done = 0x7f0a02ef;
	public static int img_download = 0x7f0a02f0;
	public static int img_expand = 0x7f0a02f1;
	public static int img_home = 0x7f0a02f2;
	public static int img_loading = 0x7f0a0311;
	public static int img_original = 0x7f0a031f;
	public static int img_preview = 0x7f0a0384;
	public static int img_ratio = 0x7f0a0388;
	public static int img_result = 0x7f0a0389;
	public static int img_share = 0x7f0a0393;
	public static int img_text_prompt = 0x7f0a03a0;
	public static int img_thumbnail = 0x7f0a03a6;
	public static int img_watermark = 0x7f0a03ae;
	public static int include_toolbar = 0x7f0a03c0;
	public static int indicator_progress = 0x7f0a03c3;
	public static int layout_ratio = 0x7f0a0551;
	public static int progress_bar = 0x7f0a05f9;
	public static int rv_ratio = 0x7f0a075b;
	public static int rv_result = 0x7f0a075c;
	public static int rv_style = 0x7f0a075f;
	public static int scroll_view = 0x7f0a0776;
	public static int seek_bar = 0x7f0a0778;
	public static int toolbar = 0x7f0a0796;
	public static int tv_cancel = 0x7f0a07a1;
	public static int tv_continue = 0x7f0a07ad;
	public static int tv_description = 0x7f0a07af;
	public static int tv_design = 0x7f0a07b6;
	public static int tv_download = 0x7f0a07df;
	public static int tv_expand = 0x7f0a07e2;
	public static int tv_generate = 0x7f0a07f1;
	public static int tv_loading = 0x7f0a07f9;
	public static int tv_message = 0x7f0a07fb;
	public static int tv_prompt = 0x7f0a0800;
	public static int tv_ratio = 0x7f0a0813;
	public static int tv_save = 0x7f0a0825;
	public static int tv_share = 0x7f0a0841;
	public static int tv_text_prompt = 0x7f0a0844;
	/**
	 * tv_title and tv_title_dialog are separate IDs with adjacent values, 0x7f0a0873 and
	 * 0x7f0a0874, so a lookup with one never finds the view carrying the other.
	 */
	public static int tv_title = 0x7f0a0873;
	public static int tv_title_dialog = 0x7f0a0874;
	public static int tv_watermark = 0x7f0a0876;
	
	private R$id() {
	}
}
