/*
 * Keeps a size-bounded set of entries on disk. Each entry is valueCount files named after its key.
 * get hands out snapshots of committed entries, and edit hands out editors that write temporary
 * files. Commit moves the temporary files into place, records the entry's size and, when the total
 * passes maxSize, starts an eviction pass on the coroutine scope. The key-to-size map is
 * access-ordered, so eviction removes the least recently read or committed entries first. The map
 * and the set of keys being edited are shared by all of these paths and are read and written only
 * inside synchronized methods.
 */
package cache

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okio.FileSystem
import okio.Path

/**
 * A size-bounded cache of entries of valueCount files each ("key.0", "key.1" ... in directory),
 * evicting the least recently used entries once the total passes maxSize (trimmed on dispatcher).
 * Edits write to ".tmp" files that commit moves in place, so readers never see half-written
 * files; one editor at a time per key. The entries are listed from the directory on first use.
 */
class DiskLruCache(
    private val directory: Path,
    private val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
    private val maxSize: Long,
    appVersion: Int,
    private val valueCount: Int,
) {
    /**
     * The third argument turns on access order: each entries[key] lookup moves that key to the
     * end, so iteration starts at the least recently used entry. Values are total sizes in bytes.
     */
    private val entries = LinkedHashMap<String, Long>(0, 0.75f, true)
    /**
     * Keys with an open editor; get hides them and trimToSize skips them.
     */
    private val editing = HashSet<String>()
    /**
     * SupervisorJob keeps one failing trim from cancelling later trims.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private var initialized = false

    @Synchronized
    fun get(key: String): LruSnapshot? {
        initialize()
        // The lookup also counts as an access, which moves the key away from the eviction end.
        if (key in editing || entries[key] == null) return null
        return LruSnapshot(key)
    }

    @Synchronized
    fun edit(key: String): LruEditor? {
        initialize()
        // add returns false when the key already has an editor, so a second edit for the same key
        // gets null.
        if (!editing.add(key)) return null
        fileSystem.createDirectories(directory)
        return LruEditor(key)
    }

    private fun clean(key: String, index: Int) = directory / "$key.$index"

    private fun dirty(key: String, index: Int) = directory / "$key.$index.tmp"

    /**
     * Runs once, on the first get or edit. It deletes leftover .tmp files and rebuilds the sizes
     * from disk. For example, with valueCount 2, the files a.0 and a.1 give key a, while b.0 alone
     * is ignored.
     */
    private fun initialize() {
        if (initialized) return
        initialized = true
        if (!fileSystem.exists(directory)) return
        val names = fileSystem.list(directory).map { it.name }
        names.filter { it.endsWith(".tmp") }.forEach { fileSystem.delete(directory / it) }
        names.filter { it.endsWith(".0") }.map { it.removeSuffix(".0") }
            .filter { key -> (0 until valueCount).all { fileSystem.exists(clean(key, it)) } }
            .forEach { entries[it] = sizeOf(it) }
    }

    /**
     * Sums the sizes of the clean files; a file without metadata counts as 0.
     */
    private fun sizeOf(key: String) =
        (0 until valueCount).sumOf { fileSystem.metadataOrNull(clean(key, it))?.size ?: 0L }

    @Synchronized
    private fun commit(key: String): LruSnapshot? {
        for (i in 0 until valueCount) {
            val tmp = dirty(key, i)
            if (fileSystem.exists(tmp)) {
                fileSystem.atomicMove(tmp, clean(key, i))
            } else if (!fileSystem.exists(clean(key, i))) {
                fileSystem.write(clean(key, i)) {}
            }
        }
        entries[key] = sizeOf(key)
        editing.remove(key)
        // Example: maxSize 100, entries of 60 and 50, total 110, so a trim is launched instead of
        // running inside this lock.
        if (entries.values.sum() > maxSize) scope.launch { trimToSize() }
        // Returns the new snapshot; the lookup also marks the key as most recently used.
        return get(key)
    }

    @Synchronized
    private fun abort(key: String) {
        for (i in 0 until valueCount) fileSystem.delete(dirty(key, i))
        editing.remove(key)
    }

    @Synchronized
    private fun trimToSize() {
        val iterator = entries.entries.iterator()
        var size = entries.values.sum()
        // Walks from the oldest entry and stops once the total is at most maxSize. With 60
        // (oldest) and 50 and maxSize 100, it removes the 60 and keeps the 50. Entries still being
        // edited stay even if they are older.
        while (size > maxSize && iterator.hasNext()) {
            val (key, entrySize) = iterator.next()
            if (key in editing) continue
            for (i in 0 until valueCount) fileSystem.delete(clean(key, i))
            size -= entrySize
            iterator.remove()
        }
    }

    inner class LruSnapshot internal constructor(private val key: String) {
        fun file(index: Int): Path = clean(key, index)

        fun close() {}

        /**
         * Returns null when another editor already holds the key.
         */
        fun closeAndEdit(): LruEditor? {
            close()
            return edit(key)
        }
    }

    inner class LruEditor internal constructor(private val key: String) {
        fun file(index: Int): Path = dirty(key, index)

        fun commitAndGet(): LruSnapshot? = commit(key)

        /**
         * Resolves to the outer abort(key), which deletes the .tmp files and frees the key for
         * another edit.
         */
        fun abort() = abort(key)
    }
}
