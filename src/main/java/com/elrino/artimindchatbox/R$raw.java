/*
 * Holds three int IDs prefixed 0x7f13, each name matching its hex value.
 */
package com.elrino.artimindchatbox;

public final class R$raw {
  public static int raw_7f130002 = 0x7f130002;

  public static int raw_7f130011 = 0x7f130011;

  public static int raw_7f130012 = 0x7f130012;

  private R$raw() {}
}
