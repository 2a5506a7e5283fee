/*
 * Holds twelve string resource ids as public non-final static ints. stringResourceA to
 * stringResourceE hold five consecutive values, as do F to J.
 */
package com.cyrilix.control;

public final class R$string {
    public static int stringResourceA = 0x7f140163;
    public static int stringResourceB = 0x7f140164;
    public static int stringResourceC = 0x7f140165;
    public static int stringResourceD = 0x7f140166;
    public static int stringResourceE = 0x7f140167;
    public static int stringResourceF = 0x7f1403f0;
    public static int stringResourceG = 0x7f1403f1;
    public static int stringResourceH = 0x7f1403f2;
    public static int stringResourceI = 0x7f1403f3;
    public static int stringResourceJ = 0x7f1403f4;
    /**
     * K and L stand apart from both runs and from each other.
     */
    public static int stringResourceK = 0x7f1403fe;
    public static int stringResourceL = 0x7f140403;

    private R$string() {
    }
}
