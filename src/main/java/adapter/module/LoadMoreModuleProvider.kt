/*
 * Interface whose default method builds a fresh LoadMoreModule around the given adapter.
 */
package adapter.module

import com.chad.library.adapter.base.BaseQuickAdapter as AdapterBase

interface LoadMoreModuleProvider {
    fun createLoadMoreModule(adapter: AdapterBase<*, *>): LoadMoreModule {
        return LoadMoreModule(adapter)
    }
}
