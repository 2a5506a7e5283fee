/*
 * Drives a photo-generation screen: it holds the picked photo, chosen style and aspect ratio in a
 * StateFlow, keeps crop state and crop results in LiveData, and sends the photo with a style
 * prompt as a multipart request. Selections are mirrored in the PhotoManager singleton, and
 * generatePhoto reads the preview path, style and prompt from it rather than from uiState. A
 * generation moves taskStatus from IDLE to COMPLETED or ERROR; failed attempts call generatePhoto
 * again, and errorCode records the final failure. On success the response body is written to a
 * cache file, its path goes to PhotoManager, and a style collector is started.
 */
package com.elrino.artimindchatbox.classes.main.ui.generate

import app.ads.reward.AnalyticsLogger
import android.app.Application
import android.content.Context
import android.graphics.RectF
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.main.coreai.model.Photo
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import com.elvalia.croppylib.main.CropRequest
import cropper.CropResult
import cropper.ImageCropper
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import style.repository.StyleRepository as NotificationStyleRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import app.ai.PhotoManager
import prefs.TaskStatusRepository
import com.elvalia.croppylib.aspectratio.AspectRatio
import app.alledor.repository.StyleRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.generate.GeneratePhotoUiState
import com.elvalia.croppylib.state.CropFragmentViewState as CropUiState
import app.utils.ImageUploadHelper
import app.ai.network.NetWorkUseCase
import javax.inject.Inject

@HiltViewModel
class GeneratePhotoViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository,
    private val useCase: NetWorkUseCase,
    private val dataStore: TaskStatusRepository
) : BaseViewModel() {

    /**
     * Counts transport failures in a row. It is incremented before the check, so failures 1 to 3
     * each trigger an immediate retry and the fourth ends in ERROR. Any HTTP response, even an
     * error, resets it to 0.
     */
    var retryCount = 0
        private set
    /**
     * Counts retries after a 503. It is checked with <= 15 before it is incremented, so counts 0
     * through 15 each allow one more retry, sixteen in all, each after a 2 second delay.
     */
    var retry503Count = 0
        private set

    private val _uiState = MutableStateFlow(GeneratePhotoUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Mirrors the status kept by dataStore. It starts as IDLE and stays shared for 5 seconds after
     * the last subscriber leaves. This class never writes it; isTaskFinished reads the private
     * taskStatus below instead.
     */
    val taskStatusFlow: StateFlow<TaskStatus> =
        dataStore.observeArtStatus()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), TaskStatus.IDLE)

    private var taskStatus: TaskStatus = TaskStatus.IDLE

    private var disposable: Disposable? = null
    private var retryJob: Job? = null
    /**
     * Holds the latest enqueued request so cancelGeneration can cancel it. Each retry replaces it.
     */
    private var generateCall: Call<ResponseBody>? = null
    private var styleCollectJob: Job? = null

    var isNsfw: Boolean = false
        private set
    private val disposableBag = CompositeDisposable()

    private val styleRepository = NotificationStyleRepository.get()

    private val _cropUiState = MutableLiveData<CropUiState>()
    val cropUiState: LiveData<CropUiState>
        get() = _cropUiState
    private val _cropResult = MutableLiveData<CropResult>()
    val cropResult: LiveData<CropResult>
        get() = _cropResult
    private var currentCropRequest: CropRequest? = null

    /**
     * Seeds uiState from PhotoManager and starts the crop state with a free aspect ratio.
     */
    init {
        refreshSelection()
        _cropUiState.value = CropUiState(
            cropCustomRatio = AspectRatio.ASPECT_FREE,
        )
    }

    /**
     * Takes only the first emission of the style flow and calls onComplete only when it is
     * non-null. first() throws NoSuchElementException if the flow completes without emitting, and
     * that case is only logged.
     */
    fun getStyleModelFromDB(styleId: String, onComplete: (StyleModel) -> Unit) {
        viewModelScope.launch {
            try {
                alleDorRepository.observeStyle(styleId = styleId).first()
                    ?.let {
                        onComplete(it)
                    }
            } catch (e: NoSuchElementException) {
                Log.e(activityTag, "getStyleModelFromDB: ", e)
            }
        }
    }

    fun isTaskFinished(): Boolean {
        return taskStatus == TaskStatus.COMPLETED || taskStatus == TaskStatus.ERROR
    }

    /**
     * True only when the user is not premium and the selected style's type is exactly "premium". A
     * null style gives false.
     */
    fun isPremiumStyle(): Boolean {
        return !PremiumStateManager.getInstance()
            .isPremium() && uiState.value.selectedStyle != null && uiState.value.selectedStyle!!.type == "premium"
    }

    fun updatePickedPhoto(photo: Photo?) {
        _uiState.update { state ->
            state.copy(
                pickedPhoto = photo,
            )
        }
    }

    fun updateAspectRatio(ratio: AspectRatio) {
        _uiState.update { state ->
            state.copy(
                aspectRatioSelected = ratio
            )
        }
    }

    fun updateCropRect(cropRect: RectF) {
        // If no crop state exists yet, the value stays null.
        _cropUiState.value = _cropUiState.value?.withCropRect(cropRect)
    }

    fun refreshSelection() {
        _uiState.update { state ->
            state.copy(
                selectedStyle = PhotoManager.getInstance().styleModel,
                pickedPhoto = PhotoManager.getInstance().photo,
            )
        }
    }

    fun syncPhoto() {
        _uiState.update { it.copy(pickedPhoto = PhotoManager.getInstance().photo) }
    }

    fun syncStyleModel() {
        _uiState.update { it.copy(selectedStyle = PhotoManager.getInstance().styleModel) }
    }

    /**
     * Writes to both uiState and PhotoManager, because generatePhoto and appendStylePrompt read
     * the style from PhotoManager.
     */
    fun updateSelectedStyle(selectedStyle: StyleModel?) {
        _uiState.update { it.copy(selectedStyle = selectedStyle) }
        PhotoManager.getInstance().updateStyleModel(selectedStyle)
    }

    fun updateSelectedStylePosition(position: Int?) {
        _uiState.update { it.copy(selectedStylePosition = position) }
    }

    fun saveSelectedStyle(styleModel: StyleModel) {
        // Throws if the style has no id.
        styleRepository.addSelectedStyleId(styleModel.id!!)
    }

    /**
     * Resets taskStatus and starts one attempt on the IO dispatcher. If there is no preview path,
     * or createImagePart returns null, it returns without a request and taskStatus stays IDLE. The
     * style id part is null when no style is set.
     */
    fun generatePhoto(context: Context) {
        taskStatus = TaskStatus.IDLE
        retryJob = viewModelScope.launch(Dispatchers.IO) {
            // Get the current image path from PhotoManager
            val imagePath = PhotoManager.getInstance().previewPath

            // Prepare the style ID
            val styleId: RequestBody? =
                PhotoManager.getInstance().styleModel?.id?.toRequestBody("text/plain".toMediaType())

            // Create the image part for the multipart request
            val imagePart = if (imagePath != null) {
                ImageUploadHelper.createImagePart(context, imagePath)
            } else {
                null
            }

            // If image part is null, we cannot proceed with the request
            if (imagePart == null) {
                return@launch
            }

            // The base prompt is empty, so the sent prompt is only the style suffix, or empty.
            val prompt = appendStylePrompt().toRequestBody("text/plain".toMediaType())
            val call = useCase.createFormCall(imagePart, styleId, prompt)
            generateCall = call
            call.enqueue(
                object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>, response: Response<ResponseBody>
                    ) {
                        // A cancelled call is ignored, so the IDLE status set by cancelGeneration
                        // is not overwritten.
                        if (call.isCanceled) return
                        retryCount = 0
                        if (response.isSuccessful) {
                            // Handle the successful response
                            val nsfwHeader = response.headers()["nsfw"] ?: "no"
                            // Only the exact header value "yes" marks the result as NSFW; a
                            // missing header counts as "no".
                            isNsfw = nsfwHeader == "yes"
                            // With a null body nothing else happens and taskStatus stays IDLE.
                            response.body()?.let { body ->
                                viewModelScope.launch(Dispatchers.IO) {
                                    handleRequestSuccessfully(context, body)
                                }
                            }
                        } else {
                            AnalyticsLogger.logEventWithParams(
                                "generate_error",
                                mapOf("message" to "status_code: ${response.code()}; message: ${response.message()}"),
                            )

                            if (response.code() == 503 && retry503Count <= 15) {
                                retry503Count++
                                retryJob = viewModelScope.launch {
                                    delay(2_000L)
                                    generatePhoto(context)
                                }
                            } else {
                                // Reached when the 503 retries are used up or the code is not 503.
                                // Codes 503 and 429 are logged as Failed and kept in errorCode;
                                // any other code becomes -1.
                                when (response.code()) {
                                    503 -> {
                                        AnalyticsLogger.logEventWithParam(
                                            "ai_generate_status",
                                            "status",
                                            "Failed"
                                        )
                                        errorCode = 503
                                    }

                                    429 -> {
                                        AnalyticsLogger.logEventWithParam(
                                            "ai_generate_status",
                                            "status",
                                            "Failed"
                                        )
                                        errorCode = 429
                                    }

                                    else -> {
                                        errorCode = -1
                                    }
                                }
                                taskStatus = TaskStatus.ERROR
                                // Clearing the output path means no earlier image is taken as this
                                // result.
                                PhotoManager.getInstance().updateOutputPath(null)
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                        if (call.isCanceled) return
                        AnalyticsLogger.logEventWithParams(
                            "generate_error",
                            mapOf("message" to "message: ${throwable.message}"),
                        )
                        retryCount++
                        if (retryCount <= 3) {
                            // Retries at once, with no delay, reusing the same context.
                            generatePhoto(context)
                        } else {
                            retryCount = 0
                            if (throwable is InterruptedIOException) {
                                errorCode = -1
                            } else {
                                errorCode = -1
                            }
                            taskStatus = TaskStatus.ERROR
                            PhotoManager.getInstance().updateOutputPath(null)
                        }
                    }

                })
        }
    }

    /**
     * Copies the body in 1024-byte chunks into a cache file with a random UUID name. An
     * IOException marks the task ERROR and clears the output path. The output path is set before
     * COMPLETED, so anyone who sees COMPLETED already finds the path.
     */
    private suspend fun handleRequestSuccessfully(context: Context, responseBody: ResponseBody) {
        // Save the response to a cache file
        val outputFile = File(context.cacheDir, "${UUID.randomUUID()}.png")
        try {
            responseBody.byteStream().use { inputStream ->
                FileOutputStream(outputFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    // read returns -1 at the end of the stream, which ends the copy.
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.flush()
                }
            }
        } catch (e: IOException) {
            Log.e(activityTag, "handleRequestSuccessfully: ", e)
            errorCode = -1
            taskStatus = TaskStatus.ERROR
            PhotoManager.getInstance().updateOutputPath(null)
            return
        }

        // Update the PhotoManager with the new image path
        PhotoManager.getInstance().updateOutputPath(outputFile.absolutePath)

        // Collect styles in the background
        styleCollectJob?.cancel()
        // setupNotificationStyle runs only for a non-empty list and only while PhotoManager holds
        // a style with an id. collectLatest cancels unfinished handling of an older list when a
        // newer one arrives.
        styleCollectJob = viewModelScope.launch {
            // Each successful generation replaces the previous collector. The current one lives
            // until viewModelScope is cancelled.
            alleDorRepository.observeStyles().collectLatest { value ->
                if (value.isNotEmpty() && PhotoManager.getInstance().styleModel?.id != null) {
                    styleRepository.setupNotificationStyle(value)
                }
            }
        }

        errorCode = null // Reset error code on success
        taskStatus = TaskStatus.COMPLETED
        Log.d(activityTag, "handleRequestSuccessfully: ${taskStatus.name}")
    }

    /**
     * With no style or a "none" style it returns the input unchanged. Otherwise it appends a
     * comma, a space and the positive prompt. For example, an empty input with positivePrompt
     * "watercolor" gives ", watercolor", and a null positivePrompt gives ", ".
     */
    private fun appendStylePrompt(inputPrompt: String = ""): String {
        var finalPrompt = inputPrompt
        val styleModel = PhotoManager.getInstance().styleModel ?: return finalPrompt

        // Early return if style is none
        if (styleModel.isNoneTrue()) return finalPrompt

        // Append the style prompt, or an empty one if it is missing
        finalPrompt += ", ${styleModel.positivePrompt ?: ""}"

        return finalPrompt
    }

    fun getAlleDorDataFromApi() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the sync stops if the view model is cleared.
            alleDorRepository.syncStyles()
        }
    }

    /**
     * Cancels only the job now held in retryJob, either the first attempt or a pending 503 retry.
     * An already enqueued call is not cancelled here.
     */
    fun cancelRetry() {
        retryJob?.cancel()
    }

    /**
     * Cancelling the call makes both callbacks return early, so the IDLE status set here stays.
     */
    fun cancelGeneration() {
        disposable?.dispose()
        generateCall?.cancel()
        taskStatus = TaskStatus.IDLE
    }

    // Lifecycle management
    override fun onCleared() {
        super.onCleared()
        // Disposes the crop subscriptions so pending crop results are not delivered after
        // clearing.
        if (!disposableBag.isDisposed) disposableBag.dispose()
        disposable?.dispose()
    }

    /**
     * Cropping runs on the RxJava io scheduler and its result is posted on the main thread. Errors
     * are only logged, so cropResult keeps its last value. The ratio is applied to the crop state
     * at once, before the crop finishes.
     */
    fun setCropRequest(cropRequest: CropRequest, app: Application) {
        currentCropRequest = cropRequest
        disposableBag.add(
            ImageCropper.crop(cropRequest.uri, app.applicationContext)
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    { result ->
                        _cropResult.value = result
                    },
                    {
                        Log.e(activityTag, "setCropRequest:", it)
                    }
                )
        )
        val cropUiState = _cropUiState.value
        _cropUiState.value = cropUiState?.withCropRatio(cropRequest.ratio)
    }

    fun ratioLabel(): String {
        // Any ratio not listed, including 1:1, gets the label "W, 1:1".
        return when (PhotoManager.getInstance().ratio) {
            RatioEnum.RATIO_2_3 -> "2:3"
            RatioEnum.RATIO_4_5 -> "4:5"
            RatioEnum.RATIO_9_16 -> "9:16"
            RatioEnum.RATIO_16_9 -> "H, 16:9"
            else -> "W, 1:1"
        }
    }

    /**
     * Holds 503 or 429 when those codes end a generation, -1 for every other failure, and null
     * after a success. The setter is public.
     */
    var errorCode: Int? = null
}
