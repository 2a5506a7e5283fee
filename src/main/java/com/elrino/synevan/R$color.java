/*
 * Holds integer resource IDs for three colors, and the class cannot be instantiated.
 */
package com.elrino.synevan;

public final class R$color {
	
	public static int background = 0x7f06009b;
	
	public static int dark_translucent = 0x7f0600ce;
	
	public static int text_primary_light = 0x7f0604ad;
	
	private R$color() {
	}
}
