/*
 * Replaces an entries list during serialization, keeping only the enum class; readResolve rebuilds
 * the list from that class's constants.
 */
package app.enums

import java.io.Serializable

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<out E>) : Serializable {

    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any = enumEntries(enumClass.enumConstants)

    private companion object {
        private const val serialVersionUID: Long = 0
    }
}
