/*
 * Contract for turning a value into a string cache key, with a context holder available.
 */
package app.cache.key

import appcontext.ContextHolder

interface KeyGenerator<T> {
    fun generateKey(value: T, contextHolder: ContextHolder): String
}
