package com.elrino.synevan;

public final class R$layout {
	
	/**
	 *  Activity Outpaint Generate
	 */
	public static int activity_outpaint_generate = 0x7f0d003f;
	
	/**
	 *  Activity Save Success
	 */
	public static int activity_save_success_synevan = 0x7f0d0045;
	
	/**
	 *  Dialog Prompt
	 */
	public static int dialog_prompt = 0x7f0d00d5;
	
	/**
	 *  Fragment show result
	 */
	public static int fragment_result_photo_synevan = 0x7f0d00fe;
	
	/**
	 *  Item Ratio
	 */
	public static int item_ratio_expand = 0x7f0d0130;
	
	/**
	 *  Layout dialog generating photo
	 */
	public static int layout_dialog_generating_photo = 0x7f0d014c;
	
	/**
	 *  Layout show dialog reminder result
	 */
	public static int layout_dialog_reminder_result_photo = 0x7f0d0150;
	
	/**
	 * layout_expand_option and layout_expand_preview have no entry in DataBinderMapperImpl's
	 * lookups, so getDataBinder returns null for their ids.
	 */
	public static int layout_expand_option = 0x7f0d0151;
	
	public static int layout_expand_preview = 0x7f0d0152;
	
	/**
	 *  Layout generate ratio
	 */
	public static int layout_generate_ratio = 0x7f0d0156;
	
	private R$layout() {
	}
}
