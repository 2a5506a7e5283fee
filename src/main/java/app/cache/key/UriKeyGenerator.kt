/*
 * Builds cache keys from URIs; Android resource URIs get the current configuration string
 * appended, so their keys differ whenever that configuration string differs.
 */
package app.cache.key

import android.content.ContentResolver
import android.net.Uri
import appcontext.ContextHolder
import util.ConfigurationUtils

class UriKeyGenerator : KeyGenerator<Uri> {

    override fun generateKey(value: Uri, contextHolder: ContextHolder): String {
        // Any other scheme uses the URI text alone.
        return if (value.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val appContext = contextHolder.context
            "$value-${ConfigurationUtils.fromConfiguration(appContext.resources.configuration)}"
        } else {
            value.toString()
        }
    }

}
