package appcontext

import android.content.Context

/**
 * Hands the application context to the cache key generators, which read its resources to tell
 * resource URIs apart by configuration.
 */
class ContextHolder(context: Context) {
    val context: Context = context.applicationContext ?: context
}
