package util.collections

/**
 * Abstract base class for an entry set of a [Map].
 */
abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    /**
     * Final, so subclasses implement only containsEntry, which accepts any Map.Entry.
     */
    final override fun contains(element: E): Boolean = containsEntry(element)

    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean
    abstract override fun remove(element: E): Boolean

}
