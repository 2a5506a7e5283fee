/*
 * Lists drawable IDs as public static int fields, every value beginning 0x7f08 and each name
 * ending in the same hex digits as its value. The fields follow no numeric order: they run in
 * interleaved groups, and low values such as 0x7f08013e come well after higher ones. Nothing may
 * therefore rely on declaration order or a binary search over it. The fields are neither final nor
 * constant expressions, so an assignment at run time changes what every reader sees.
 */
package com.elrino.artimindchatbox;

public final class R$drawable {
  /**
   * Keep the name suffix and the literal identical when editing; the naming convention is the only
   * link between them here.
   */
  public static int drawable_7f0801f7 = 0x7f0801f7;

  public static int drawable_7f080330 = 0x7f080330;

  public static int drawable_7f080414 = 0x7f080414;

  public static int drawable_7f0801fa = 0x7f0801fa;

  public static int drawable_7f080333 = 0x7f080333;

  public static int drawable_7f080419 = 0x7f080419;

  public static int drawable_7f0801fc = 0x7f0801fc;

  public static int drawable_7f08033c = 0x7f08033c;

  public static int drawable_7f08041a = 0x7f08041a;

  public static int drawable_7f0801fd = 0x7f0801fd;

  public static int drawable_7f080343 = 0x7f080343;

  public static int drawable_7f08041b = 0x7f08041b;

  public static int drawable_7f080209 = 0x7f080209;

  public static int drawable_7f080344 = 0x7f080344;

  public static int drawable_7f08041c = 0x7f08041c;

  public static int drawable_7f08020b = 0x7f08020b;

  public static int drawable_7f080345 = 0x7f080345;

  public static int drawable_7f08041d = 0x7f08041d;

  public static int drawable_7f08020c = 0x7f08020c;

  public static int drawable_7f080346 = 0x7f080346;

  public static int drawable_7f08041e = 0x7f08041e;

  public static int drawable_7f08020e = 0x7f08020e;

  public static int drawable_7f080348 = 0x7f080348;

  public static int drawable_7f08041f = 0x7f08041f;

  public static int drawable_7f08020f = 0x7f08020f;

  public static int drawable_7f080349 = 0x7f080349;

  public static int drawable_7f080420 = 0x7f080420;

  public static int drawable_7f08027c = 0x7f08027c;

  public static int drawable_7f08034a = 0x7f08034a;

  public static int drawable_7f080421 = 0x7f080421;

  public static int drawable_7f08028f = 0x7f08028f;

  public static int drawable_7f08034d = 0x7f08034d;

  public static int drawable_7f080422 = 0x7f080422;

  public static int drawable_7f080291 = 0x7f080291;

  public static int drawable_7f080352 = 0x7f080352;

  public static int drawable_7f08042c = 0x7f08042c;

  public static int drawable_7f080294 = 0x7f080294;

  public static int drawable_7f080354 = 0x7f080354;

  public static int drawable_7f08042d = 0x7f08042d;

  public static int drawable_7f08029e = 0x7f08029e;

  public static int drawable_7f080355 = 0x7f080355;

  public static int drawable_7f080434 = 0x7f080434;

  public static int drawable_7f0802a1 = 0x7f0802a1;

  public static int drawable_7f080356 = 0x7f080356;

  public static int drawable_7f080436 = 0x7f080436;

  public static int drawable_7f0802a5 = 0x7f0802a5;

  public static int drawable_7f08035a = 0x7f08035a;

  public static int drawable_7f080438 = 0x7f080438;

  public static int drawable_7f0802bb = 0x7f0802bb;

  public static int drawable_7f080369 = 0x7f080369;

  public static int drawable_7f080439 = 0x7f080439;

  public static int drawable_7f0802bd = 0x7f0802bd;

  public static int drawable_7f08036e = 0x7f08036e;

  public static int drawable_7f08043b = 0x7f08043b;

  public static int drawable_7f0802c0 = 0x7f0802c0;

  public static int drawable_7f080378 = 0x7f080378;

  public static int drawable_7f08043c = 0x7f08043c;

  public static int drawable_7f0802ea = 0x7f0802ea;

  public static int drawable_7f08037b = 0x7f08037b;

  public static int drawable_7f08043d = 0x7f08043d;

  public static int drawable_7f0802eb = 0x7f0802eb;

  public static int drawable_7f08038a = 0x7f08038a;

  public static int drawable_7f080539 = 0x7f080539;

  public static int drawable_7f0802f1 = 0x7f0802f1;

  public static int drawable_7f080391 = 0x7f080391;

  public static int drawable_7f0802f2 = 0x7f0802f2;

  public static int drawable_7f080393 = 0x7f080393;

  public static int drawable_7f0802f5 = 0x7f0802f5;

  public static int drawable_7f0803af = 0x7f0803af;

  public static int drawable_7f0802f6 = 0x7f0802f6;

  public static int drawable_7f0803b0 = 0x7f0803b0;

  public static int drawable_7f0802f7 = 0x7f0802f7;

  public static int drawable_7f0803b1 = 0x7f0803b1;

  /**
   * Values drop back to 0x7f0801xx here even though larger ones came before, which again shows
   * that position carries no ordering meaning.
   */
  public static int drawable_7f08013e = 0x7f08013e;

  public static int drawable_7f0802f8 = 0x7f0802f8;

  public static int drawable_7f0803b2 = 0x7f0803b2;

  public static int drawable_7f080147 = 0x7f080147;

  public static int drawable_7f0802f9 = 0x7f0802f9;

  public static int drawable_7f0803b3 = 0x7f0803b3;

  public static int drawable_7f080148 = 0x7f080148;

  public static int drawable_7f0802fb = 0x7f0802fb;

  public static int drawable_7f0803b5 = 0x7f0803b5;

  public static int drawable_7f080149 = 0x7f080149;

  public static int drawable_7f0802fc = 0x7f0802fc;

  public static int drawable_7f0803b8 = 0x7f0803b8;

  public static int drawable_7f080151 = 0x7f080151;

  public static int drawable_7f0802fe = 0x7f0802fe;

  public static int drawable_7f0803bd = 0x7f0803bd;

  public static int drawable_7f080162 = 0x7f080162;

  public static int drawable_7f080306 = 0x7f080306;

  public static int drawable_7f0803bf = 0x7f0803bf;

  public static int drawable_7f080163 = 0x7f080163;

  public static int drawable_7f080307 = 0x7f080307;

  public static int drawable_7f0803c0 = 0x7f0803c0;

  public static int drawable_7f080164 = 0x7f080164;

  public static int drawable_7f080308 = 0x7f080308;

  public static int drawable_7f0803c6 = 0x7f0803c6;

  public static int drawable_7f080168 = 0x7f080168;

  public static int drawable_7f080309 = 0x7f080309;

  public static int drawable_7f0803cb = 0x7f0803cb;

  public static int drawable_7f080178 = 0x7f080178;

  public static int drawable_7f08030b = 0x7f08030b;

  public static int drawable_7f0803e5 = 0x7f0803e5;

  public static int drawable_7f0801b5 = 0x7f0801b5;

  public static int drawable_7f08030c = 0x7f08030c;

  public static int drawable_7f0803eb = 0x7f0803eb;

  public static int drawable_7f0801bc = 0x7f0801bc;

  public static int drawable_7f08030d = 0x7f08030d;

  public static int drawable_7f0803ec = 0x7f0803ec;

  public static int drawable_7f0801bd = 0x7f0801bd;

  public static int drawable_7f080313 = 0x7f080313;

  public static int drawable_7f0803ed = 0x7f0803ed;

  public static int drawable_7f0801c4 = 0x7f0801c4;

  public static int drawable_7f080314 = 0x7f080314;

  public static int drawable_7f0803ef = 0x7f0803ef;

  public static int drawable_7f0801ca = 0x7f0801ca;

  public static int drawable_7f080319 = 0x7f080319;

  public static int drawable_7f0803f1 = 0x7f0803f1;

  public static int drawable_7f0801d1 = 0x7f0801d1;

  public static int drawable_7f08031a = 0x7f08031a;

  public static int drawable_7f0803f2 = 0x7f0803f2;

  public static int drawable_7f0801d2 = 0x7f0801d2;

  public static int drawable_7f08031b = 0x7f08031b;

  public static int drawable_7f0803f3 = 0x7f0803f3;

  public static int drawable_7f0801d3 = 0x7f0801d3;

  public static int drawable_7f08031d = 0x7f08031d;

  public static int drawable_7f0803f4 = 0x7f0803f4;

  public static int drawable_7f0801d4 = 0x7f0801d4;

  public static int drawable_7f08031e = 0x7f08031e;

  public static int drawable_7f0803f5 = 0x7f0803f5;

  public static int drawable_7f0801d5 = 0x7f0801d5;

  public static int drawable_7f080321 = 0x7f080321;

  public static int drawable_7f0803ff = 0x7f0803ff;

  public static int drawable_7f0801d6 = 0x7f0801d6;

  public static int drawable_7f080323 = 0x7f080323;

  public static int drawable_7f080400 = 0x7f080400;

  public static int drawable_7f0801ec = 0x7f0801ec;

  public static int drawable_7f080327 = 0x7f080327;

  public static int drawable_7f080408 = 0x7f080408;

  public static int drawable_7f0801ee = 0x7f0801ee;

  public static int drawable_7f080328 = 0x7f080328;

  public static int drawable_7f080409 = 0x7f080409;

  public static int drawable_7f0801f3 = 0x7f0801f3;

  public static int drawable_7f080329 = 0x7f080329;

  public static int drawable_7f08040a = 0x7f08040a;

  public static int drawable_7f0801f5 = 0x7f0801f5;

  public static int drawable_7f08032e = 0x7f08032e;

  public static int drawable_7f08040b = 0x7f08040b;

  public static int drawable_7f0801f6 = 0x7f0801f6;

  public static int drawable_7f08032f = 0x7f08032f;

  /**
   * This is the last entry but not the largest value; 0x7f080539, near the middle, is the highest
   * in the class.
   */
  public static int drawable_7f080413 = 0x7f080413;

  /**
   * All values are positive ints, because a top byte of 0x7f leaves the sign bit clear.
   */
  private R$drawable() {}
}
