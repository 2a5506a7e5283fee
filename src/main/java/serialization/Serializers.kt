/*
 * Hands callers the shared empty module from DefaultSerializersModule as the default.
 */
package serialization

import kotlinx.serialization.modules.SerializersModule

object Serializers {
    fun defaultModule(): SerializersModule {
        return DefaultSerializersModule.getModule()
    }
}
