/*
 * Adapts a size-bounded LRU disk store to the Cache interface. Each key is SHA-256 hashed to hex
 * before any lookup or edit, and each entry holds two files: metadata in slot 0 and data in slot
 * 1. Reads are wrapped as CacheSnapshot and edits as CacheEditor. A committed editor yields a new
 * snapshot, and a snapshot can be turned back into an editor.
 */
package cache

import cache.DiskLruCache.LruEditor
import cache.DiskLruCache.LruSnapshot
import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

internal class DiskCache(
    val maxSize: Long,
    val fileSystem: FileSystem,
    override val directory: Path,
    dispatcher: CoroutineDispatcher,
) : Cache {

    // The last two arguments: version 1, two files per entry (metadata and data)
    private val delegate = DiskLruCache(
        directory = directory,
        fileSystem = fileSystem,
        dispatcher = dispatcher,
        maxSize = maxSize,
        1,
        2
    )

    /**
     * A null result from the store propagates, so a missing entry returns null.
     */
    override fun get(key: String): Cache.Snapshot? = delegate.get(hashKey(key))?.let(DiskCache::CacheSnapshot)

    override fun edit(key: String): Cache.Editor? = delegate.edit(hashKey(key))?.let(DiskCache::CacheEditor)

    /**
     * Any key maps to a fixed 64-character hex name, so the caller's string never has to be a
     * valid file name.
     */
    private fun hashKey(key: String) = key.encodeUtf8().sha256().hex()

    private class CacheEditor(
        private val editor: LruEditor,
    ) : Cache.Editor {

        override val metadata: Path get() = editor.file(METADATA_INDEX)

        override val data: Path get() = editor.file(DATA_INDEX)

        // Returns null when the store yields no snapshot after committing.
        override fun commit() = editor.commitAndGet()?.let(DiskCache::CacheSnapshot)

        override fun abort() = editor.abort()
    }

    private class CacheSnapshot(
        private val snapshot: LruSnapshot,
    ) : Cache.Snapshot {

        override val metadata: Path get() = snapshot.file(METADATA_INDEX)

        override val data: Path get() = snapshot.file(DATA_INDEX)

        override fun edit() = snapshot.closeAndEdit()?.let(DiskCache::CacheEditor)

        override fun close() = snapshot.close()
    }

    companion object {
        private const val METADATA_INDEX = 0
        private const val DATA_INDEX = 1
    }
}
