/*
 * Exposes color IDs as public static int fields whose values all share the 0x7f06 prefix and whose
 * names repeat each value in lowercase hex. The fields are not final, so any code may reassign
 * them.
 */
package com.elrino.artimindchatbox;

public final class R$color {
  /**
   * These are not constant expressions, so they cannot serve as switch case labels. Callers read
   * the field's current value rather than an inlined copy.
   */
  public static int color_7f06003b = 0x7f06003b;

  public static int color_7f060041 = 0x7f060041;

  public static int color_7f06006e = 0x7f06006e;

  public static int color_7f060077 = 0x7f060077;

  public static int color_7f0600a1 = 0x7f0600a1;

  public static int color_7f0600ab = 0x7f0600ab;

  public static int color_7f0600b6 = 0x7f0600b6;

  public static int color_7f0600b8 = 0x7f0600b8;

  public static int color_7f0600ba = 0x7f0600ba;

  public static int color_7f0600bf = 0x7f0600bf;

  public static int color_7f0600c0 = 0x7f0600c0;

  public static int color_7f0600db = 0x7f0600db;

  public static int color_7f0600e1 = 0x7f0600e1;

  public static int color_7f0600e3 = 0x7f0600e3;

  public static int color_7f0600e8 = 0x7f0600e8;

  public static int color_7f0600f0 = 0x7f0600f0;

  public static int color_7f0600f7 = 0x7f0600f7;

  public static int color_7f060105 = 0x7f060105;

  public static int color_7f060108 = 0x7f060108;

  public static int color_7f06016c = 0x7f06016c;

  public static int color_7f06016d = 0x7f06016d;

  public static int color_7f0604ad = 0x7f0604ad;

  public static int color_7f0604af = 0x7f0604af;

  /**
   * The class serves only as a namespace for its static fields, since this constructor is private
   * and the class is final.
   */
  private R$color() {}
}
