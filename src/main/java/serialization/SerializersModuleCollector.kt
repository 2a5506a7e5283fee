/*
 * Receives registrations for a module: polymorphic subclasses and defaults keyed by base class,
 * and contextual defaults and providers keyed by class.
 */
package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

interface SerializersModuleCollector {
    fun <Base : Any, Sub : Base> registerPolymorphic(
        baseClass: KClass<Base>,
        actualClass: KClass<Sub>,
        actualSerializer: KSerializer<Sub>
    )

    /**
     * The provider gets the serialized class name, which may be null, and may itself return null.
     */
    fun <Base : Any> registerPolymorphicDefault(
        baseClass: KClass<Base>,
        defaultSerializerProvider: (className: String?) -> DeserializationStrategy<out Base>?
    )

    fun <Base : Any> registerContextualDefault(
        baseClass: KClass<Base>,
        defaultSerializerProvider: (value: Base) -> SerializationStrategy<in Base>?
    )

    fun <T : Any> registerContextualProvider(
        kClass: KClass<T>,
        provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>?
    )

    /**
     * Wraps the fixed serializer in a provider that ignores the type-argument serializers, so
     * implementers need only registerContextualProvider.
     */
    fun <T : Any> registerContextual(kClass: KClass<T>, serializer: KSerializer<T>) =
        registerContextualProvider(kClass) { serializer }
}
