/*
 * Five font IDs sharing the 0x7f09 prefix, with names echoing their values; being non-final, they
 * can be reassigned.
 */
package com.elrino.artimindchatbox;

public final class R$font {
  public static int font_7f090002 = 0x7f090002;

  public static int font_7f090004 = 0x7f090004;

  public static int font_7f09000a = 0x7f09000a;

  public static int font_7f09000d = 0x7f09000d;

  public static int font_7f09002f = 0x7f09002f;

  private R$font() {}
}
