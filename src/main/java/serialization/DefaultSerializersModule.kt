/*
 * Holds one shared empty SerializersModule, created once and returned by every getModule call.
 */
package serialization

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

object DefaultSerializersModule {

    private val module: SerializersModule = EmptySerializersModule()

    fun getModule() = module
}
