/*
 * A function object for places that need a () -> Unit but where nothing should happen.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

internal object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
