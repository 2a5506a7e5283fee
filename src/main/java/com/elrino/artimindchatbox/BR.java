package com.elrino.artimindchatbox;

/**
 * Ids of the bindable properties, as this module's mapper names them in BrIdNames.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewState = 1;
}
