/*
 * Wraps how a contextual serializer is obtained. SingleProvider returns one fixed serializer
 * whatever type arguments arrive, while FactoryProvider builds one from them. Only SingleProvider
 * defines equality, by its serializer; FactoryProvider compares by identity.
 */
package serialization

import kotlinx.serialization.KSerializer

internal sealed class ContextualProvider {
    abstract fun provide(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>?

    class SingleProvider(val serializer: KSerializer<*>) : ContextualProvider() {
        override fun provide(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> = serializer

        override fun equals(other: Any?): Boolean = other is SingleProvider && other.serializer == serializer
        override fun hashCode(): Int = serializer.hashCode()
    }

    class FactoryProvider(val factory: (List<KSerializer<*>>) -> KSerializer<*>) : ContextualProvider() {
        override fun provide(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> = factory(typeArgumentsSerializers)
    }
}
