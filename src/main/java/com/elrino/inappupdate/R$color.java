/*
 * Declares no color resource IDs, and its private constructor blocks instantiation.
 */
package com.elrino.inappupdate;

public final class R$color {
	
	private R$color() {
	}
}
