/*
 * Holds integer resource IDs for nine drawables, each a public static int read by ID; the private
 * constructor blocks instantiation.
 */
package com.elrino.synevan;

public final class R$drawable {
	
	public static int bg_banner_loading = 0x7f080191;
	
	public static int bg_progress_dialog = 0x7f0801dd;
	
	public static int ic_loading = 0x7f0802fc;
	
	/**
	 * The five ic_result_ IDs take consecutive values from 0x7f08030e to 0x7f080312.
	 */
	public static int ic_result_design = 0x7f08030e;
	
	public static int ic_result_expand = 0x7f08030f;
	
	public static int ic_result_loading = 0x7f080310;
	
	public static int ic_result_share = 0x7f080311;
	
	public static int ic_result_text_prompt = 0x7f080312;
	
	public static int img_onboarding_slide_2 = 0x7f0803bf;
	
	private R$drawable() {
	}
}
