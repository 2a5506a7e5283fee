/*
 * Holds a single style resource id in a public non-final static int.
 */
package com.cyrilix.control;

public final class R$style {
    public static int styleResourceA = 0x7f15015d;

    private R$style() {
    }
}
