/*
 * Three dimension IDs, each prefixed 0x7f07, with names mirroring their values.
 */
package com.elrino.artimindchatbox;

public final class R$dimen {
  public static int dimen_7f07038a = 0x7f07038a;

  public static int dimen_7f0703e0 = 0x7f0703e0;

  public static int dimen_7f0706a5 = 0x7f0706a5;

  private R$dimen() {}
}
