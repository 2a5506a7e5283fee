package adapter.module

import adapter.base.AdapterBase

/**
 * One instance per adapter, created by LoadMoreModuleProvider.
 */
open class LoadMoreModule(private val adapter: AdapterBase<*, *>) {
    private var loadPosition: Int = 1

    fun setLoadPosition(position: Int) {
        // Does nothing.
    }
}
