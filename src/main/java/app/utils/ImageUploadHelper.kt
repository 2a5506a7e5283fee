/*
 * Prepares an image for multipart upload and checks connectivity. createImagePart shrinks the
 * image at path with BitmapUtils.reduceSizeForAi, copies the result into the cache through
 * copyUriToCache, and wraps that copy as a form field named "file".
 */
package app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

object ImageUploadHelper {

    fun createImagePart(context: Context, path: String): MultipartBody.Part {
        val sizeAndFilePath = BitmapUtils.reduceSizeForAi(context, path, 0f)
        val uri = Uri.fromFile(File(sizeAndFilePath.first))
        // With timeDate false the cache copy always gets the same name, so each call overwrites
        // the previous copy.
        val file = copyUriToCache(context, uri, false)
        return MultipartBody.Part.createFormData(
            "file",
            file.absolutePath.substring(file.absolutePath.lastIndexOf("/") + 1, file.absolutePath.length),
            RequestBody.create("image/*".toMediaTypeOrNull(), file)
        )
    }

    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }


}
