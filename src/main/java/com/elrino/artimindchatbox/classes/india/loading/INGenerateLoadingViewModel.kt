/*
 * Drives one image-generation request. loadFromIntent fills the UI state with an image path, a
 * prompt and the style held by PhotoManager. startGenerateForm then runs startGenerate on the IO
 * dispatcher, which logs analytics, builds a multipart image part, appends the style's positive
 * prompt, and sends the file, style id and prompt through the network use case. Progress and
 * outcome are reported through the taskStatus held inside the state and posted from background
 * threads. On success the response bytes are saved as a PNG in the cache directory and the file's
 * path is stored in PhotoManager; a failed write and each failure branch of the result handling
 * clear that path.
 */
package com.elrino.artimindchatbox.classes.india.loading

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ads.reward.AnalyticsLogger
import app.ai.PhotoManager
import app.ai.network.NetWorkUseCase
import app.ai.network.handleResultDetailed
import app.alledor.repository.StyleRepository
import app.base.BaseViewModel
import app.config.AppConfig
import app.utils.BitmapUtils
import app.utils.copyUriToCache
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import style.repository.StyleRepository as DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.UUID

@HiltViewModel
class INGenerateLoadingViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository,
    private val useCase: NetWorkUseCase
) : BaseViewModel() {


    /**
     * Single source of UI state. taskStatus and actionUnique live inside it and are changed in
     * place, not through copy, so update calls here replace only imageUri, prompt and
     * selectedStyle.
     */
    private val _state = MutableStateFlow(GenerateLoadingUiState())
    val state: StateFlow<GenerateLoadingUiState> = _state.asStateFlow()


    /**
     * Obtained once when the view model is built, and used only after a successful generation to
     * receive the observed style list.
     */
    private val tracker = DataManager.get()

    fun clearPrompts() = _state.value.actionUnique.clear()

    /**
     * Empties the request-id collection when the view model is destroyed.
     */
    override fun onCleared() {
        clearPrompts()
        super.onCleared()
    }


    fun startGenerateForm(context: Context) {
        // Without a selected style no request is sent: ERROR is posted and the method returns
        // without launching a coroutine.
        if (_state.value.selectedStyle == null) {
            _state.value.taskStatus.postValue(TaskStatus.ERROR)
            return
        }
        viewModelScope.launch {
            startGenerate(context)
        }
    }



    fun loadFromIntent(intent: Intent) {
        // Missing PATH or PROMPT extras become empty strings. The style is read from PhotoManager,
        // not from the intent, so it must be set there before this runs.
        _state.update { state ->
            state.copy(
                imageUri = intent.getStringExtra("PATH") ?: "",
                prompt = intent.getStringExtra("PROMPT") ?: "",
                selectedStyle = PhotoManager.getInstance().styleModel
            )
        }
    }


    /**
     * Example: prompt "a cat" with a style whose positivePrompt is "oil painting" gives "a cat,
     * oil painting". With no style, or when isNoneTrue() is true, the prompt is returned
     * unchanged, and a null positivePrompt appends only ", ".
     */
    private fun buildPrompt(prompt: String): String {
        var result = prompt
        _state.value.selectedStyle?.let { style ->
            if (!style.isNoneTrue()) {
                result += ", ${style.positivePrompt.orEmpty()}"
            }
        }
        return result
    }

    private fun logGenerateEvent() {
        // Both style keys carry the same style name. image_input is set to Yes whether or not an
        // image part is later built.
        val logEvent = Bundle().apply {
            _state.value.selectedStyle?.let { style ->
                putString("style", style.name)
                putString("original_style", style.name)
            }
            putString("image_input", "Yes")
        }
        AnalyticsLogger.logEventWithBundle("ai_generate", logEvent)

        AppConfig.getInstance().onGenerateStarted()
    }

    private fun handleResultSuccess(context: Context, body: ResponseBody) {
        viewModelScope.launch(Dispatchers.IO) {
            // A random UUID name gives each result its own cache file, so repeated generations do
            // not overwrite one another.
            val outputFile = File(
                context.cacheDir,
                "${UUID.randomUUID()}.png"
            )
            try {
                // use closes the response body and the file stream even if copying throws. An
                // IOException leaves NETWORK_ERROR and a null output path, and the coroutine stops
                // there.
                body.use {
                    val inputStream = body.byteStream()
                    FileOutputStream(outputFile).use { outputStream ->
                        inputStream.copyTo(outputStream)
                        outputStream.flush()
                    }
                }
            } catch (e: IOException) {
                PhotoManager.getInstance().setOutputPath(null)
                _state.value.taskStatus.postValue(TaskStatus.NETWORK_ERROR)
                return@launch
            }

            // The output path is stored before COMPLETED is posted, so it is already set when the
            // status changes.
            PhotoManager.getInstance().setOutputPath(outputFile.absolutePath)

            // This collector runs on viewModelScope and keeps receiving style lists until the view
            // model is cleared. tracker is called only for non-empty lists while PhotoManager's
            // style has an id, and COMPLETED below is posted without waiting for it.
            viewModelScope.launch {
                alleDorRepository.observeStyles().collectLatest { styles ->
                    if (styles.isNotEmpty() && PhotoManager.getInstance().styleModel?.id != null) {
                        tracker.setupNotificationStyle(styles)
                    }
                }
            }

            _state.value.taskStatus.postValue(TaskStatus.COMPLETED)
        }
    }

    private suspend fun startGenerate(context: Context) {
        withContext(Dispatchers.IO) {
            logGenerateEvent()

            // The current date string serves as the request id, and clearing the collection first
            // leaves only this id in actionUnique.
            val requestId = Date().toString()
            _state.value.actionUnique.clear()
            _state.value.actionUnique.add(requestId)

            // postValue is used because this block runs on the IO dispatcher, off the main thread.
            _state.value.taskStatus.postValue(TaskStatus.PROCESSING)

            // Create multipart for image file
            val multipartBodyFile: MultipartBody.Part? = _state.value.imageUri?.let { path ->
                val newPath = BitmapUtils.reduceSizeForAi(context, path, 0f)
                // reduceSizeForAi returns a pair whose first element is the resized file path.
                // That file goes through copyUriToCache, and the returned file is what gets
                // uploaded.
                val imageUri = Uri.fromFile(File(newPath.first))
                val file: File = copyUriToCache(
                    context, imageUri,
                    false
                )

                // Keeps the text after the last slash, so "/data/cache/img_1.jpg" becomes
                // "img_1.jpg". If there is no slash, lastIndexOf gives -1 and the whole path is
                // kept.
                val fileName = file.absolutePath.substring(
                    file.absolutePath.lastIndexOf("/") + 1,
                    file.absolutePath.length
                )
                MultipartBody.Part.createFormData(
                    "file",
                    fileName,
                    file.asRequestBody("image/*".toMediaTypeOrNull())
                )
            }

            // Create request bodies
            val multipartBodyPrompt = RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                buildPrompt(_state.value.prompt)
            )

            // With no style id, the style part is null and is passed to generateForm as null.
            val multipartBodyIdStyle: RequestBody? = _state.value.selectedStyle?.id?.let { id ->
                RequestBody.create("text/plain".toMediaTypeOrNull(), id)
            }

            val result = useCase.generateForm(
                multipartBodyFile,
                multipartBodyIdStyle,
                multipartBodyPrompt
            )

            // The callbacks are, in order: success with the response body, a handler that receives
            // a numeric code, and two further failure handlers. Every failure handler clears
            // PhotoManager's output path.
            result.handleResultDetailed(
                { body ->
                    handleResultSuccess(context, body)
                },
                { code ->
                    when (code) {
                        // Any code other than 429 or 503, for example 500 or 400, is reported as
                        // the generic ERROR.
                        429 -> _state.value.taskStatus.postValue(TaskStatus.ERROR_SERVER_GEN)
                        503 -> _state.value.taskStatus.postValue(TaskStatus.ERROR_STYLE_GEN)
                        else -> _state.value.taskStatus.postValue(TaskStatus.ERROR)
                    }
                    PhotoManager.getInstance().setOutputPath(null)
                },
                {
                    PhotoManager.getInstance().setOutputPath(null)
                    _state.value.taskStatus.postValue(TaskStatus.NETWORK_ERROR)
                },
                {
                    PhotoManager.getInstance().setOutputPath(null)
                    _state.value.taskStatus.postValue(TaskStatus.ERROR)
                }
            )
        }
    }

    // Helper method to update state
    fun updateImageUri(uriString: String) {
        // Replaces only the image path, leaving prompt, style and status untouched, and does not
        // start a request.
        _state.update { it.copy(imageUri = uriString) }
    }
}
