/*
 * Interface whose default method wraps any quick adapter in a new draggable module on each call.
 */
package adapter.module

import com.chad.library.adapter.base.BaseQuickAdapter as AdapterBase
import com.chad.library.adapter.base.module.BaseDraggableModule as DragModule

interface DragModuleProvider {
    fun createDragModule(adapter: AdapterBase<*, *>): DragModule {
        return DragModule(adapter)
    }
}
