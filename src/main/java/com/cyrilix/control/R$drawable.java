/*
 * Holds five drawable resource ids as public non-final static ints, with consecutive values from
 * drawableResourceA to drawableResourceE.
 */
package com.cyrilix.control;

public final class R$drawable {
    public static int drawableResourceA = 0x7f080424;
    public static int drawableResourceB = 0x7f080425;
    public static int drawableResourceC = 0x7f080426;
    public static int drawableResourceD = 0x7f080427;
    public static int drawableResourceE = 0x7f080428;

    private R$drawable() {
    }
}
