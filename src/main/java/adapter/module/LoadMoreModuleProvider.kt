package adapter.module

import adapter.base.AdapterBase

interface LoadMoreModuleProvider {
    /**
     * Default builds a new LoadMoreModule per call; implementers may override it.
     */
    fun createLoadMoreModule(adapter: AdapterBase<*, *>): LoadMoreModule {
        return LoadMoreModule(adapter)
    }
}
