/*
 * Backs a text-to-image result screen: it reads the generation model and result file paths from
 * the launching Intent, re-runs generation through the network use case, writes the returned image
 * into the cache directory and records the prompt in history. The model, the result path and the
 * watermarked path are shared fields, so loadFromIntent has to run first; regeneratePhoto does
 * nothing without a model. The chosen ratio and the watermark flag live in SavedStateHandle, so
 * they survive process recreation. Callbacks to the UI are switched to the main dispatcher before
 * they are invoked.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage

import app.analytics.TtmEvents
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.UiThread
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.artimindchatbox.manager.PremiumStateManager
import app.ads.reward.AppPreferences
import app.ads.reward.createTextRequestBody
import app.ads.reward.fitSizeWithin1024
import app.ads.reward.prepareImageFileForShare
import app.ads.reward.saveResponseBodyAsPng
import app.ai.AppConfigHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import disposable.DisposableBag
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ai.network.ApiResult
import app.ai.network.NetWorkUseCase
import prefs.TaskStatusRepository
import app.prompt2.GenerateTextToImageModel
import app.prompt2.HistoryPromptModel
import app.alledor.repository.TextToImageRepository
import app.utils.BitmapUtils

@HiltViewModel
class UsResultTextToImageViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val dataStore: TaskStatusRepository,
    private val repository: TextToImageRepository,
    private val useCase: NetWorkUseCase
) : ViewModel() {

    companion object {
    }


    private val disposableBag by lazy { DisposableBag() }
    private var textToImageModel: GenerateTextToImageModel? = null

    var isGenerating = false
        private set


    private var resultPath: String? = null
    private var watermarkResultPath: String? = null
    private var bitmap: Bitmap? = null

    init {
        // Runs at construction so the ratio key exists before getImageRatio reads it.
        ensureImageRatioSaved()
    }

    // Removes an existing copy of the prompt from the history before inserting it again.
    private suspend fun insertPositivePromptToDb() {
        // Takes only the first emission of the history flow and drops every stored entry whose
        // trimmed text equals the trimmed positive prompt, then inserts it. "cat " and "cat"
        // therefore end up as one fresh entry. Without a loaded model, both the comparison and the
        // inserted prompt fall back to the elvis default.
        withContext(Dispatchers.IO) {
            val existingPositive =
                repository.getAllHistoryPrompts().first()?.filter {
                    it.prompt.trim() == (textToImageModel?.positivePrompt?.trim() ?: "")
                }.orEmpty()
            val positive = textToImageModel?.positivePrompt ?: ""
            // Deletes by each stored entry's own text, so a copy that differs only in surrounding
            // whitespace is removed too.
            existingPositive.forEach { repository.deletePrompt(it.prompt) }
            repository.insertHistoryPrompt(
                HistoryPromptModel(prompt = positive)
            )
        }
    }

    private fun ensureImageRatioSaved() {
        // Writes only when the key is absent, so a restored ratio is not overwritten; a config
        // ratio of (16, 9) is stored as "16:9".
        if (!savedStateHandle.contains("IMAGE_RATIO_SELECTED")) {
            val (x, y) = AppConfigHolder.getInstance().customRatio
            savedStateHandle["IMAGE_RATIO_SELECTED"] = "$x:$y"
        }
    }

    fun download(
        context: Context,
        path: String,
        compressQuality: Int,
        isReduceSize: Boolean,
        @DrawableRes watermarkIconRes: Int,
        success: (Boolean, Uri?) -> Unit,
        isRemoveWatermark: Boolean = true,
        applicationId: String = "com.wavy.photoeditor.alledor.artgenerator"
    ) {
        // The download runs on IO and the result is passed back on Main; the watermark argument is
        // the inverse of isRemoveWatermark.
        viewModelScope.launch(Dispatchers.IO) {
            BitmapUtils.download(
                context = context,
                path = path,
                size = compressQuality,
                lowQuality = isReduceSize,
                resourceId = watermarkIconRes,
                authoritySuffix = applicationId,
                watermark = !isRemoveWatermark,
                callback = { isSuccess, imageUri ->
                    withContext(Dispatchers.Main) {
                        success.invoke(isSuccess, imageUri)
                    }
                },
            )
        }
    }

    fun setRemoveWatermark(value: Boolean) {
        savedStateHandle["REMOVE_WATER_MARK"] = value
    }

    fun loadFromIntent(intent: Intent) {
        // The elvis keeps the previous path when the Intent lacks the extra, whereas the model is
        // replaced even when its extra is missing.
        resultPath = intent.extras?.getString("TEXT_TO_IMG_RESULT_PATH") ?: resultPath
        watermarkResultPath = intent.extras?.getString("TEXT_TO_IMG_RESULT_PATH_WATERMARK") ?: watermarkResultPath
        textToImageModel =
            if (Build.VERSION.SDK_INT >= 33) intent.extras?.getParcelable(
                "ARG_MODEL_TEXT_TO_IMAGE", GenerateTextToImageModel::class.java
            ) else intent.extras?.getParcelable(
                "ARG_MODEL_TEXT_TO_IMAGE"
            )
    }
    fun getFileUri(context: Context, path: String?): Uri? {
        // A null path yields a null Uri; the authority must match a FileProvider declared for the
        // app, or getUriForFile throws.
        path ?: return null
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            File(path)
        )
    }


    // The ratio is stored as "width:height".
    fun getImageRatio(): Pair<Int, Int> {
        val raw = savedStateHandle.get<String>("IMAGE_RATIO_SELECTED")
        val parts = raw?.split(":")
        return if (!parts.isNullOrEmpty()) {
            // "16:9" splits to ["16", "9"] and gives (16, 9); a value without a colon such as "16"
            // gives (16, 16), and a non-integer part throws from toInt.
            Pair(parts.first().toInt(), parts.last().toInt())
        } else {
            // Reached only when the key is missing, because split always returns at least one
            // element.
            AppConfigHolder.getInstance().customRatio
        }
    }
    fun getHasNoResult(): Boolean = resultPath == null

    /**
     * Reads as false until setRemoveWatermark has stored a value.
     */
    fun getIsWatermarkRemoved(): Boolean = savedStateHandle["REMOVE_WATER_MARK"] ?: false

    fun regeneratePhoto(
        context: Context,
        @UiThread onComplete: (isSuccess: Boolean) -> Unit,
        @DrawableRes watermarkIconRes: Int,
        modelName: String,
        promptSource: String?
    ) {
        // Without a model the method returns before launching, so onComplete is never called.
        val model = textToImageModel ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // The request size comes from the app-wide config ratio, not from the ratio held in
            // saved state.
            val (width, height) = fitSizeWithin1024(AppConfigHolder.getInstance().customRatio)
            TtmEvents.logTtmAiGenerate(modelName, promptSource)
            val response = useCase.generateTextToImageForm(
                url = model.url,
                style = createTextRequestBody(model.styleId),
                category_name = createTextRequestBody(model.modelAiFamily),
                model_name = model.modeAi,
                prompt = createTextRequestBody(model.positivePrompt),
                negative_prompt = createTextRequestBody(model.negativePrompt),
                guidance_scale = model.guidanceScale,
                num_inference_steps = model.numInferenceSteps,
                seed = model.seed,
                width = width,
                height = height
            )

            var isSuccess = false
            // On any non-success result, nothing is saved, the earlier paths stay as they were,
            // and onComplete gets false.
            if (response is ApiResult.Success) {
                insertPositivePromptToDb()
                val body = response.body
                // The PNG path is recorded both in AppConfigHolder and in resultPath, so
                // getResultPath and getHasNoResult see the new image.
                val file = body.saveResponseBodyAsPng(context.cacheDir)
                AppConfigHolder.getInstance().setOutputPath(file.absolutePath)
                resultPath = file.absolutePath
                AppPreferences.getInstance().let { prefs ->
                    prefs.setTextImageGenTimes(prefs.textImageGenTimes + 1)
                    // Only non-premium users get a watermarked copy; for premium users,
                    // watermarkResultPath keeps whatever value it already had.
                    if (!PremiumStateManager.getInstance().isPremium()) {
                        val out = file.prepareImageFileForShare(context, "response_with_watermark.png", watermarkIconRes)
                        watermarkResultPath = out.absolutePath
                    }
                }
                isSuccess = true
            }
            // The switch to Main happens on both the success and the failure path.
            withContext(Dispatchers.Main) {
                onComplete(isSuccess)
            }
        }
    }

    fun setGeneratingFlag(newValue: Boolean) {
        isGenerating = newValue
    }

    fun getResultPath() = resultPath

    fun getWatermarkResultPath() = watermarkResultPath

    fun getTextToImageModel() = textToImageModel

    fun setBitmapValue(newBitmap: Bitmap?) {
        bitmap = newBitmap
    }

    fun updateStatusGenerated(){
        viewModelScope.launch {
            // Records the prompt in history only once a result path exists, either from the Intent
            // or from a successful regeneration.
            val isOldResultGenerated = !getHasNoResult()
            if (isOldResultGenerated) {
                insertPositivePromptToDb()
            }
        }
    }
}
