/*
 * Supplies ViewModel creation extras when invoked. It uses the given provider if one exists, and
 * otherwise falls back to the activity's default extras.
 */
package com.elrino.artimindchatbox.classes.us.result.premium

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return provider?.invoke() ?: run {
            activity.defaultViewModelCreationExtras
        }
    }
}
