/*
 * Interface whose default method returns a new BaseDraggableModule, the same type the drag
 * provider builds.
 */
package adapter.module

import com.chad.library.adapter.base.BaseQuickAdapter as AdapterBase
import com.chad.library.adapter.base.module.BaseDraggableModule as SwipeModule

interface SwipeModuleProvider {
    fun createSwipeModule(adapter: AdapterBase<*, *>): SwipeModule {
        return SwipeModule(adapter)
    }
}
