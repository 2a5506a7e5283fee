package app.di

/**
 * Build-time switches that the app reads in place of a generated BuildConfig. This is a release
 * build: debug is off, so the stored service key, the normal splash delay and the release logging
 * levels are used.
 */
object AppBuildFlags {
    const val build_debug: Boolean = false
}
