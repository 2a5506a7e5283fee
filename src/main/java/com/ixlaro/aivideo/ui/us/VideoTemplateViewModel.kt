/*
 * Holds the state for a screen that fills video template projects with a generated photo and its
 * cropped original, and publishes the results through LiveData. Activity extras set the aspect
 * ratio and the image paths, and Glide loads the cropped bitmap in the background; loadHistory
 * picks the selected generated model from a list. updateDataTemplate decodes the display image,
 * crops it to the ratio and caches both bitmaps under names tagged with the ratio. It then stamps
 * them into every project item and resolves the first audio path before posting the project.
 * download saves an image into the public Pictures collection and reports the result through a
 * callback.
 */
package com.ixlaro.aivideo.ui.us

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.annotation.DrawableRes
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ads.reward.CacheFiles
import app.media.AudioDownloadRepo
import app.media.TrackListLoader
import app.player.AspectRatio
import com.elrino.artimindchatbox.data.model.PhotoGeneratedModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.BitmapUtils
import media.VideoFileUtils
import network.ApiClient
import template.Template
import template.TemplateProject

/**
 * Instances come from the companion factory, which builds both repositories.
 */
class VideoTemplateViewModel(
    private val apiRepo: AudioDownloadRepo,
    private val dataRepo: TrackListLoader,
) : ViewModel() {

    /**
     * Only the file name of this path is used, to name the cached copy of the cropped bitmap;
     * updateDataTemplate stops early while it is null.
     */
    private var originPath: String? = null
    var aiPath: String? = null
        private set
    var selectedIndex: Int = 0
        private set
    /**
     * When non-null, its imagePath takes precedence over aiPath in updateDataTemplate.
     */
    var selectedModel: PhotoGeneratedModel? = null
    /**
     * Set only by the Glide callback in readExtras, so it stays null until that load finishes;
     * updateDataTemplate and selectHistory both return early while it is null.
     */
    private var croppedBitmap: Bitmap? = null

    /**
     * Kept so onCleared can cancel them and each coroutine can cancel itself after posting.
     */
    private var listTemplateJob: Job? = null
    private var updateTemplateJob: Job? = null

    /**
     * Used both to crop decoded images and to tag cache file names, so the same picture at two
     * ratios gets two separate cache files.
     */
    var ratio: AspectRatio = AspectRatio.RATIO_1_1
        private set
    var isSelected: Boolean = false

    val templatesLiveData  = MutableLiveData<ArrayList<Template>>()
    val projectLiveData      = MutableLiveData<TemplateProject>()
    val generatedLiveData = MutableLiveData<ArrayList<PhotoGeneratedModel>>()

    /**
     * A missing ratio extra gives 1:1. The Glide load is asynchronous, so croppedBitmap may still
     * be unset when this returns, and a missing cropped path keeps any earlier bitmap.
     */
    private fun readExtras(activity: Activity) {
        ratio = activity.intent.getStringExtra("RATIO_VIDEO_EXTRA")
            ?.let(::parseRatio) ?: AspectRatio.RATIO_1_1

        originPath = activity.intent.getStringExtra("ORIGIN_PATH_EXTRA")
        aiPath = activity.intent.getStringExtra("AI_PATH_EXTRA")

        val croppedPath = activity.intent.getStringExtra("ORIGIN_CROPPED_PATH_EXTRA")
        if (croppedPath != null) {
            Glide.with(activity.baseContext)
                .asBitmap()
                .load(croppedPath)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        croppedBitmap = resource
                    }
                })
        }
    }

    /**
     * Reuses a cached file when VideoFileUtils reports one under this name, instead of encoding
     * again. For example, "photo_4_5" resolves to "<cacheDir>/photo_4_5.jpg". Returns null when
     * saving fails.
     */
    private fun imagePathFor(context: Context, bitmap: Bitmap, name: String): String? =
        if (VideoFileUtils.fileExists(context, name))
            "${VideoFileUtils.getVideoCacheDir(context)}/$name.jpg"
        else
            VideoFileUtils.saveBitmap(context, bitmap, name)?.absolutePath

    private fun decodeBitmapOf(path: String): Bitmap? =
        BitmapUtils.decodeFile(path)?.let { BitmapUtils.cropToRatio(it, ratio) }

    /**
     * For "/a/b/clip.v2.mp3" this gives "clip.v2". A name without a dot is returned whole after
     * the last slash.
     */
    private fun getFileName(path: String) = path.substringAfterLast("/").substringBeforeLast(".")

    /** Parses a ratio extra such as "4:5"; unknown values fall back to 1:1.  */
    private fun parseRatio(value: String): AspectRatio {
        // Matching is exact, so a plain "16:9" falls through to 1:1; only "H, 16:9" maps to
        // RATIO_16_9.
        return when (value) {
            "9:16" -> AspectRatio.RATIO_9_16
            "4:5" -> AspectRatio.RATIO_4_5
            "2:3" -> AspectRatio.RATIO_2_3
            "H, 16:9" -> AspectRatio.RATIO_16_9
            else -> AspectRatio.RATIO_1_1
        }
    }

    private suspend fun fetchAudio(
        context: Context,
        audioPath: String,
        onResponse: (String) -> Unit,
        onFailure: (String) -> Unit,
    ) {
        // Drops everything up to and including the first slash, so "audio/song.mp3" is requested
        // as "song.mp3". A path without a slash is passed unchanged.
        apiRepo.downloadAudio(audioPath.substringAfter("/"), context, onResponse, onFailure)
    }

    private suspend fun invokeLoadAudio(
        context: Context,
        audioPath: String,
        onResponse: (String) -> Unit,
        onFailure: (String) -> Unit,
    ) {
        // The cache is checked by bare file name. A hit reports the .mp3 path in the audio cache
        // directory at once, with no network call.
        val fileName = getFileName(audioPath)
        if (CacheFiles.hasAudioFile(context, fileName)) {
            onResponse("${CacheFiles.getAudioCacheDir(context)}/${fileName}.mp3")
        } else {
            fetchAudio(context, audioPath, onResponse, onFailure)
        }
    }

    fun loadHistory(intent: Intent) {
        // API 33 and later use the typed overload; older versions fall back to the deprecated one.
        @Suppress("DEPRECATION") val parcelableList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(
                    "HISTORY_GENERATED_EXTRA",
                    PhotoGeneratedModel::class.java
                )
            } else intent.getParcelableArrayListExtra<PhotoGeneratedModel>("HISTORY_GENERATED_EXTRA")
        @Suppress("DEPRECATION") val parcelableSelected =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "HISTORY_SELECTED_EXTRA",
                    PhotoGeneratedModel::class.java
                )
            } else intent.getParcelableExtra<PhotoGeneratedModel>("HISTORY_SELECTED_EXTRA")

        // Defaults to 0 when either extra is missing. Otherwise the match relies on
        // PhotoGeneratedModel equality.
        val selectedIndex =
            if (parcelableList == null || parcelableSelected == null) 0
            else parcelableList.indexOf(parcelableSelected)

        this.selectedIndex = selectedIndex

        // A missing list leaves generatedLiveData and selectedModel unchanged. An empty list is
        // still posted.
        parcelableList?.let {
            generatedLiveData.postValue(it)
            if (it.isNotEmpty()) {
                selectedModel = it[selectedIndex]
            }
        }
    }

    /**
     * Extras are read before the history, so the ratio and paths are set before any model is
     * selected.
     */
    fun loadFromActivity(activity: Activity) {
        readExtras(activity)
        loadHistory(activity.intent)
    }

    /**
     * Re-reads the ratio, the paths and the cropped bitmap, but keeps the selected history model
     * and index.
     */
    fun refreshExtras(activity: Activity) {
        readExtras(activity)
    }

    fun updateDataTemplate(context: Context, updatedProject: TemplateProject) {
        updateTemplateJob = viewModelScope.launch(Dispatchers.Default) {
            // A selected model supplies its imagePath, or "" when that is null; otherwise aiPath,
            // or "".
            val displayPath = if (selectedModel != null) selectedModel?.imagePath ?: "" else aiPath ?: ""
            val cachePath   = originPath ?: return@launch

            // Each missing input ends the job quietly without posting, so observers see no update.
            if (displayPath.isEmpty()) return@launch

            val freshBitmap = decodeBitmapOf(displayPath) ?: return@launch
            var cropped = croppedBitmap ?: return@launch

            // The cropped bitmap is scaled to match the fresh image, so both cached images share
            // the width and height written into the items below.
            if (cropped.width != freshBitmap.width || cropped.height != freshBitmap.height) {
                cropped = BitmapUtils.scaleBitmap(cropped, freshBitmap.width.toFloat(), freshBitmap.height.toFloat())
                croppedBitmap = cropped
            }

            // With a 4 by 5 ratio and an origin of "/x/face.png", cacheName becomes "face_4_5".
            val ratioTag = "_${ratio.width}_${ratio.height}"
            val cacheName   = getFileName(cachePath)  + ratioTag
            val displayName = getFileName(displayPath) + ratioTag

            val cachedImagePath   = imagePathFor(context, cropped,     cacheName)
            val displayImagePath  = imagePathFor(context, freshBitmap, displayName)

            updatedProject.items.forEach {
                // Image items get the display image and all other items get the cropped original;
                // a failed save becomes "".
                it.setImagePath(if (it.isImage) displayImagePath ?: "" else cachedImagePath ?: "")
                it.setWidth(freshBitmap.getWidth())
                it.setHeight(freshBitmap.getHeight())
            }


            // Only the first origin path is resolved. It becomes the local audio file on success
            // or "" on failure, and the project is posted in both cases before the job cancels
            // itself.
            if (updatedProject.originPaths.isNotEmpty()) {
                invokeLoadAudio(
                    context, updatedProject.originPaths[0].path,
                    onResponse = { audioPath ->
                        updatedProject.originPaths[0].setPath(audioPath)
                        projectLiveData.postValue(updatedProject)
                        updateTemplateJob?.cancel()
                    },
                    onFailure = { failUrl ->
                        updatedProject.originPaths[0].setPath("")
                        projectLiveData.postValue(updatedProject)
                        updateTemplateJob?.cancel()
                    }
                )
            } else {
                projectLiveData.postValue(updatedProject)
                updateTemplateJob?.cancel()
            }
        }
    }

    /** Re-stamp all image items with the given history model.  */
    fun selectHistory(context: Context, historyGenModel: PhotoGeneratedModel) {
        selectedModel = historyGenModel
        // selectedModel is stored even when this returns early. The decode below is not cropped to
        // the ratio and the cache name carries no ratio tag, unlike updateDataTemplate.
        if (croppedBitmap == null) return

        val bitmap = BitmapUtils.decodeFile(historyGenModel.imagePath) ?: return

        val imagePath = imagePathFor(context, bitmap, getFileName(historyGenModel.imagePath))
        // Edits the items of every loaded template and then re-posts the current project value so
        // its observers are notified.
        templatesLiveData.value?.forEach { tpl ->
            tpl.project.items.forEach {
                if (it.isImage && imagePath != null) it.setImagePath(imagePath)
            }
        }
        projectLiveData.postValue(projectLiveData.value)
    }

    suspend fun download(
        context: Context,
        imagePath: String,
        boxId: Int,
        isAddWatermark: Boolean,
        @DrawableRes drawableWatermark: Int,
        onComVback: (Boolean, Uri?) -> Unit,
        isSmallImage: Boolean
    ) {
        // The display name is the file's own name plus a millisecond timestamp, so
        // "/data/files/pic.png" becomes "pic.png_<millis>".
        val suffix = imagePath.substring(imagePath.lastIndexOf("/") + 1) + "_" + System.currentTimeMillis();
        // Everything after the last dot, used only for the MIME type lookup.
        val extension = imagePath.substring(imagePath.lastIndexOf(".") + 1)
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val relativePath = Environment.DIRECTORY_PICTURES

        var bmpInput: InputStream? = null
        var bmpOutput: OutputStream? = null

        try {
            bmpInput = withContext(Dispatchers.IO) { FileInputStream(imagePath) }
            var uri: Uri?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, suffix)
                    put(
                        MediaStore.Images.Media.MIME_TYPE,
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    )
                    put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                }
                val resolver = context.contentResolver
                uri = resolver.insert(collection, values)
                if (uri == null) {
                    onComVback(false, null)
                    return
                }
                bmpOutput = resolver.openOutputStream(uri)
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(relativePath).absolutePath
                val file = File(dir, suffix)
                bmpOutput = withContext(Dispatchers.IO) { FileOutputStream(file) }
                uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider", file
                )
            }
            if (bmpOutput == null) {
                onComVback(false, null)
                return
            }

            // A failed decode reports false inside this block and returns false, so the success
            // callback below is not called as well.
            val ok = withContext(Dispatchers.IO) {
                val bmp = BitmapUtils.decodeFile(imagePath)
                if (bmp == null) {
                    onComVback(false, null)
                    return@withContext false
                }
                val finalBmp = if (isAddWatermark) BitmapUtils.addWatermark(
                    bmp,
                    context,
                    drawableWatermark
                ) else bmp
                finalBmp.compress(Bitmap.CompressFormat.PNG, if (isSmallImage) 80 else 100, bmpOutput!!)
                bmpOutput?.flush()
                bmpOutput?.close()
                true
            }
            if (ok) onComVback(true, uri)
        } catch (e: Exception) {
            // Any exception, including a failed stream open, reports false with no URI.
            onComVback(false, null)
        } finally {
            // The finally block also runs on the early returns, so the streams are closed on
            // every path.
            withContext(Dispatchers.IO) {
                bmpInput?.close()
                bmpOutput?.close()
            }
        }
    }


    fun downloadPhoto(
        context: Context,
        path: String,
        boxId: Int,
        isAddWatermark: Boolean,
        success: (Boolean, Uri?) -> Unit,
        @DrawableRes drawableWatermark: Int,
        isSmallImage: Boolean
    ) {
        // Runs on viewModelScope's default Main dispatcher; the file work switches to IO inside
        // download, and clearing the ViewModel cancels it.
        viewModelScope.launch {
            download(context, path, boxId, isAddWatermark, drawableWatermark, success, isSmallImage)
        }
    }

    override fun onCleared() {
        super.onCleared()
        listTemplateJob?.cancel()
        updateTemplateJob?.cancel()
    }

    fun getListTemplate(context: Context) {
        // An empty result posts nothing; after posting a non-empty list the job cancels itself.
        listTemplateJob = viewModelScope.launch(Dispatchers.Main) {
            val result: ArrayList<Template> = dataRepo.loadTracks(context)
            if (result.isNotEmpty()) {
                templatesLiveData.postValue(result)
                listTemplateJob?.cancel()
            }
        }
    }

    companion object {
        /**
         * Passed to ViewModelProvider so that the repositories are created together with the
         * ViewModel.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                VideoTemplateViewModel(
                    apiRepo = AudioDownloadRepo(ApiClient.createService()),
                    dataRepo = TrackListLoader(),
                )
            }
        }
    }
}
