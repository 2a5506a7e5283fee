/*
 * Runs one text-to-image request and reports when it has finished. startGeneratePhoto logs
 * analytics, clears the stored generated flag and replaces zero parameters with defaults. It then
 * sends a form request through the injected use case. On success it saves the PNG to the cache
 * directory, may write a watermarked copy, increments the stored generation count and sets the
 * state flow to true. The path fields are written before that emission, so observers should read
 * them only after the flow turns true.
 */
package com.elrino.artimindchatbox.classes.us.text2image.viewmodel

import app.analytics.TtmEvents
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.artimindchatbox.R
import app.ai.AppConfigHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import disposable.DisposableBag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.prompt2.GenerateTextToImageModel
import app.ai.network.NetWorkUseCase
import app.ai.network.handleResult
import app.ads.reward.AppPreferences
import app.ads.reward.createTextRequestBody
import app.ads.reward.fitSizeWithin1024
import app.ads.reward.prepareImageFileForShare
import app.ads.reward.saveResponseBodyAsPng
import javax.inject.Inject

@HiltViewModel
class TextToImageLoadingGenerateViewModel @Inject constructor(
    private val useCase: NetWorkUseCase
) : ViewModel() {

    private val disposables by lazy { DisposableBag() }

    /**
     * Starts false and is set to true after both success and error, so true means the request
     * finished, not that it succeeded.
     */
    private val _loadingStateFlow = MutableStateFlow(false)
    val loadingStateFlow: StateFlow<Boolean> = _loadingStateFlow.asStateFlow()

    /**
     * Set only on success, from the IO coroutine, to the absolute path of the saved unwatermarked
     * PNG.
     */
    var imagePath: String? = null
    /**
     * Written only when removeWatermark is false.
     */
    var watermarkImagePath: String? = null

    private fun resetGenerateFlag() {
        AppPreferences.getInstance().setImageArtGenerated(false)
    }

    fun startGeneratePhoto(
        context: Context,
        modelGenerate: GenerateTextToImageModel,
        removeWatermark: Boolean = false,
        modelName: String,
        feature: String?
    ) {
        viewModelScope.launch {
            // --- Analytics ---
            TtmEvents.logTtmAiGenerate(modelName, feature)

            // The flag is cleared before each request is sent.
            resetGenerateFlag()

            // Zero values fall back to defaults
            val (inference, numSteps, seed) = Triple(
                modelGenerate.guidanceScale.takeIf { it != 0 } ?: 10,
                modelGenerate.numInferenceSteps.takeIf { it != 0 } ?: 30,
                modelGenerate.seed.takeIf { it != 0 } ?: 5
            )
            val (targetW, targetH) = fitSizeWithin1024(AppConfigHolder.getInstance().screenSize)

            // The defaulted numbers go in as plain ints, and the string fields are wrapped as text
            // request bodies. For example, a guidanceScale of 0 is sent as 10, while a 7 is sent
            // unchanged.
            val result = useCase.generateTextToImageForm(
                modelGenerate.url,
                createTextRequestBody(modelGenerate.styleId),
                createTextRequestBody(modelGenerate.modelAiFamily),
                modelGenerate.modeAi,
                createTextRequestBody(modelGenerate.positivePrompt),
                createTextRequestBody(modelGenerate.negativePrompt),
                inference,
                numSteps,
                seed,
                targetW,
                targetH
            )

            result.handleResult(
                onSuccess = { responseBody ->
                    launch(Dispatchers.IO) {
                        // Save original
                        val file = responseBody.saveResponseBodyAsPng(context.cacheDir)
                        imagePath = file.absolutePath

                        // Apply watermark
                        if (!removeWatermark) {
                            val watermarkedFile = file.prepareImageFileForShare(
                                context,
                                "response_with_watermark.png",
                                R.drawable.watermark,
                            )
                            watermarkImagePath = watermarkedFile.absolutePath
                        }

                        // This reads the stored count and writes it back plus one, counting
                        // successful generations.
                        AppPreferences.getInstance().let { it.setTextImageGenTimes(it.textImageGenTimes + 1) }
                        // The emission comes after the path assignments in this coroutine, so both
                        // paths are already set when observers see true.
                        _loadingStateFlow.emit(true)
                    }
                },
                onError = {
                    launch(Dispatchers.IO) {
                        _loadingStateFlow.emit(true)
                    }
                }
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Because the bag is lazy, this call creates it if nothing touched it earlier.
        disposables.dispose()
    }
}
