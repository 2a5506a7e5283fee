/*
 * Holds integer resource IDs for five styles, each a public static int; the private constructor
 * blocks instantiation.
 */
package com.elrino.synevan;

public final class R$style {
	
	public static int collapsing_toolbar_style = 0x7f150163;
	
	public static int dialog_theme_no_action_bar = 0x7f150311;
	
	public static int dialog_theme_no_action_bar_animation = 0x7f150312;
	
	public static int dialog_theme_bottom = 0x7f15030f;
	
	public static int text_circle_animation = 0x7f150388;
	
	private R$style() {
	}
}
