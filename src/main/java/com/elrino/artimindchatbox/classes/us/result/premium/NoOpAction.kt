/*
 * Shared callback that does nothing, for places where an action is optional.
 */
package com.elrino.artimindchatbox.classes.us.result.premium

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
