/*
 * Supplies the ViewModelProvider.Factory to use. It prefers the default factory of the lazily
 * resolved activity owner, if that owner has one, and otherwise falls back to the fragment's own
 * default factory.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val activityViewModelStoreOwnerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the Lazy owner to resolve if nothing resolved it earlier.
        val activityViewModelStoreOwner = activityViewModelStoreOwnerDelegate.value
        return (activityViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
