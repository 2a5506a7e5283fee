/*
 * Holds integer resource IDs for fourteen strings; a caller resolves one to text at runtime
 * through the Android resource system, such as Context.getString.
 */
package com.elrino.synevan;

public final class R$string {
	
	public static int ai_expand_image = 0x7f1400ba;
	
	public static int cancel = 0x7f140159;
	
	public static int continue_generate = 0x7f140172;
	
	public static int description_reminder_result = 0x7f14022b;
	
	public static int expand_image = 0x7f1402b5;
	
	public static int expand_ratio = 0x7f1402b8;
	
	public static int generating_photo = 0x7f1402c0;
	
	public static int generating_photo_message = 0x7f1402c1;
	
	public static int loading_image = 0x7f1403ae;
	
	public static int original_ratio = 0x7f1403e7;
	
	public static int prompt_hint = 0x7f14041c;
	
	public static int ratio = 0x7f14043c;
	
	public static int supporting_text = 0x7f140507;
	
	public static int title_reminder_result = 0x7f14060d;
	
	/**
	 * The private constructor prevents instantiation, so the fields are read statically.
	 */
	private R$string() {
	}
}
