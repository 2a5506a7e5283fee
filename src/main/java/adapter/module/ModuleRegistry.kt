package adapter.module

import adapter.defaults.DefaultModuleBase
import adapter.defaults.SimpleDefaultModule

object ModuleRegistry {
    /**
     * Private and never reassigned, so every caller gets this same instance.
     */
    private var defaultModule: DefaultModuleBase = SimpleDefaultModule()

    @JvmStatic
    fun getDefaultModule(): DefaultModuleBase {
        return this.defaultModule
    }
}
