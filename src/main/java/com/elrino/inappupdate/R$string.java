/*
 * Declares no string resource IDs, and its private constructor blocks instantiation.
 */
package com.elrino.inappupdate;

public final class R$string {
	
	private R$string() {
	}
}
