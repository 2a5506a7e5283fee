/*
 * Builds any requested view model by reflection, passing the shared SplitInstallManager to its
 * constructor.
 */
package com.elrino.artimindchatbox.dynamicfeature

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.splitinstall.SplitInstallManager

@Keep
class InstallViewModelProviderFactory(private val manager: SplitInstallManager) :
    ViewModelProvider.Factory {
    /**
     * Throws if modelClass has no public constructor taking exactly one SplitInstallManager.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(SplitInstallManager::class.java).newInstance(manager)
    }
}
