/*
 * Holds a single menu ID, 0x7f0f0004, which is mutable and named after its value.
 */
package com.elrino.artimindchatbox;

public final class R$menu {
  public static int menu_7f0f0004 = 0x7f0f0004;

  private R$menu() {}
}
