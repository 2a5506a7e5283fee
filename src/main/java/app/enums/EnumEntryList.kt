/*
 * Presents an array of enum constants as a read-only list whose lookups check only the slot at a
 * constant's ordinal, and which serializes as EnumEntriesSerialized.
 */
package app.enums

import java.io.Serializable

internal class EnumEntryList<T : Enum<T>>(private val entries: Array<out T>) : AbstractList<T>(),
    EnumEntries<T>, Serializable {

    private fun writeReplace(): Any = EnumEntriesSerialized(entries)

    // an entry is contained only if it sits at its own ordinal
    override fun contains(element: T): Boolean {
        return entries.getOrNull(element.ordinal) == element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override val size: Int get() = entries.size

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // Example: with 3 entries and an element of ordinal 5, getOrNull gives null, so the result
        // is -1.
        return if (entries.getOrNull(ordinal) != element) -1 else ordinal
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
