package util

import android.content.res.Configuration

object ConfigurationUtils {
    /** A key of everything resources resolve by (locale, density, night mode, orientation ...). */
    fun fromConfiguration(configuration: Configuration): String = configuration.toString()
}
