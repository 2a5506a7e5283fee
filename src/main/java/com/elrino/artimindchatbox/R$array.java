/*
 * Declares no fields, and its private constructor keeps it from being instantiated elsewhere.
 */
package com.elrino.artimindchatbox;

public final class R$array {
  private R$array() {}
}
