/*
 * Loads an image into a bitmap no larger than the screen width, asks a remote service to split it
 * into objects, and then sends a mask of the chosen objects to get back an image with them
 * removed. getExtra decodes the incoming path into resultBitmap, and requestDetectObject fills
 * detectedObjects and selectedObjects. requestRemoveObject matches the chosen shapes to
 * selectedObjects by identifier, builds the mask and stores the returned file in outputFile.
 * Progress and failures are posted from IO coroutines as status strings on detectStatus and
 * removeStatus. savePhoto exports outputFile when it exists and otherwise resultPath.
 */
package com.elrino.artimindchatbox.classes.main.remove_obj.ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.initializer
import app.bitmap.BitmapScaler
import app.bitmap.BitmapUtil
import app.ads.reward.CacheFiles
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import either.Either
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.ai.network.ApiClient
import app.ai.network.ApiServiceAIRepo
import app.lanrivel.MaskProcessor
import shape.BitmapShape
import shape.PathShape
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as ImageTransformation
import app.utils.ImageUploadHelper

class RemoveObjectViewModel(
    private val serviceRepo: ApiServiceAIRepo,
    private val objRepo: MaskProcessor,

    ) : ViewModel() {
    var previewBitmap : Bitmap? = null

    /**
     * Set to the intent path by getExtra, then replaced by the path of the scaled cached copy
     * whenever scaleAndCacheBitmap has to shrink the image; savePhoto falls back to it.
     */
    var resultPath: String? = null
        private set
    val resultBitmap = MutableLiveData<Bitmap?>()

    /**
     * Cropped bitmaps shown to the user; each entry is paired with the PathShape in
     * selectedObjects that has the same identifier.
     */
    val detectedObjects = ArrayList<BitmapShape>()
    val selectedObjects = ArrayList<PathShape>()
    val detectStatus = MutableLiveData<String?>()
    val removeStatus = MutableLiveData<String?>()
    /**
     * Set only when a removal succeeds; savePhoto prefers it over resultPath.
     */
    var outputFile: File? = null
        private set
    var processing = false
        private set

    /**
     * Both the disk and memory caches are skipped so the source is decoded fresh. A failed load
     * resumes with IllegalStateException, which getExtra catches; onLoadCleared is empty, so a
     * cleared load never resumes the coroutine.
     */
    suspend fun decodeBitmap(context: Context, path: String?): Bitmap = suspendCoroutine { cont ->
        Glide.with(context).asBitmap().load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(object : CustomTarget<Bitmap?>() {

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                cont.resumeWithException(IllegalStateException("Image could not be loaded"))
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                val bitmap = scaleAndCacheBitmap(context, resource)
                cont.resume(bitmap)
            }
        })
    }

    /**
     * The screen width in pixels bounds both sides. For a 1080-pixel-wide screen, a 4000x3000
     * image (ratio 1.33) becomes 1080x810, and a 3000x4000 image (ratio 0.75) becomes 810x1080.
     */
    private fun scaleAndCacheBitmap(context: Context, bitmap: Bitmap): Bitmap {
        var bitmap = bitmap
        val ratio = bitmap.width.toFloat() / bitmap.height.toFloat()
        val windowSize = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        // Images already within the bound are returned as they are, and resultPath is left
        // untouched.
        if (bitmap.width > windowSize || bitmap.height > windowSize) {
            bitmap = if (ratio > 1) {
                // Landscape
                BitmapScaler.scaleBitmap(bitmap, windowSize, windowSize / ratio)
            } else {
                BitmapScaler.scaleBitmap(bitmap, windowSize * ratio, windowSize)
            }
            val cachedImage = CacheFiles.saveImageToFolder(
                bitmap, context, System.currentTimeMillis().toString(), "object_removal"
            )
            // If saving returns null, resultPath becomes null even though a scaled bitmap is still
            // returned.
            resultPath = cachedImage?.absolutePath
        }
        return bitmap
    }

    /**
     * Produces a 200-pixel thumbnail with rounded corners. A failed load resumes with null instead
     * of throwing.
     */
    suspend fun loadBitmap(context: Context, path: String?): Bitmap? = suspendCoroutine { cont ->
        Glide.with(context)
            .asBitmap()
            .override(200)
            .transform(ImageTransformation(15))
            .load(path)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    cont.resume(null)
                }

                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap?>?
                ) {
                    cont.resume(resource)
                }
            })
    }

    /**
     * Empties the object_removal folder, where scaled copies and the removal service's cache
     * folder live. A missing folder gives a null listing, so nothing is deleted.
     */
    fun clearCacheFiles(context: Context) {
        val files = CacheFiles.getFolderDir(context, "object_removal").listFiles()
        files?.forEach { file ->
            try {
                file.delete() // Hoặc sử dụng deleteRecursively() nếu là thư mục
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }

    fun getExtra(context: Context, intent: Intent) {
        // A missing extra becomes an empty string, which is then passed to decodeBitmap.
        val path = intent.getStringExtra("REMOVE_OBJ_PATH_IMAGE_KEY") ?: ""
        resultPath = path
        viewModelScope.launch(Dispatchers.IO) {
            val bmOutput = async {
                try {
                    decodeBitmap(context, path)
                } catch (e: IllegalStateException) {
                    null
                }
            }
            // When decoding fails, nothing is posted and resultBitmap keeps its previous value.
            resultBitmap.postValue(bmOutput.await() ?: return@launch)
        }
    }

    override fun onCleared() {
        super.onCleared()
        resultBitmap.value?.recycle()
        detectedObjects.forEach { it.bitmap?.recycle() }
    }

    companion object {
        val factory: ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().apply {
            initializer {
                RemoveObjectViewModel(
                    serviceRepo = ApiServiceAIRepo(ApiClient.apiService),
                    objRepo = MaskProcessor()
                )
            }
        }.build()
    }

    /**
     * Each given shape is mapped to its PathShape by identifier. Shapes with no match map to null,
     * so only real matches are removed from selectedObjects.
     */
    fun unselectObjects(objectSelected: List<BitmapShape>) {
        val selectedObjects =
            objectSelected.map { shape -> selectedObjects.find { shape.identifier == it.identifier } }
        this.selectedObjects.removeAll(selectedObjects.toSet())
    }

    fun requestDetectObject(path: String?) {
        // The loading status is posted before validation, so an empty path shows loading and then
        // failure.
        detectStatus.postValue("DETECT_OBJECT_LOADING")
        if (path.isNullOrEmpty()) {
            detectStatus.postValue("DETECT_OBJECT_FAIL")
            return
        }
        var inputFile = File(path)
        viewModelScope.launch(Dispatchers.IO) {
            val result = serviceRepo.getSegmentObject(inputFile)
            if (result.isLeft()) {
                // The second value of the Left pair is an error code; 1000 is reported as an
                // internet failure and anything else as a general failure.
                val error = (result as Either.Left).value.second.toInt()
                if (error == 1000) {
                    detectStatus.postValue("DETECT_OBJECT_FAIL_BY_INTERNET")
                } else {
                    detectStatus.postValue("DETECT_OBJECT_FAIL")
                }
            }
            if (result.isRight()) {
                val segments = (result as Either.Right).value
                // convertSegments returns the displayable BitmapShapes first and their PathShapes
                // second. Both lists are replaced rather than appended to.
                val pair = objRepo.convertSegments(segments)
                var detected = pair.first
                val selected = pair.second
                selectedObjects.clear()
                selectedObjects.addAll(selected)
                detectedObjects.clear()
                // Cropping happens only if getExtra's posted bitmap has already arrived; otherwise
                // the uncropped shapes are stored.
                if (resultBitmap.value != null) {
                    detected = objRepo.cropBitmaps(detected, resultBitmap.value!!)
                }
                detectedObjects.addAll(detected)
                detectStatus.postValue("DETECT_OBJECT_SUCCESS")
            }
        }
    }

    /**
     * Create a mask file from the selected objects then remove them by using [serviceRepo]
     *
     * Need to make sure both [uri] and [background] are not null
     */
    fun requestRemoveObject(uri: String?, background: Bitmap?, context: Context, objectSelected: List<BitmapShape>?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Connectivity is checked first, so having no network reports an internet failure even
            // when the arguments are also invalid. The loading status is posted only after every
            // check has passed.
            if (!ImageUploadHelper.isNetworkConnected(context)) {
                removeStatus.postValue("REMOVE_OBJECT_FAIL_BY_INTERNET")
                return@launch
            }
            if (uri == null || background == null) {
                removeStatus.postValue("REMOVE_OBJECT_FAIL")
                return@launch
            }
            if (objectSelected.isNullOrEmpty()) {
                removeStatus.postValue("REMOVE_OBJECT_FAIL")
                return@launch
            }
            removeStatus.postValue("REMOVE_OBJECT_LOADING")
            // The mask is sized to the background bitmap so that it lines up pixel for pixel with
            // the image sent to the service.
            val maskFile = requestRemoval(background.width, background.height, context, objectSelected)
            if (maskFile == null) {
                removeStatus.postValue("REMOVE_OBJECT_FAIL")
                return@launch
            }
            val cacheFolder = CacheFiles.getFolderDir(context, "object_removal")
            val inputFile = File(uri)
            val bgSize = Size(background.width, background.height)
            // The service writes its output into the object_removal cache folder, which
            // clearCacheFiles later empties.
            val result = serviceRepo.removeObject(cacheFolder, inputFile, maskFile, bgSize)

            if (result.isLeft()) {
                val error = (result as Either.Left).value.second.toInt()
                if (error == 1000) {
                    removeStatus.postValue("REMOVE_OBJECT_FAIL_BY_INTERNET")
                } else {
                    removeStatus.postValue("REMOVE_OBJECT_FAIL")
                }
            }
            if (result.isRight()) {
                outputFile = (result as Either.Right).value
                processing = false
                removeStatus.postValue("REMOVE_OBJECT_SUCCESS")
            }
        }
    }

    /**
     * Chosen shapes with no PathShape of the same identifier are silently dropped, so the mask may
     * end up covering fewer objects than were chosen.
     */
    private suspend fun requestRemoval(
        width: Int, height: Int, context: Context, objectSelected: List<BitmapShape>
    ): File? {
        val selected = ArrayList<PathShape>()
        objectSelected.forEach { pathShape ->
            val find = selectedObjects.find { it.identifier == pathShape.identifier }
            if (find != null) selected.add(find)
        }
        return objRepo.createMaskFile(width, height, context, selected)
    }

    fun savePhoto(
        context: Context, quality: Int, isWatermark: Boolean = false, onSuccess: (Uri) -> Unit, initAds: Boolean
    ) {
        processing = true
        // outputFile takes priority over resultPath; with neither set, nothing is saved.
        val path = outputFile?.path ?: resultPath ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // onSuccess is called only when the download reports success and gives a non-null Uri;
            // failures are not passed back to the caller.
            BitmapUtil.download(context, path, 1024, isWatermark, quality, { success, uri ->
                if (success && uri != null) {
                    onSuccess(uri)
                }
            }, initAds)
        }
    }
}
