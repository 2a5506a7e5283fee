package cache

import okio.Path

/**
 * A disk cache whose entries are each a metadata file and a data file.
 */
interface Cache {
    val directory: Path

    fun get(key: String): Snapshot?

    fun edit(key: String): Editor?

    /** A readable entry; edit closes it and opens its editor. */
    interface Snapshot {
        val metadata: Path
        val data: Path
        fun edit(): Editor?
        fun close()
    }

    /** An entry being written; commit makes it readable and returns it. */
    interface Editor {
        val metadata: Path
        val data: Path
        fun commit(): Snapshot?
        fun abort()
    }
}
