package media

import android.content.Context

/**
 * The media helper that a result screen's view model keeps for the application context it was
 * built with.
 */
class MediaHelper(private val context: Context)
