/*
 * Runs one image generation request and its retries for the loading screen. initFromIntent fills
 * the state and restores the retry counters, and validateAndStart checks that a style is chosen.
 * startGenerate then waits two seconds, stamps a request id, posts PROCESSING and sends the
 * multipart call. The callback either saves the image through handleRequestSuccessfully or, once
 * retries run out, maps the failure to a TaskStatus. Saved images go to the cache directory and
 * their path is stored in PhotoManager, which is set to null on the error paths of the request and
 * of the file write.
 */
package com.elrino.artimindchatbox.classes.us.loading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ads.reward.AnalyticsLogger
import app.base.BaseViewModel
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.main.coreai.R
import com.main.coreai.model.TaskStatus
import app.config.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import style.repository.StyleRepository as NotificationStyleManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import app.ai.PhotoManager
import app.alledor.repository.StyleRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.utils.ImageUploadHelper
import app.bitmap.ToastUtils
import app.ai.network.NetWorkUseCase
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.util.Date
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class UsGenerateLoadingViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository,
    private val useCase: NetWorkUseCase,
) : BaseViewModel() {
    /**
     * Counts retries spent on HTTP 503, with a budget separate from generateFailTimes. It is
     * seeded from the intent.
     */
    private var regenStyleErrorTimes = 0
    /**
     * Shared by transport failures and non-503 error codes. It starts from the intent value, so it
     * is not always zero.
     */
    private var generateFailTimes = 0

    /**
     * Only a successful response sets this, so it keeps its last value across failed attempts.
     */
    private var nsfw = false

    /**
     * data class copy keeps references, so copies made with update share the same taskStatus
     * LiveData and actionUnique list. Status changes therefore go through postValue, not through
     * this flow.
     */
    private val mutableUiState = MutableStateFlow(GenerateLoadingUiState())
    val uiStateFlow: StateFlow<GenerateLoadingUiState> = mutableUiState.asStateFlow()

    private val analytics = NotificationStyleManager.get()

    val isNsfw: Boolean
        get() = nsfw

    // The server marks flagged results through the "nsfw" response header
    private fun parseNsfwHeader(response: Response<ResponseBody>?) {
        // A missing header counts as "no". Only the exact value "yes" sets the flag.
        val nsfwHeader = response?.headers()?.get("nsfw") ?: "no"
        nsfw = nsfwHeader == "yes"
    }

    private fun buildPrompt(prompt: String): String {
        var finalPrompt = prompt
        // Example: "a cat" with a style whose positivePrompt is "oil painting" becomes "a cat, oil
        // painting". A null positivePrompt still appends ", ", and a style reporting isNoneTrue
        // adds nothing.
        mutableUiState.value.selectedStyle?.let {
            if (!it.isNoneTrue()) {
                finalPrompt += ", ${it.positivePrompt ?: ""}"
            }
        }
        return finalPrompt
    }

    private fun handleRequestSuccessfully(context: Context, actionUniqueIds: String, body: ResponseBody) {
        // Only the result of the latest request is kept
        if (mutableUiState.value.actionUnique.firstOrNull() == actionUniqueIds) {
            // Each result gets a random name, so earlier files are not overwritten. The stream is
            // copied in 1024-byte chunks until read returns -1.
            val file = File(context.cacheDir, "${UUID.randomUUID()}.png")
            val inputStream = body.byteStream()
            val fos = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var len: Int
            try {
                while (inputStream.read(buffer).also { len = it } != -1) {
                    fos.write(buffer, 0, len)
                }
                fos.flush()
            } catch (e: IOException) {
                // A timeout or interrupted read maps to NETWORK_ERROR and other I/O errors map to
                // ERROR. The stored path is cleared in both cases.
                if (e is InterruptedIOException) {
                    mutableUiState.value.taskStatus.postValue(TaskStatus.NETWORK_ERROR)
                } else {
                    mutableUiState.value.taskStatus.postValue(TaskStatus.ERROR)
                }
                PhotoManager.getInstance().setLastPath(null)
                return
            } finally {
                inputStream.close()
                fos.close()
            }
            // The path is stored before COMPLETED is posted, so observers of COMPLETED can read
            // it.
            PhotoManager.getInstance().setLastPath(file.absolutePath)
            // This collector runs until the view model is cleared. It calls setupNotificationStyle
            // for each non-empty style list while PhotoManager holds a style with an id. COMPLETED
            // does not wait for it.
            viewModelScope.launch {
                alleDorRepository.observeStyles().collect { styles ->
                    if (styles.isNotEmpty() && PhotoManager.getInstance()
                            .styleModel?.id != null
                    ) {
                        analytics.setupNotificationStyle(styles)
                    }
                }
            }
            mutableUiState.value.taskStatus.postValue(TaskStatus.COMPLETED)
        } else {
            // A response for an older or cleared request is dropped, and its body is closed to
            // release the connection.
            body.close()
        }
    }

    /**
     * Both style keys get the same name, and image_input is always "Yes". Every retry passes
     * through startGenerate, so this logs once per attempt.
     */
    private fun logGenerateEvent() {
        val bundle = Bundle()
        mutableUiState.value.selectedStyle?.let {
            bundle.putString("style", it.name)
            bundle.putString("original_style", it.name)

        }

        bundle.putString("image_input", "Yes")
        AnalyticsLogger.logEventWithBundle("ai_generate", bundle)

        AppConfig.getInstance().refresh()
    }

    private fun startGenerate(context: Context) {
        // Every call, retries included, launches a new IO coroutine that waits two seconds before
        // sending.
        viewModelScope.launch(Dispatchers.IO) {
            delay(2000)
            logGenerateEvent()

            // The timestamp string identifies this attempt. Clearing the list first leaves only
            // the newest id, so responses to earlier attempts stop matching.
            val actionUniqueIds = Date().toString()
            mutableUiState.value.actionUnique.clear()
            mutableUiState.value.actionUnique.add(actionUniqueIds)
            mutableUiState.value.taskStatus.postValue(TaskStatus.PROCESSING)

            // An empty imageUri is still non-null, so createImagePart is called with it. Only a
            // null uri sends no image part.
            val body: MultipartBody.Part? = mutableUiState.value.imageUri?.let {
                ImageUploadHelper.createImagePart(context, it)
            }
            // With no style or a null id, the style part is sent as null.
            val styleId: RequestBody? = mutableUiState.value.selectedStyle?.id
                ?.toRequestBody("text/plain".toMediaType())
            val rawPrompt = mutableUiState.value.prompt
            val prompt = buildPrompt(rawPrompt).toRequestBody("text/plain".toMediaType())
            useCase.createFormCall(body, styleId, prompt)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(
                        call: Call<ResponseBody>,
                        throwable: Throwable
                    ) {
                        AnalyticsLogger.logEventWithParams(
                            "generate_error",
                            mapOf("message" to "message: ${throwable.message}")
                        )

                        // With the counter starting at 0, failures 1 to 3 retry and the fourth
                        // posts an error. A counter restored from the intent shrinks this budget.
                        generateFailTimes += 1
                        if (generateFailTimes <= 3) {
                            startGenerate(context)
                            return
                        }

                        // Socket timeouts are InterruptedIOException subclasses, so they map to
                        // NETWORK_ERROR.
                        if (throwable is InterruptedIOException) {
                            mutableUiState.value.taskStatus.postValue(TaskStatus.NETWORK_ERROR)
                        } else {
                            mutableUiState.value.taskStatus.postValue(TaskStatus.ERROR)
                        }
                        PhotoManager.getInstance().setLastPath(null)
                    }

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        if (response.isSuccessful) {
                            // A successful response with a null body updates nsfw but posts no
                            // status.
                            parseNsfwHeader(response)
                            response.body()?.let {
                                handleRequestSuccessfully(context, actionUniqueIds, it)
                            }
                        } else {
                            AnalyticsLogger
                                .logEventWithParams(
                                    "generate_error",
                                    mapOf("message" to "status_code: ${response.code()}; message: ${response.message()}")
                                )

                            // 503 gets its own, larger retry budget
                            if (response.code() == 503 && regenStyleErrorTimes <= 15) {
                                // The check comes before the increment, so from 0 a 503 retries 16
                                // times (counter values 0 to 15). After that a 503 falls through
                                // to the shared budget below.
                                regenStyleErrorTimes += 1
                                startGenerate(context)
                                return
                            }

                            generateFailTimes += 1
                            if (generateFailTimes <= 3) {
                                startGenerate(context)
                                return
                            }

                            // Reached only once neither budget allows another retry. A 503 here
                            // means its own budget is spent.
                            when (response.code()) {
                                503 -> mutableUiState.value.taskStatus.postValue(TaskStatus.ERROR_STYLE_GEN)

                                429 -> mutableUiState.value.taskStatus.postValue(TaskStatus.ERROR_SERVER_GEN)

                                else -> mutableUiState.value.taskStatus.postValue(TaskStatus.ERROR)
                            }
                            PhotoManager.getInstance().setLastPath(null)
                        }
                    }
                })
        }
    }

    /**
     * Emptying the id list makes a successful response still in flight fail the match in
     * handleRequestSuccessfully, so it is discarded.
     */
    fun clearGeneratedImages() {
        mutableUiState.value.actionUnique.clear()
    }

    override fun onCleared() {
        clearGeneratedImages()
        super.onCleared()
    }

    /**
     * Call this before validateAndStart. Missing PATH or PROMPT extras become empty strings, the
     * style comes from PhotoManager, and both retry counters resume from the caller's values.
     */
    fun initFromIntent(intent: Intent) {
        mutableUiState.update {
            it.copy(
                imageUri = intent.getStringExtra("PATH") ?: "",
                prompt = intent.getStringExtra("PROMPT") ?: "",
                selectedStyle = PhotoManager.getInstance().styleModel,
            )
        }
        generateFailTimes =
            intent.getIntExtra("CURRENT_TIME_GEN_FAIL", 0)
        regenStyleErrorTimes =
            intent.getIntExtra("CURRENT_REGEN_TIMES_STYLE_ERROR", 0)
    }

    /**
     * True only for a non-premium user whose style type is exactly "premium". It is false when no
     * style is selected.
     */
    fun isPremiumStyleLocked(): Boolean =
        !PremiumStateManager.getInstance().isPremium() && mutableUiState.value.selectedStyle?.type == "premium"

    /**
     * With no style selected, this shows a toast and posts ERROR without sending a request or
     * changing the stored path.
     */
    fun validateAndStart(context: Context) {
        if (mutableUiState.value.selectedStyle == null) {
            val msg = context.resources.getString(R.string.f)
            ToastUtils.showToast(context, msg)
            mutableUiState.value.taskStatus.postValue(TaskStatus.ERROR)
        } else {
            startGenerate(context)
        }
    }

    /**
     * Replaces only imageUri. The next startGenerate reads it after its delay, while a request
     * already sent keeps its old part.
     */
    fun updateImageUri(uriString: String) {
        mutableUiState.update {
            it.copy(
                imageUri = uriString
            )
        }
    }
}
