package storage

import android.content.Context

/**
 * The app's storage access, made from a context. UsGenerateResultViewModel makes one when the config holder
 * has a context.
 */
class StorageHelper(private val context: Context)
