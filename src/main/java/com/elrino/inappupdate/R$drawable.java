/*
 * Declares no drawable resource IDs, and its private constructor blocks instantiation.
 */
package com.elrino.inappupdate;

public final class R$drawable {
	
	private R$drawable() {
	}
}
