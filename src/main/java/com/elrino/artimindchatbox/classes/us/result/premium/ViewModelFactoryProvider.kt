/*
 * Reads the activity's default ViewModel factory only when invoked, so it can be passed wherever a
 * factory-producing lambda is expected.
 */
package com.elrino.artimindchatbox.classes.us.result.premium

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
