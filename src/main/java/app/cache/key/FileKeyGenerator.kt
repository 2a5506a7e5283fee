/*
 * Builds a cache key from a file's path, optionally followed by its last-modified time.
 */
package app.cache.key

import java.io.File
import appcontext.ContextHolder

/**
 * 根据 File 信息生成 key
 */
class FileKeyGenerator(private val useModifiedTime: Boolean) : KeyGenerator<File> {

    override fun generateKey(value: File, contextHolder: ContextHolder): String {
        // With modified time on, editing the file changes the key; a missing file yields a 0
        // timestamp.
        return if (useModifiedTime) {
            "${value.path}:${value.lastModified()}"
        } else {
            value.path
        }
    }

}
