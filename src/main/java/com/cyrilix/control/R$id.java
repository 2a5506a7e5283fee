/*
 * Holds 38 view id resources as public, non-final static ints, so any code can overwrite them at
 * run time. The private constructor prevents instances.
 */
package com.cyrilix.control;

public final class R$id {
    public static int idResourceA = 0x7f0a00f0;
    /**
     * Fields are declared in string order, so AA to AL sit between A and B here even though their
     * values follow idResourceZ. Read from A to Z and then AA to AL, the values rise strictly,
     * with no two equal.
     */
    public static int idResourceAA = 0x7f0a054f;
    public static int idResourceAB = 0x7f0a05ea;
    public static int idResourceAC = 0x7f0a05fa;
    public static int idResourceAD = 0x7f0a05fb;
    public static int idResourceAE = 0x7f0a07ad;
    public static int idResourceAF = 0x7f0a07b6;
    public static int idResourceAG = 0x7f0a07df;
    public static int idResourceAH = 0x7f0a07fd;
    public static int idResourceAI = 0x7f0a081e;
    public static int idResourceAJ = 0x7f0a0825;
    public static int idResourceAK = 0x7f0a0830;
    public static int idResourceAL = 0x7f0a0868;
    public static int idResourceB = 0x7f0a00f5;
    public static int idResourceC = 0x7f0a010a;
    public static int idResourceD = 0x7f0a010e;
    public static int idResourceE = 0x7f0a01a6;
    public static int idResourceF = 0x7f0a01b1;
    public static int idResourceG = 0x7f0a01bb;
    public static int idResourceH = 0x7f0a01ff;
    public static int idResourceI = 0x7f0a0288;
    public static int idResourceJ = 0x7f0a028b;
    public static int idResourceK = 0x7f0a0294;
    public static int idResourceL = 0x7f0a029b;
    public static int idResourceM = 0x7f0a02af;
    public static int idResourceN = 0x7f0a02b4;
    public static int idResourceO = 0x7f0a02b8;
    public static int idResourceP = 0x7f0a02cc;
    public static int idResourceQ = 0x7f0a02e4;
    public static int idResourceR = 0x7f0a02f6;
    public static int idResourceS = 0x7f0a02f9;
    public static int idResourceT = 0x7f0a02fa;
    public static int idResourceU = 0x7f0a02fb;
    public static int idResourceV = 0x7f0a02fc;
    public static int idResourceW = 0x7f0a02fd;
    public static int idResourceX = 0x7f0a03ad;
    public static int idResourceY = 0x7f0a0513;
    public static int idResourceZ = 0x7f0a054d;

    private R$id() {
    }
}
