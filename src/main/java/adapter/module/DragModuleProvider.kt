package adapter.module

import adapter.base.AdapterBase

interface DragModuleProvider {
    /**
     * Default builds a new DragModule per call; implementers may override it.
     */
    fun createDragModule(adapter: AdapterBase<*, *>): DragModule {
        return DragModule(adapter)
    }
}
