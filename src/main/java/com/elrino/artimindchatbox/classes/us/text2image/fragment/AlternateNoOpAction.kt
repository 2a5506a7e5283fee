package com.elrino.artimindchatbox.classes.us.text2image.fragment

/**
 * A callable object that does nothing.
 */
internal object AlternateNoOpAction : () -> Unit {
    /**
     * Behaves the same as NoOpAction2: calling it has no effect.
     */
    override fun invoke() {
        // intentionally empty
    }
}
