/*
 * Holds five color resource ids as public, non-final static ints, and the private constructor
 * prevents instances.
 */
package com.cyrilix.control;

public final class R$color {
    public static int colorResourceA = 0x7f060076;
    public static int colorResourceB = 0x7f06010b;
    public static int colorResourceC = 0x7f060111;
    public static int colorResourceD = 0x7f060473;
    public static int colorResourceE = 0x7f0604ad;

    private R$color() {
    }
}
