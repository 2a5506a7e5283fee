package app.alledor.repository

import android.net.Uri
import androidx.annotation.WorkerThread
import java.io.File

interface ImageFileStorage {
    fun getImageDir(): File
    fun getTempDir(): File
    fun clearFile(filePath: String)

    /**
     * Must be called off the main thread. Returns the Uri of the saved image, or null when saving failed.
     */
    @WorkerThread
    suspend fun saveImage(bitmap: String, isPreview: Boolean): Uri?
}
