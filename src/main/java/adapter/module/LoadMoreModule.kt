/*
 * Load-more helper that keeps its adapter and a load position that starts at 1.
 */
package adapter.module

import com.chad.library.adapter.base.BaseQuickAdapter as AdapterBase

open class LoadMoreModule(private val adapter: AdapterBase<*, *>) {
    private var loadPosition: Int = 1

    fun setLoadPosition(position: Int) {
        // Does nothing.
    }
}
