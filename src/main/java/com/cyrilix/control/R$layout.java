/*
 * Holds eight layout resource ids as public non-final static ints. Seven are named after the
 * layouts that DataBinderMapperImpl maps, and the eighth is layoutResourceD.
 */
package com.cyrilix.control;

public final class R$layout {
    public static int activityFeedbackLayout = 0x7f0d002c;
    public static int dialogFeedbackRateLayout = 0x7f0d00c9;
    public static int dialogRateAppAnimeLayout = 0x7f0d00da;
    public static int dialogRatingScriptLayout = 0x7f0d00dd;
    public static int itemAddLayout = 0x7f0d010c;
    public static int itemImageLayout = 0x7f0d0119;
    public static int itemOptionsLayout = 0x7f0d0124;
    public static int layoutResourceD = 0x7f0d00dc;

    private R$layout() {
    }
}
