/*
 * Returns the activity's ViewModelStore on each call, for use as a store-producing lambda.
 */
package com.elrino.artimindchatbox.classes.us.result.premium

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
