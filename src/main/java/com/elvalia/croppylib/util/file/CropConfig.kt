package com.elvalia.croppylib.util.file

/**
 * Where crops are written: a folder of the app's cache and the file type.
 */
class CropConfig private constructor() {
    val directoryName = "crop"
    val extension = "png"

    companion object {
        private val instance = CropConfig()

        fun getInstance(): CropConfig = instance
    }
}
