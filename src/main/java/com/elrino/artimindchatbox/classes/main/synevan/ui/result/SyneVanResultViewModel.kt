/*
 * Holds the result screen's state (current and original photo paths, prompt, aspect ratio, side
 * scales and the reward flag) and runs downloads and regenerations in getScope(). Regeneration
 * sends a new request with the stored prompt; on success it replaces photoPath and emits the file
 * on resultFlow. Use of the result is allowed when the user is premium or rewardUnlocked is set.
 * setPrompt should be called before regeneratePhoto, or the request carries an empty prompt.
 */
package com.elrino.artimindchatbox.classes.main.synevan.ui.result

import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ads.reward.AppPreferences
import app.ai.network.ApiClient
import app.ai.network.ApiServiceAIRepo
import app.bitmap.BitmapUtil
import app.model2.AiSyneVanRequest
import app.model2.SyneVanScaleRatioSide
import app.viewmodel.BaseViewModel
import com.elrino.artimindchatbox.manager.PremiumStateManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.io.File

class SyneVanResultViewModel(private val repository: ApiServiceAIRepo) : BaseViewModel() {
    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SyneVanResultViewModel(ApiServiceAIRepo(ApiClient.apiService))
            }
        }
    }



    /**
     * With replay = 1, a collector that subscribes after a regeneration still receives the latest
     * file.
     */
    private val mutableResultFlow = MutableSharedFlow<File>(replay = 1)
    val resultFlow = mutableResultFlow.asSharedFlow()

    var photoPath: String? = null
        private set
    var originalPath: String = ""
        private set
    var prompt: String = ""
        private set
    /**
     * Set from outside once a reward is earned; canUseResult reads it alongside premium state.
     */
    var rewardUnlocked = false
    /**
     * Width and height start at 1, so ratioString is "1:1" until setRatio is called.
     */
    var ratioWidth: Int = 1
        private set
    var ratioHeight: Int = 1
        private set
    fun setRatio(width: Int, height: Int) {
        ratioWidth = width
        ratioHeight = height
    }
    /**
     * Null is stored as "", so photoPath is null only before the first call;
     * isPhotoPathEmpty covers both cases.
     */
    fun setPhotoPath(path:String?){
        photoPath = path?:""
    }

    fun setOriginalPath(path: String?) {
        originalPath = path ?: ""
    }

    fun setPrompt(prompt:String?){
        this.prompt = prompt?:""

    }


    var ratioSide: SyneVanScaleRatioSide? = null
    fun downloadPhoto(
        context: Context,
        path: String,
        watermarkType: Int,
        purchased: Boolean,
        @DrawableRes iconId: Int,
        success: (Boolean, Uri?) -> Unit,
        deleteOld: Boolean
    ) {
        // All arguments are forwarded unchanged; the outcome is reported only through success.
        getScope().launch {
            BitmapUtil.download(
                context,
                path,
                watermarkType,
                purchased,
                iconId,
                success,
                deleteOld
            )
        }
    }

    /**
     * Returns "" if setPrompt was never called or was given null.
     */
    fun getRegeneratePrompt() = prompt

    /**
     * For example, setRatio(16, 9) makes this "16:9".
     */
    val ratioString: String
        get() = "$ratioWidth:$ratioHeight"

    /**
     * True before setPhotoPath is first called, after it is given null, or when the path is only
     * whitespace.
     */
    fun isPhotoPathEmpty(): Boolean = photoPath.isNullOrBlank()

    fun isPremium(): Boolean = PremiumStateManager.instance.isPremium()

    val canUseResult: Boolean
        get() = isPremium() || rewardUnlocked

    /**
     * Uses the same US-region check that decides whether generations are counted in the generating
     * view model.
     */
    fun isTrialFree(): Boolean = AppPreferences.getInstance().isUsRegion()


    fun regeneratePhoto(
        context: Context,
        filePath: String,
        ratioSide: SyneVanScaleRatioSide,
        onFailure: () -> Unit
    ) {
        // The source is the filePath argument, not photoPath or originalPath, so the caller
        // chooses which image is regenerated.
        val file = File(filePath)
        getScope().launch {
            val request = AiSyneVanRequest(
                file,
                context.applicationContext.cacheDir,
                getRegeneratePrompt(),
                leftScale = ratioSide.left,
                rightScale = ratioSide.right,
                upScale = ratioSide.up,
                downScale = ratioSide.down
            )
            // Error details are dropped and onFailure is called with no arguments.
            repository.generateSyneVan(request, {
                // The path is updated before emitting, so a collector that reads photoPath sees
                // the new file.
                photoPath = it.path
                mutableResultFlow.tryEmit(it)
            }, onRequestError = { _, _ ->
                onFailure()
            })
        }
    }

}
