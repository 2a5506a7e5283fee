package com.elvalia.croppylib.util.file

import android.content.Context
import java.io.File

object CropFileProvider {
    /** A new, empty file in the crop folder of the app's cache, named by the time. */
    fun createCropFile(config: CropConfig, context: Context): File {
        val directory = File(context.cacheDir, config.directoryName)
        directory.mkdirs()
        return File(directory, "crop_${System.currentTimeMillis()}.${config.extension}")
    }
}
