/*
 * Declares no raw resource IDs, and its private constructor blocks instantiation.
 */
package com.elrino.synevan;

public final class R$raw {
	
	private R$raw() {
	}
}
