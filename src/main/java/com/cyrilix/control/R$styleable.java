/*
 * Holds one styleable array that contains a single attribute id.
 */
package com.cyrilix.control;

public final class R$styleable {
    public static int[] styleableArrayA = {0x7f0402ae};

    private R$styleable() {
    }
}
