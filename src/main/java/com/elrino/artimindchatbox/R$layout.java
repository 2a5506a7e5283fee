/*
 * Collects layout IDs as public static int fields, all with values in the 0x7f0d prefix and each
 * named for its own value. The fields are declared in interleaved groups of four rather than in
 * sorted order. The class is final with a private constructor, so it acts purely as a holder of
 * static values. The fields are not final, which keeps them out of compile-time constant folding,
 * so every use reads the field at run time.
 */
package com.elrino.artimindchatbox;

public final class R$layout {
  /**
   * As a worked conversion for matching logged numbers, 0x7f0d0039 is 2131558457 in decimal, well
   * inside the positive int range.
   */
  public static int layout_7f0d0039 = 0x7f0d0039;

  public static int layout_7f0d00c6 = 0x7f0d00c6;

  public static int layout_7f0d011a = 0x7f0d011a;

  public static int layout_7f0d0178 = 0x7f0d0178;

  public static int layout_7f0d003a = 0x7f0d003a;

  public static int layout_7f0d00c7 = 0x7f0d00c7;

  public static int layout_7f0d011b = 0x7f0d011b;

  public static int layout_7f0d0179 = 0x7f0d0179;

  public static int layout_7f0d003b = 0x7f0d003b;

  public static int layout_7f0d00cb = 0x7f0d00cb;

  public static int layout_7f0d011c = 0x7f0d011c;

  public static int layout_7f0d017a = 0x7f0d017a;

  public static int layout_7f0d003c = 0x7f0d003c;

  public static int layout_7f0d00cd = 0x7f0d00cd;

  public static int layout_7f0d011d = 0x7f0d011d;

  public static int layout_7f0d017c = 0x7f0d017c;

  public static int layout_7f0d003d = 0x7f0d003d;

  public static int layout_7f0d00cf = 0x7f0d00cf;

  public static int layout_7f0d011e = 0x7f0d011e;

  public static int layout_7f0d017e = 0x7f0d017e;

  public static int layout_7f0d003e = 0x7f0d003e;

  public static int layout_7f0d00d0 = 0x7f0d00d0;

  public static int layout_7f0d011f = 0x7f0d011f;

  public static int layout_7f0d0180 = 0x7f0d0180;

  public static int layout_7f0d0040 = 0x7f0d0040;

  public static int layout_7f0d00d1 = 0x7f0d00d1;

  public static int layout_7f0d0120 = 0x7f0d0120;

  public static int layout_7f0d0182 = 0x7f0d0182;

  public static int layout_7f0d0041 = 0x7f0d0041;

  public static int layout_7f0d00d2 = 0x7f0d00d2;

  public static int layout_7f0d0121 = 0x7f0d0121;

  public static int layout_7f0d018b = 0x7f0d018b;

  public static int layout_7f0d0042 = 0x7f0d0042;

  public static int layout_7f0d00d3 = 0x7f0d00d3;

  public static int layout_7f0d0122 = 0x7f0d0122;

  public static int layout_7f0d018d = 0x7f0d018d;

  public static int layout_7f0d0043 = 0x7f0d0043;

  public static int layout_7f0d00d6 = 0x7f0d00d6;

  public static int layout_7f0d0123 = 0x7f0d0123;

  public static int layout_7f0d018e = 0x7f0d018e;

  public static int layout_7f0d0044 = 0x7f0d0044;

  public static int layout_7f0d00d7 = 0x7f0d00d7;

  public static int layout_7f0d0125 = 0x7f0d0125;

  public static int layout_7f0d018f = 0x7f0d018f;

  public static int layout_7f0d0045 = 0x7f0d0045;

  public static int layout_7f0d00de = 0x7f0d00de;

  public static int layout_7f0d0126 = 0x7f0d0126;

  public static int layout_7f0d0190 = 0x7f0d0190;

  public static int layout_7f0d0046 = 0x7f0d0046;

  public static int layout_7f0d00df = 0x7f0d00df;

  public static int layout_7f0d012a = 0x7f0d012a;

  public static int layout_7f0d0192 = 0x7f0d0192;

  public static int layout_7f0d0047 = 0x7f0d0047;

  public static int layout_7f0d00e1 = 0x7f0d00e1;

  public static int layout_7f0d012b = 0x7f0d012b;

  public static int layout_7f0d0193 = 0x7f0d0193;

  public static int layout_7f0d0048 = 0x7f0d0048;

  public static int layout_7f0d00e3 = 0x7f0d00e3;

  public static int layout_7f0d012d = 0x7f0d012d;

  public static int layout_7f0d0194 = 0x7f0d0194;

  public static int layout_7f0d0049 = 0x7f0d0049;

  public static int layout_7f0d00e4 = 0x7f0d00e4;

  public static int layout_7f0d012e = 0x7f0d012e;

  public static int layout_7f0d0195 = 0x7f0d0195;

  public static int layout_7f0d004a = 0x7f0d004a;

  public static int layout_7f0d00eb = 0x7f0d00eb;

  public static int layout_7f0d0131 = 0x7f0d0131;

  public static int layout_7f0d0196 = 0x7f0d0196;

  public static int layout_7f0d004b = 0x7f0d004b;

  public static int layout_7f0d00ec = 0x7f0d00ec;

  public static int layout_7f0d0134 = 0x7f0d0134;

  public static int layout_7f0d0197 = 0x7f0d0197;

  public static int layout_7f0d004c = 0x7f0d004c;

  public static int layout_7f0d00ed = 0x7f0d00ed;

  public static int layout_7f0d0136 = 0x7f0d0136;

  public static int layout_7f0d0199 = 0x7f0d0199;

  public static int layout_7f0d004d = 0x7f0d004d;

  public static int layout_7f0d00ee = 0x7f0d00ee;

  public static int layout_7f0d0137 = 0x7f0d0137;

  public static int layout_7f0d019b = 0x7f0d019b;

  public static int layout_7f0d004e = 0x7f0d004e;

  public static int layout_7f0d00ef = 0x7f0d00ef;

  public static int layout_7f0d0139 = 0x7f0d0139;

  public static int layout_7f0d019d = 0x7f0d019d;

  public static int layout_7f0d004f = 0x7f0d004f;

  public static int layout_7f0d00f0 = 0x7f0d00f0;

  public static int layout_7f0d013a = 0x7f0d013a;

  public static int layout_7f0d019e = 0x7f0d019e;

  public static int layout_7f0d0050 = 0x7f0d0050;

  public static int layout_7f0d00f1 = 0x7f0d00f1;

  public static int layout_7f0d013b = 0x7f0d013b;

  public static int layout_7f0d019f = 0x7f0d019f;

  public static int layout_7f0d0051 = 0x7f0d0051;

  public static int layout_7f0d00f5 = 0x7f0d00f5;

  public static int layout_7f0d013c = 0x7f0d013c;

  public static int layout_7f0d01a0 = 0x7f0d01a0;

  public static int layout_7f0d0052 = 0x7f0d0052;

  public static int layout_7f0d00f6 = 0x7f0d00f6;

  public static int layout_7f0d013d = 0x7f0d013d;

  public static int layout_7f0d01a2 = 0x7f0d01a2;

  public static int layout_7f0d0053 = 0x7f0d0053;

  public static int layout_7f0d00f7 = 0x7f0d00f7;

  public static int layout_7f0d013e = 0x7f0d013e;

  public static int layout_7f0d01a3 = 0x7f0d01a3;

  /**
   * 0x7f0d001c, the smallest layout value, appears only partway down, so finding bounds means
   * comparing values rather than positions.
   */
  public static int layout_7f0d001c = 0x7f0d001c;

  public static int layout_7f0d0054 = 0x7f0d0054;

  public static int layout_7f0d00f8 = 0x7f0d00f8;

  public static int layout_7f0d0140 = 0x7f0d0140;

  public static int layout_7f0d01a5 = 0x7f0d01a5;

  public static int layout_7f0d001d = 0x7f0d001d;

  public static int layout_7f0d0055 = 0x7f0d0055;

  public static int layout_7f0d00f9 = 0x7f0d00f9;

  public static int layout_7f0d0141 = 0x7f0d0141;

  public static int layout_7f0d01a8 = 0x7f0d01a8;

  public static int layout_7f0d001e = 0x7f0d001e;

  public static int layout_7f0d0056 = 0x7f0d0056;

  public static int layout_7f0d00fa = 0x7f0d00fa;

  public static int layout_7f0d0142 = 0x7f0d0142;

  /**
   * From here the fourth slot of each group carries the 0x7f0d02xx values; 0x7f0d02a9, a few lines
   * below, is the largest value in the class.
   */
  public static int layout_7f0d0234 = 0x7f0d0234;

  public static int layout_7f0d001f = 0x7f0d001f;

  public static int layout_7f0d0057 = 0x7f0d0057;

  public static int layout_7f0d00fb = 0x7f0d00fb;

  public static int layout_7f0d0143 = 0x7f0d0143;

  public static int layout_7f0d023e = 0x7f0d023e;

  public static int layout_7f0d0020 = 0x7f0d0020;

  public static int layout_7f0d0058 = 0x7f0d0058;

  public static int layout_7f0d00fc = 0x7f0d00fc;

  public static int layout_7f0d0144 = 0x7f0d0144;

  public static int layout_7f0d02a2 = 0x7f0d02a2;

  public static int layout_7f0d0021 = 0x7f0d0021;

  public static int layout_7f0d0059 = 0x7f0d0059;

  public static int layout_7f0d00fd = 0x7f0d00fd;

  public static int layout_7f0d0145 = 0x7f0d0145;

  public static int layout_7f0d02a7 = 0x7f0d02a7;

  public static int layout_7f0d0022 = 0x7f0d0022;

  public static int layout_7f0d005a = 0x7f0d005a;

  public static int layout_7f0d00ff = 0x7f0d00ff;

  public static int layout_7f0d0146 = 0x7f0d0146;

  public static int layout_7f0d02a8 = 0x7f0d02a8;

  public static int layout_7f0d0023 = 0x7f0d0023;

  public static int layout_7f0d005b = 0x7f0d005b;

  public static int layout_7f0d0100 = 0x7f0d0100;

  public static int layout_7f0d0147 = 0x7f0d0147;

  public static int layout_7f0d02a9 = 0x7f0d02a9;

  public static int layout_7f0d0024 = 0x7f0d0024;

  public static int layout_7f0d005c = 0x7f0d005c;

  public static int layout_7f0d0101 = 0x7f0d0101;

  public static int layout_7f0d0148 = 0x7f0d0148;

  public static int layout_7f0d0025 = 0x7f0d0025;

  public static int layout_7f0d005d = 0x7f0d005d;

  public static int layout_7f0d0102 = 0x7f0d0102;

  public static int layout_7f0d0149 = 0x7f0d0149;

  public static int layout_7f0d0026 = 0x7f0d0026;

  public static int layout_7f0d0091 = 0x7f0d0091;

  public static int layout_7f0d0103 = 0x7f0d0103;

  public static int layout_7f0d014d = 0x7f0d014d;

  public static int layout_7f0d0027 = 0x7f0d0027;

  public static int layout_7f0d0092 = 0x7f0d0092;

  public static int layout_7f0d0104 = 0x7f0d0104;

  public static int layout_7f0d014f = 0x7f0d014f;

  public static int layout_7f0d0028 = 0x7f0d0028;

  public static int layout_7f0d00a5 = 0x7f0d00a5;

  public static int layout_7f0d0105 = 0x7f0d0105;

  public static int layout_7f0d0152 = 0x7f0d0152;

  public static int layout_7f0d002a = 0x7f0d002a;

  public static int layout_7f0d00a6 = 0x7f0d00a6;

  public static int layout_7f0d0106 = 0x7f0d0106;

  public static int layout_7f0d0153 = 0x7f0d0153;

  public static int layout_7f0d002b = 0x7f0d002b;

  public static int layout_7f0d00b7 = 0x7f0d00b7;

  public static int layout_7f0d0107 = 0x7f0d0107;

  public static int layout_7f0d0154 = 0x7f0d0154;

  public static int layout_7f0d002d = 0x7f0d002d;

  public static int layout_7f0d00b8 = 0x7f0d00b8;

  public static int layout_7f0d010a = 0x7f0d010a;

  public static int layout_7f0d0155 = 0x7f0d0155;

  public static int layout_7f0d002e = 0x7f0d002e;

  public static int layout_7f0d00b9 = 0x7f0d00b9;

  public static int layout_7f0d010b = 0x7f0d010b;

  public static int layout_7f0d015b = 0x7f0d015b;

  public static int layout_7f0d002f = 0x7f0d002f;

  public static int layout_7f0d00ba = 0x7f0d00ba;

  public static int layout_7f0d010d = 0x7f0d010d;

  public static int layout_7f0d015c = 0x7f0d015c;

  public static int layout_7f0d0030 = 0x7f0d0030;

  public static int layout_7f0d00bb = 0x7f0d00bb;

  public static int layout_7f0d0110 = 0x7f0d0110;

  public static int layout_7f0d015d = 0x7f0d015d;

  public static int layout_7f0d0031 = 0x7f0d0031;

  public static int layout_7f0d00bc = 0x7f0d00bc;

  public static int layout_7f0d0111 = 0x7f0d0111;

  public static int layout_7f0d015e = 0x7f0d015e;

  public static int layout_7f0d0032 = 0x7f0d0032;

  public static int layout_7f0d00be = 0x7f0d00be;

  public static int layout_7f0d0112 = 0x7f0d0112;

  public static int layout_7f0d0166 = 0x7f0d0166;

  public static int layout_7f0d0033 = 0x7f0d0033;

  public static int layout_7f0d00bf = 0x7f0d00bf;

  public static int layout_7f0d0113 = 0x7f0d0113;

  public static int layout_7f0d0168 = 0x7f0d0168;

  public static int layout_7f0d0034 = 0x7f0d0034;

  public static int layout_7f0d00c0 = 0x7f0d00c0;

  public static int layout_7f0d0114 = 0x7f0d0114;

  public static int layout_7f0d016f = 0x7f0d016f;

  public static int layout_7f0d0035 = 0x7f0d0035;

  public static int layout_7f0d00c2 = 0x7f0d00c2;

  public static int layout_7f0d0115 = 0x7f0d0115;

  public static int layout_7f0d0170 = 0x7f0d0170;

  public static int layout_7f0d0036 = 0x7f0d0036;

  public static int layout_7f0d00c3 = 0x7f0d00c3;

  public static int layout_7f0d0116 = 0x7f0d0116;

  public static int layout_7f0d0171 = 0x7f0d0171;

  public static int layout_7f0d0038 = 0x7f0d0038;

  public static int layout_7f0d00c5 = 0x7f0d00c5;

  public static int layout_7f0d0118 = 0x7f0d0118;

  /**
   * Nothing in the class checks that values are distinct, so a duplicate literal would compile and
   * both fields would read the same int.
   */
  public static int layout_7f0d0172 = 0x7f0d0172;

  private R$layout() {}
}
