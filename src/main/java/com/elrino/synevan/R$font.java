/*
 * Declares no font resource IDs, and its private constructor blocks instantiation.
 */
package com.elrino.synevan;

public final class R$font {
	
	private R$font() {
	}
}
