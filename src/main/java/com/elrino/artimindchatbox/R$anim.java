/*
 * Holds two mutable int IDs, each field's name ending in its own hex value.
 */
package com.elrino.artimindchatbox;

public final class R$anim {
  public static int anim_7f01000c = 0x7f01000c;

  public static int anim_7f010035 = 0x7f010035;

  private R$anim() {}
}
