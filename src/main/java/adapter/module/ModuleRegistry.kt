/*
 * Singleton that holds one load-more view, built as a SimpleLoadMoreView when the object first
 * initialises.
 */
package adapter.module

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as DefaultModuleBase
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView as SimpleDefaultModule

object ModuleRegistry {
    private var defaultModule: DefaultModuleBase = SimpleDefaultModule()

    @JvmStatic
    fun getDefaultModule(): DefaultModuleBase {
        return this.defaultModule
    }
}
