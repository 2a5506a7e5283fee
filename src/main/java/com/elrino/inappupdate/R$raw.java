/*
 * Declares no raw resource IDs, and its private constructor blocks instantiation.
 */
package com.elrino.inappupdate;

public final class R$raw {
	
	private R$raw() {
	}
}
