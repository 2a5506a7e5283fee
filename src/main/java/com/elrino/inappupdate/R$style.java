/*
 * Holds one style resource ID, in_app_update_dialog_theme, and its private constructor blocks
 * instantiation.
 */
package com.elrino.inappupdate;

public final class R$style {
	
	public static int in_app_update_dialog_theme = 0x7f1502a2;
	
	private R$style() {
	}
}
