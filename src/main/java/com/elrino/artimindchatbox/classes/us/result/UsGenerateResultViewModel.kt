/*
 * Generates two result images from one source photo and lets the user save one to the device
 * gallery. setSourceImage stores the source path, picks up the current style and starts watching
 * trending styles; generateFirstItem and generateSecondItem then each send the photo with the
 * selected style's id and prompt, write the returned bytes into the cache directory and publish
 * progress on their own state flow (0 running, 1 done with a path, -1 failed). Each slot retries
 * on its own counter, and regenerate resets that counter. downloadImage copies a finished file
 * into the shared Pictures collection and reports the outcome through a callback.
 */
package com.elrino.artimindchatbox.classes.us.result

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.annotation.DrawableRes
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.ai.PhotoManager
import app.base.BaseViewModel
import com.elrino.artimindchatbox.data.model.ItemPhotoResult
import com.main.coreai.model.StyleModel
import app.config.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import app.style.CategoryArtEntity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.ai.network.NetWorkUseCase
import app.ai.network.handleResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import app.alledor.repository.StyleRepository
import style.repository.StyleRepository as SelectedStyleManager
import storage.StorageHelper
import app.utils.BitmapUtils
import app.utils.ImageUploadHelper

@HiltViewModel
class UsGenerateResultViewModel @Inject constructor(
    private val alleDorRepo: StyleRepository,
    private val useCase: NetWorkUseCase
) : BaseViewModel() {

    /**
     * Being lateinit, reading this before it is assigned throws.
     */
    lateinit var selectedPhotoItem: ItemPhotoResult
    /**
     * Set by selectStyle or setSourceImage; launchGenerate reads its id and positivePrompt on
     * every request, so changing it between retries changes what later attempts send.
     */
    var selectedStyle: StyleModel? = null
        private set
    private val _uiState: MutableStateFlow<ResultUiState> = MutableStateFlow(ResultUiState())
    val uiState = _uiState.asStateFlow()

    private val _firstItemFlow = MutableStateFlow(ItemGenerateState())
    val firstItemFlow = _firstItemFlow.asStateFlow()

    private val _secondItemFlow = MutableStateFlow(ItemGenerateState())
    val secondItemFlow = _secondItemFlow.asStateFlow()

    var isResultReady: Boolean = false
        private set

    /**
     * Separate counters let one slot keep retrying while the other has already failed or finished.
     */
    private var firstRetryCount: Int = 0
    private var secondRetryCount: Int = 0


    /**
     * Read from PhotoManager once, when the view model is created; only setPrompt changes it
     * afterwards.
     */
    var prompt: String? =   PhotoManager.getInstance().prompt
        private set

    private var storageHelper: StorageHelper? = null

    init {

        // If AppConfig has no context yet, storageHelper stays null.
        AppConfig.holder.getInstance().context?.let {
            storageHelper = StorageHelper(it)
        }
    }

    /**
     * Limits retries, not attempts: the counter goes 0, 1, 2, 3 across three failed retries, and
     * the failure at 3 marks the slot -1, so a slot sends at most four requests per run.
     */
    private val maxRetryCount = 3

    /**
     * Kept so each setSourceImage call cancels the previous style observation instead of stacking
     * collectors.
     */
    private var trendingJob: Job? = null

    /**
     * Only 1 and 2 are handled; any other index does nothing.
     */
    fun regenerate(context: Context, index: Int) {

        when (index) {
            1 -> {
                firstRetryCount = 0
                generateFirstItem(context)
            }

            2 -> {
                secondRetryCount = 0
                generateSecondItem(context)
            }
        }
    }

    fun setPrompt(prompt: String?) {
        this.prompt = prompt
    }

    fun setResultReady(isReady: Boolean) {
        isResultReady = isReady
    }

    /**
     * Throws if the style has no id; otherwise the choice is also pushed to the shared style
     * registry and PhotoManager, so other screens see it.
     */
    fun selectStyle(style: StyleModel){
        selectedStyle = style
        SelectedStyleManager.get().addSelectedStyleId(style.id!!)
        PhotoManager.getInstance().setCurrentStyle(style)
    }

    /**
     * Runs on the IO dispatcher, so both callbacks, including the file write and any retry, run
     * off the main thread. The photo comes from uiState.imagePath, so setSourceImage must have run
     * first.
     */
    private fun launchGenerate(
        context: Context,
        onSuccess: (ResponseBody) -> Unit,
        onError: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            val photo = ImageUploadHelper.createImagePart(context, uiState.value.imagePath)

            // Null when there is no selected style or it has no id; the request then goes out
            // without a model value.
            val styleId = selectedStyle?.id?.toRequestBody("text/plain".toMediaType())

            val syleData = appendStylePrompt(selectedStyle?.positivePrompt ?: "")

            val promptFromMain = syleData.toRequestBody("text/plain".toMediaType())
            val result = useCase.generateForm(
                imageFile = photo,
                model = styleId,
                prompt = promptFromMain
            )
            // countGeneratedPhoto grows on both outcomes, so it counts finished attempts, retries
            // included, not successful images.
            result.handleResult(
                onSuccess = { body ->
                    _uiState.update {
                        it.copy(countGeneratedPhoto = it.countGeneratedPhoto + 1)
                    }
                    onSuccess.invoke(body)
                },
                onError = {
                    _uiState.update {
                        it.copy(countGeneratedPhoto = it.countGeneratedPhoto + 1)
                    }
                    onError.invoke()
                }
            )

        }

    }

    /**
     * Status 0 is set before the coroutine starts so observers show loading at once; every retry
     * calls this again and resets it to 0.
     */
    fun generateFirstItem(context: Context) {
        _firstItemFlow.update { it.copy(status = 0) }
        launchGenerate(context, onSuccess = {
            val fileName = "Item_1_${UUID.randomUUID()}.png"
            val path = saveToCache(context, fileName, it)
            _firstItemFlow.update { current ->
                current.copy(status = 1, generatePath = path)
            }
        }, onError = {
            if (firstRetryCount >= maxRetryCount) {
                // Reached only once firstRetryCount has hit maxRetryCount.
                _firstItemFlow.update { current ->
                    current.copy(status = -1)
                }
            } else {
                firstRetryCount++
                generateFirstItem(context)
            }
        })
    }

    /**
     * Same flow as generateFirstItem, using the second slot's flow and counter.
     */
    fun generateSecondItem(context: Context) {
        _secondItemFlow.update { it.copy(status = 0) }
        launchGenerate(context, onSuccess = {
            val fileName = "Item_2_${UUID.randomUUID()}.png"
            val path = saveToCache(context, fileName, it)
            _secondItemFlow.update { current ->
                current.copy(status = 1, generatePath = path)
            }
        }, onError = {
            if (secondRetryCount >= maxRetryCount) {
                _secondItemFlow.update { current ->
                    current.copy(status = -1)
                }
            } else {
                secondRetryCount++
                generateSecondItem(context)
            }
        })
    }

    /**
     * The callback runs on an IO thread, at most once per call; the finally block closes both
     * streams on every exit, early returns included.
     */
    fun downloadImage(
        context: Context,
        path: String,
        quality: Int,
        isNeedWaterMark: Boolean,
        success: (isSuccess: Boolean, uri: Uri?) -> Unit,
        @DrawableRes watermarkRes: Int,
        isBlur: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var fos: OutputStream? = null
            var inputStream: InputStream? = null
            try {
                // Takes the text after the last slash and after the last dot:
                // "/cache/Item_1_x.png" gives name "Item_1_x.png" and type "png"; a path with no
                // dot yields the whole path as its type.
                val fileName = path.substring(path.lastIndexOf("/") + 1)
                val fileType = path.substring(path.lastIndexOf(".") + 1)
                val imageCollection =
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val directory = Environment.DIRECTORY_PICTURES
                var resultUri: Uri? = null
                inputStream = withContext(Dispatchers.IO) {
                    FileInputStream(path)
                }
                // From Android Q the file is added through MediaStore with a relative path; older
                // versions write straight into the public Pictures directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    // values needed to insert the photo
                    val name = fileName
                    // Null for an extension MimeTypeMap does not know, and it is stored as such.
                    val mimeType =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType)
                    val relativeLocation = directory

                    // content values (think of them like a hash map)
                    val contentValues = android.content.ContentValues().apply {

                        // put in the values
                        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                        put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
                    }

                    // get the content resolver
                    val contentResolver = context.contentResolver

                    // ask the content provider to create a new content entry for a new image
                    val imageUri: Uri? =
                        context.contentResolver.insert(imageCollection, contentValues)
                    // A failed insert ends the save here; inputStream is still closed by the
                    // finally block.
                    if (imageUri == null) {
                        success.invoke(false, null)
                        return@launch
                    } else {
                        val outputStream = contentResolver.openOutputStream(imageUri)
                        fos = outputStream
                        resultUri = imageUri
                    }
                } else {
                    val imagesDir =
                        Environment.getExternalStoragePublicDirectory(
                            directory
                        ).absolutePath
                    val image = File(imagesDir, fileName)
                    val fileOutputStream =
                        withContext(Dispatchers.IO) { FileOutputStream(image) }
                    fos = fileOutputStream
                    resultUri = image.toUri()
                }
                // A null stream makes the run block report failure instead of writing anything.
                val saved = fos?.let { output ->
                    withContext(Dispatchers.IO) {
                        var bitmap = BitmapUtils.decodeFile(path)
                        if (bitmap != null) {
                            // With isBlur the bitmap is first shrunk to 80 percent on each side.
                            bitmap = if (isBlur) {
                                BitmapUtils.scaleByFactor(bitmap, 0.8f)
                            } else {
                                bitmap
                            }
                            bitmap = if (isNeedWaterMark) {
                                BitmapUtils.addWatermark(
                                    bitmap,
                                    context,
                                    watermarkRes
                                )
                            } else {
                                bitmap
                            }

                            // A quality of 720 scales each side by 0.703125, so a 1024-pixel side
                            // becomes 720; any other value keeps the current size.
                            bitmap = if (quality == 720) {
                                BitmapUtils.scaleByFactor(bitmap, 0.703125f)
                            } else {
                                bitmap
                            }

                            // Chosen from isBlur alone; quality has no effect on this number.
                            val qualityCompress = if (isBlur) {
                                80
                            } else {
                                100
                            }

                            bitmap.compress(
                                Bitmap.CompressFormat.PNG,
                                qualityCompress,
                                output
                            )
                            output.flush()
                            output.close()
                            true
                        } else {
                            // An undecodable file reports failure here and returns false, so the
                            // check below stops before success is sent.
                            success.invoke(false, null)
                            return@withContext false
                        }
                    }
                } ?: run {
                    success.invoke(false, null)
                    return@launch
                }
                // Prevents a second callback after the decode failure was already reported.
                if (!saved) return@launch
                success.invoke(true, resultUri)
            } catch (e: Exception) {
                // Any exception, such as a missing source file, ends as a single failure callback.
                success.invoke(false, null)
            } finally {
                // Both streams are closed here; on success the output stream is already closed
                // right after compress.
                withContext(Dispatchers.IO) {
                    inputStream?.close()
                    fos?.close()
                }
            }
        }
    }

    /**
     * Must run before generation, since launchGenerate reads the image path stored here; it also
     * resets both retry counters for the new photo.
     */
    fun setSourceImage(imagePath: String) {
        getTrendingStyleByLimit(16)
        _uiState.update {
            it.copy(imagePath = imagePath)
        }
        selectedStyle = PhotoManager.getInstance().getCurrentStyle()
        firstRetryCount = 0
        secondRetryCount = 0
    }

    /**
     * Suspends until the repository returns the metadata for the style's category.
     */
    suspend fun loadStylesByCategory(style: StyleModel): CategoryArtEntity? {
        return alleDorRepo.getStyleMetadata(style.category)
    }

    /**
     * Only the first category's styles are shown, trimmed to limit. collectLatest cancels the
     * inner style collection whenever the category list emits again; an empty list leaves
     * listStyle as it was.
     */
    private fun getTrendingStyleByLimit(limit: Int) {
        trendingJob?.cancel()
        trendingJob = viewModelScope.launch {
            // styles of the first category
            alleDorRepo.observeCategories().collectLatest { categories ->
                categories.getOrNull(0)?.id?.let { categoryId ->
                    alleDorRepo.observeStylesByCategory(categoryId).onEach { styles ->
                        _uiState.update { uiState ->
                            uiState.copy(listStyle = styles.take(limit))
                        }
                    }.collect()
                }
            }
        }
    }

    /**
     * Copies the body in 1024-byte chunks on the caller's thread; use closes both streams even
     * when a read or write throws. The random UUID in each name keeps the two slots and retries
     * from overwriting earlier files.
     */
    private fun saveToCache(context: Context, fileName: String, responseBody: ResponseBody): String {
        val file = File(context.cacheDir, fileName)
        responseBody.byteStream().use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while ((inputStream.read(buffer).also { bytesRead = it }) != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            }
        }
        return file.path
    }

    /**
     * Returns the input unchanged when no style is selected or isNoneTrue holds; otherwise adds a
     * comma and the style's positive prompt, so "a" with positivePrompt "b" gives "a, b".
     */
    private fun appendStylePrompt(prompt: String): String {
        val style = selectedStyle ?: return prompt
        if (style.isNoneTrue()) return prompt
        return "$prompt, ${style.positivePrompt ?: ""}"
    }
}
