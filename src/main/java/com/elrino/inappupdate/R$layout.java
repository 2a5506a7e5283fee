/*
 * Holds one layout resource ID, dialog_in_app_update, and its private constructor blocks
 * instantiation.
 */
package com.elrino.inappupdate;

public final class R$layout {
	
	public static int dialog_in_app_update = 0x7f0d00c1;
	
	private R$layout() {
	}
}
