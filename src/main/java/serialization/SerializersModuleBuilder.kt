/*
 * Declares the lookups a module answers: including a collector, and finding a contextual
 * serializer, a polymorphic deserializer by serialized name, or a serializer for a runtime value.
 * Each lookup returns null when nothing matches.
 */
package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

sealed class SerializersModuleBuilder {
    abstract fun include(module: SerializersModuleCollector)

    /**
     * The empty default suits classes without type arguments.
     */
    abstract fun <T : Any> getContextual(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>> = emptyList()): KSerializer<T>?

    abstract fun <T : Any> getPolymorphic(baseClass: KClass<in T>, serializedClassName: String?): DeserializationStrategy<out T>?

    abstract fun <T : Any> contextualValue(kClass: KClass<in T>, value: T): SerializationStrategy<T>?
}
