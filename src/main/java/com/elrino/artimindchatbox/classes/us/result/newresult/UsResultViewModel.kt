/*
 * Holds the state behind a result screen that shows an AI-generated photo, re-generates it in
 * another style, compares before and after in a slider, and saves it to the shared Pictures
 * collection. Two repository flows are combined into cmsStyle, which also overwrites entries of
 * the local styles list and stores its result in categories, the list selectStyle later searches.
 * startReGenerate uploads the image and prompt, caches the returned PNG, appends a
 * PhotoGeneratedModel to generatedList and moves taskStatus from PROCESSING to COMPLETED or ERROR
 * before calling the caller's callbacks. Glide loaders write bitmaps into uiState by copying the
 * current value, and download writes the chosen file through MediaStore or a plain file.
 * selectedStyle must be set through selectStyle or updateSelectedStyle before a re-generation
 * reply arrives, or the new photo is dropped and onSuccess receives null.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.annotation.DrawableRes
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.elrino.artimindchatbox.data.model.PhotoGeneratedModel
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import style.repository.StyleRepository as DataManager
import app.style.CategoryArtEntity
import app.style.CategoryArtModel
import app.bitmap.BitmapUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import app.ai.network.NetWorkUseCase
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import app.ai.PhotoManager
import app.alledor.repository.StyleRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import jp.wasabeef.glide.transformations.BlurTransformation
import app.utils.BitmapUtils
import app.utils.ImageUploadHelper

/**
 * Injected by Hilt with the style repository, which feeds the category flows and style metadata,
 * and with the network use case that builds the re-generation upload call.
 */
@HiltViewModel
class UsResultViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository,
    private val useCase: NetWorkUseCase
) : BaseViewModel() {

    companion object {
        private val TAG: String = UsResultViewModel::class.java.simpleName
    }

    /**
     * Photo currently shown; set by updateGeneratedPhoto and addStyleGeneration, never by
     * startReGenerate.
     */
    var generatedPhoto: PhotoGeneratedModel? = null
        private set
    var selectedStyle: StyleModel? = null
        private set
    /**
     * Position of the newest re-generated photo in generatedList; indexOf finds the first equal
     * entry, so it equals the old list size unless an equal model is already listed (e.g. 3 after
     * appending to a list of 3).
     */
    var lastGeneratedIndex: Int = 0
        private set
    /**
     * Set by selectStyle only when the style is found in the flat styles list rather than in a
     * category.
     */
    var sliderIndex: Int = 0
    /**
     * addStyleGeneration copies this flag into the new photo's isNotSafeForWork field.
     */
    var isProcessing: Boolean = false
    /**
     * Counts calls to startReGenerate that pass its null check, whether or not the request later
     * succeeds.
     */
    var generateCount = 0
        private set
    /**
     * -1 when the selected style was matched in the flat styles list; left unchanged when it was
     * found nowhere.
     */
    var selectedCategoryIndex: Int = -1
        private set
    var selectedStyleIndex: Int = -1
        private set
    /**
     * Every writer replaces this with a copy of the current value inside a compareAndSet loop, so
     * a field set by one loader is kept when another loader changes a different field.
     */
    private var _uiState = MutableStateFlow(ResultUiStateNew())
    val uiState = _uiState.asStateFlow()
    /**
     * Moves IDLE to PROCESSING in startReGenerate, then to COMPLETED or ERROR from the network
     * callback; resetGenerateStatus puts it back to IDLE.
     */
    private var _taskStatus = MutableStateFlow(TaskStatus.IDLE)
    var taskStatus: StateFlow<TaskStatus> = _taskStatus.asStateFlow()
        private set
    val generatedPhotoSet = mutableSetOf<PhotoGeneratedModel>()
    /**
     * Last list built by cmsStyle; stays empty until cmsStyle has a collector and both repository
     * flows have emitted.
     */
    var categories: List<StyleCategory> = listOf()

    /**
     * History of photos shown on this screen; isStyleGenerated searches it by style id.
     */
    private val _generatedList = MutableStateFlow<List<PhotoGeneratedModel>>(mutableListOf())
    val generatedList = _generatedList.asStateFlow()

    private val cmsCategories: Flow<List<CategoryArtModel>> = alleDorRepository.observeCategories()
    private val styleModels: Flow<List<StyleModel>> = alleDorRepository.observeAllStyles()
    /**
     * Read once from DataManager on first access; cmsStyle later replaces entries of this list in
     * place.
     */
    val styles: MutableList<StyleModel> by lazy {
        DataManager.get().getStyleList().toMutableList()
    }
    val cmsStyle: StateFlow<List<StyleCategory>> = cmsCategories.combine(styleModels) { categories, allStyle ->
        val categoriesApi = mutableListOf<StyleCategory>()
        if (categories.isNotEmpty()) {
            val firstCategoryId = categories[0].id
            // The first category is skipped entirely: API categories [A, B, C] yield StyleCategory
            // entries for B and C only, each holding the styles whose category equals its id.
            categories.filter { it.id != firstCategoryId }.forEach {
                categoriesApi.add(
                    StyleCategory(
                        it.id,
                        it.name,
                        ArrayList(allStyle.filter { i ->
                            i.category == it.id
                        })
                    )
                )
            }
            if (categoriesApi.isNotEmpty()) {
                val styleListSize = styles.size
                categoriesApi.forEach { category: StyleCategory ->
                    for (i in 0 until styleListSize) {
                        // A style that also exists in the local list is taken out of its category
                        // and written into styles, keeping the API copy but the local name and
                        // thumbnails; a local style with id 7 found in B is thus listed once, in
                        // styles, and no longer in B.
                        category.styles.firstOrNull { it.id == styles[i].id }?.let { styleApi ->
                            category.styles.remove(styleApi)
                            styles[i] = styleApi.copy(name = styles[i].name, thumbnails = styles[i].thumbnails)
                        }
                    }
                }
            }
            categoriesApi
        } else {
            categoriesApi
        }.also {
            // Runs on every emission, so categories always mirrors the latest value of this flow.
            this@UsResultViewModel.categories = it
        }
    }.flowOn(Dispatchers.Main)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), listOf())

    /**
     * Streams the body into a new random-named .png file in the app cache in 1 KB chunks and
     * returns its path; both streams are closed by use even if copying throws, and the caller
     * turns any exception into ERROR.
     */
    private fun saveResponseToCache(context: Context, response: ResponseBody): String {
        val outputFile = File(context.cacheDir, "${UUID.randomUUID()}.png")
        response.byteStream().use { inputStream ->
            FileOutputStream(outputFile).use { fileOutputStream ->
                val buffer = ByteArray(1024)
                var read: Int
                // read returns -1 at end of stream; otherwise only the first read bytes of the
                // buffer are valid and written.
                while (inputStream.read(buffer).also { read = it } != -1) {
                    fileOutputStream.write(buffer, 0, read)
                }
                fileOutputStream.flush()
            }
        }
        return outputFile.path
    }

    /**
     * Appends to a copy of the current history and publishes that copy; lastGeneratedIndex is
     * taken from the copy before it is published.
     */
    private fun addGeneratedPhoto(photo: PhotoGeneratedModel) {
        val list = _generatedList.value.toMutableList()
        list.add(photo)
        lastGeneratedIndex = list.indexOf(photo)
        do {
            val current = _generatedList.value
            val newList = list
        } while (!_generatedList.compareAndSet(current, newList))
    }

    /**
     * Asks Glide for 70% of the target size, center-cropped, caching source and result on disk,
     * then scales to exactly width by height; a 1000x800 target is fetched as 700x560 and scaled
     * back up to 1000x800.
     */
    private suspend fun decodeScaledBitmap(context: Context, url: String, width: Int, height: Int): Bitmap {
        return suspendCoroutine { continuation ->
            Glide.with(context)
                .asBitmap()
                .load(url)
                .override((width * 0.7f).toInt(), (height * 0.7f).toInt())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // The exception surfaces from the suspending call; updateSlider turns it
                        // into null through runCatching.
                        continuation.resumeWithException(IllegalStateException("Failed to load $url"))
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        try {
                            val scaledBitmap = BitmapUtil.scaleToSize(resource, width.toFloat(), height.toFloat())
                            continuation.resume(scaledBitmap)
                        } catch (e: Exception) {
                            Log.e(TAG, "onResourceReady: ", e)
                            // If scaling throws, the unscaled Glide bitmap is returned rather than
                            // failing the load.
                            continuation.resume(resource)
                        }
                    }
                })

        }
    }

    /**
     * Puts taskStatus back to IDLE, its starting value, so observers no longer see the last
     * COMPLETED or ERROR.
     */
    fun resetGenerateStatus() {
        viewModelScope.launch {
            do {
                val current = _taskStatus.value
                val new = TaskStatus.IDLE
            } while (!_taskStatus.compareAndSet(current, new))
        }
    }

    fun updateGeneratedPhoto(model: PhotoGeneratedModel) {
        generatedPhoto = model
    }

    fun startReGenerate(
        context: Context,
        imagePath: String?,
        prompt: String?,
        onSuccess: (PhotoGeneratedModel?) -> Unit,
        onError: () -> Unit
    ) {
        // Missing input fails at once: generateCount is not incremented and taskStatus is left as
        // it was.
        if (imagePath == null || prompt == null) {
            onError.invoke()
            return
        }

        // Increment generation count
        generateCount++

        // Set loading state
        do {
            val current = _taskStatus.value
            val new = TaskStatus.PROCESSING
        } while (!_taskStatus.compareAndSet(current, new))

        viewModelScope.launch(Dispatchers.IO) {

            // The multipart image, prompt and purpose parts are built on the IO dispatcher before
            // the call is queued.
            val imagePart = ImageUploadHelper.createImagePart(context, imagePath)
            val promptPart = prompt.toRequestBody("text/plain".toMediaType())
            val purposePart = "".toRequestBody("text/plain".toMediaType())
            useCase.createFormCall(imagePart, promptPart, purposePart).enqueue(object : Callback<ResponseBody?> {
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    do {
                        val current = _taskStatus.value
                        val new = TaskStatus.ERROR
                    } while (!_taskStatus.compareAndSet(current, new))
                    onError.invoke()
                }

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (response.isSuccessful) {
                        // The photo is flagged only when the nsfw header is exactly "yes"; a
                        // missing header counts as safe.
                        val isNsfw = response.headers()["nsfw"]
                        val path = try {
                            // A null body gives a null path, which later yields a null photo
                            // rather than an error.
                            response.body()?.let { saveResponseToCache(context, it) }
                        } catch (e: Exception) {
                            Log.e(TAG, "onResponse: ", e)
                            do {
                                val current = _taskStatus.value
                                val new = TaskStatus.ERROR
                            } while (!_taskStatus.compareAndSet(current, new))
                            onError.invoke()
                            // Leaves onResponse after reporting ERROR, so onSuccess is never
                            // called for a failed cache write.
                            return
                        }

                        // Null when no style is selected or no body was saved; the status still
                        // becomes COMPLETED and onSuccess receives null.
                        val photo = selectedStyle?.let {
                            if (path != null) {
                                PhotoGeneratedModel(
                                    styleModel = it,
                                    imagePath = path,
                                    isNotSafeForWork = isNsfw == "yes"
                                )
                            } else {
                                null
                            }
                        }
                        photo?.let { addGeneratedPhoto(it) }
                        // Successfully generated
                        do {
                            val current = _taskStatus.value
                            val new = TaskStatus.COMPLETED
                        } while (!_taskStatus.compareAndSet(current, new))


                        onSuccess.invoke(photo)
                    } else {
                        // Any non-2xx reply is reported as ERROR without reading the body.
                        do {
                            val current = _taskStatus.value
                            val new = TaskStatus.ERROR
                        } while (!_taskStatus.compareAndSet(current, new))
                        onError.invoke()
                    }
                }
            })
        }
    }

    /**
     * Loads the image at full size into bitmapAi; a failed load leaves uiState unchanged.
     */
    fun loadOriginBitmap(context: Context, url: String) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    do {
                        val current = _uiState.value
                        val newState = current.copy(bitmapAi = resource)
                    } while (!_uiState.compareAndSet(current, newState))
                }
            })
    }

    /**
     * Loads the image with a blur radius of 20 into bitmapGenerating.
     */
    fun updateGeneratingImage(context: Context, generateUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            Glide.with(context)
                .asBitmap()
                .load(generateUrl)
                .transform(BlurTransformation(20))
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        do {
                            val current = _uiState.value
                            val newState = current.copy(bitmapGenerating = resource)
                        } while (!_uiState.compareAndSet(current, newState))
                    }
                })
        }
    }

    /**
     * Loads a 200x200 copy with a blur radius of 10 into bitmapLock.
     */
    fun loadAiBitmap(context: Context, url: String) {
        Glide.with(context)
            .asBitmap()
            .override(200)
            .transform(BlurTransformation(10))
            .load(url)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    do {
                        val current = _uiState.value
                        val newState = current.copy(bitmapLock = resource)
                    } while (!_uiState.compareAndSet(current, newState))
                }

            })
    }

    /**
     * Records the output file path in uiState as originalPath.
     */
    fun setOutputPath(path: String) {
        do {
            val current = _uiState.value
            val newState = current.copy(originalPath = path)
        } while (!_uiState.compareAndSet(current, newState))
    }

    /**
     * Searches categories first, setting the category index and the position within it; a style at
     * position 4 of category 2 gives (2, 4) with sliderIndex unchanged. Otherwise it searches
     * styles, setting the category index to -1 and both selectedStyleIndex and sliderIndex to the
     * list position.
     */
    fun selectStyle(initialStyle: StyleModel) {
        selectedStyleIndex = -1
        updateSelectedStyle(initialStyle)
        categories.forEachIndexed { index, category ->
            val styleSelectedIndex = category.styles.indexOfFirst {
                it.id == initialStyle.id
            }
            if (styleSelectedIndex != -1) {
                selectedCategoryIndex = index
                selectedStyleIndex = styleSelectedIndex
                // Non-local return from the forEachIndexed lambda ends selectStyle, so the flat
                // list is not searched.
                return
            }
        }
        if (selectedStyleIndex == -1) {
            styles.forEachIndexed { index, style ->
                if (style.id == initialStyle.id) {
                    selectedCategoryIndex = -1
                    selectedStyleIndex = index
                    sliderIndex = index
                    return
                }
            }
        }
    }

    fun updateSelectedStyle(newStyle: StyleModel) {
        selectedStyle = newStyle
    }

    /**
     * Decodes both images in parallel; if either one fails, the coroutine returns without touching
     * uiState, so the slider keeps its previous pair.
     */
    fun updateSlider(context: Context, beforeUrl: String, afterUrl: String, width: Int, height: Int) {
        viewModelScope.launch(Dispatchers.IO) {

            val beforeDeferred = async { runCatching { decodeScaledBitmap(context, beforeUrl, width, height) }.getOrNull() }
            val afterDeferred = async { runCatching { decodeScaledBitmap(context, afterUrl, width, height) }.getOrNull() }

            val originBitmap = beforeDeferred.await() ?: return@launch
            val aiBitmap = afterDeferred.await() ?: return@launch

            do {
                val current = _uiState.value
                val newState = current.copy(bitmapSlider = Pair(originBitmap, aiBitmap))
            } while (!_uiState.compareAndSet(current, newState))
        }
    }

    fun addStyleGeneration(initialStyle: StyleModel) {
        // Without an output path from PhotoManager nothing changes: generatedPhoto and
        // generatedList keep their values.
        val path = PhotoManager.getInstance().getOutputPath() ?: return
        generatedPhoto = PhotoGeneratedModel(
            styleModel = initialStyle,
            imagePath = path,
            isNotSafeForWork = isProcessing
        )

        // Appends to generatedList but leaves lastGeneratedIndex unchanged, unlike a successful
        // re-generation.
        generatedPhoto?.let { photo ->
            val list = _generatedList.value.toMutableList()
            list.add(photo)
            do {
                val current = _generatedList.value
                val new = list
            } while (!_generatedList.compareAndSet(current, new))
        }
    }

    /**
     * Saves the image at path to the shared Pictures directory and reports the result through
     * success, with the new Uri only on success.
     */
    fun download(
        context: Context,
        path: String,
        size: Int,
        watermark: Boolean,
        @DrawableRes watermarkRes: Int,
        success: (Boolean, Uri?) -> Unit,
        compress: Boolean,
    ) {
        viewModelScope.launch {
            var inputStream: InputStream? = null
            var uri: Uri? = null
            var outputStream: OutputStream? = null

            try {
                // Text after the last '/' becomes the display name and text after the last '.' the
                // extension: "/cache/ab12.png" gives "ab12.png" and "png"; the extension only
                // selects the MIME type.
                val displayName = path.substring(path.lastIndexOf("/") + 1)
                val fileExtension = path.substring(path.lastIndexOf(".") + 1)
                val collection: Uri
                val directory: String = Environment.DIRECTORY_PICTURES

                collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                inputStream = withContext(Dispatchers.IO) {
                    FileInputStream(path)
                }

                // Tạo outputStream để lưu file
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                        put(
                            MediaStore.MediaColumns.MIME_TYPE,
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
                        )
                        put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
                    }

                    uri = context.contentResolver.insert(collection, values)
                    if (uri == null) {
                        success(false, null)
                        return@launch
                    } else {
                        outputStream = context.contentResolver.openOutputStream(uri)
                    }
                } else {
                    val picturesDirectory = Environment.getExternalStoragePublicDirectory(directory)
                    val file = File(picturesDirectory.absolutePath, displayName)
                    outputStream = withContext(Dispatchers.IO) {
                        FileOutputStream(file)
                    }
                    uri = Uri.fromFile(file)
                }

                // Chuyển đổi và lưu bitmap
                if (outputStream == null) {
                    success(false, null)
                } else {
                    val isSuccess = withContext(Dispatchers.IO) {
                        // A file that cannot be decoded yields false, which discards the new
                        // gallery entry.
                        var bitmap = BitmapUtils.decodeFile(path) ?: return@withContext false
                        if (compress) {
                            // Scaling by 0.8 happens before the watermark, so the watermark is
                            // drawn on the already reduced bitmap.
                            bitmap = BitmapUtils.scaleByFactor(bitmap, 0.8f)
                        }
                        if (watermark) {
                            bitmap = BitmapUtils.addWatermark(bitmap, context, watermarkRes)
                        }
                        // Size 720 scales the bitmap by 720/1024, so a 1024-pixel side becomes
                        // 720; the scaling comes after the watermark.
                        val outputBitmap = if (size == 720) {
                            BitmapUtils.scaleByFactor(bitmap, 0.703125f)
                        } else {
                            bitmap
                        }
                        val mQuality = if (compress) 80 else 100
                        outputBitmap.compress(Bitmap.CompressFormat.PNG, mQuality, outputStream!!)
                        outputStream?.flush()
                        outputStream?.close()
                        return@withContext true
                    }
                    // Trả về URI khi thành công
                    if (isSuccess) {
                        success(true, uri)
                    } else {
                        // Removes the entry created above, so a failed write leaves no empty item
                        // in the gallery.
                        discardOutput(context, uri)
                        success(false, null)
                    }
                }

            } catch (e: Exception) {
                // Any exception, including from insert or opening streams, removes whatever output
                // was created and reports failure.
                discardOutput(context, uri)
                success(false, null) // Trả về null khi có lỗi
            } finally {
                // Đóng inputStream
                withContext(Dispatchers.IO) {
                    inputStream?.close()
                    outputStream?.close()
                }
            }
        }
    }

    /**
     * File Uris from older Android versions are deleted from disk; content Uris are deleted
     * through the ContentResolver; a null Uri means nothing was created.
     */
    private fun discardOutput(context: Context, uri: Uri?) {
        if (uri == null) return
        if (uri.scheme == "file") {
            uri.path?.let { File(it).delete() }
        } else {
            context.contentResolver.delete(uri, null, null)
        }
    }

    /**
     * Looks up the metadata of the category that the style belongs to, by the style's category id.
     */
    suspend fun fetchStyleCategory(style: StyleModel): CategoryArtEntity? = alleDorRepository.getStyleMetadata(style.category)

    /**
     * True only when a style is given, the user is not premium and the style itself is premium.
     */
    fun isPremiumLocked(model: StyleModel?): Boolean {
        return model != null && !PremiumStateManager.getInstance().isPremium() && model.isPremiumStyle()
    }

    /**
     * Matches on style id, so photos added by addStyleGeneration count as well as re-generated
     * ones.
     */
    fun isStyleGenerated(model: StyleModel?): Boolean {
        if (model == null) {
            return false
        }
        // Check if generated from our own history list
        return _generatedList.value.any { it.styleModel.id == model.id }
    }

    /**
     * Set from the intent: the result was not saved for the work it came from, so leaving asks
     * first.
     */
    var isNeedToShowLoseItDialog: Boolean = false
        private set

    fun setIsNeedToShowLoseItDialog(isNeed: Boolean) {
        isNeedToShowLoseItDialog = isNeed
    }
}
