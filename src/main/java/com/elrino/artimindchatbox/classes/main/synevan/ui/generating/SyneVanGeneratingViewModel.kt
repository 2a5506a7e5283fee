/*
 * Starts one photo generation: a request is built from the original photo path, the app cache
 * directory, the prompt and the four side scales of the ratio, and is passed to the repository
 * inside combinedScope. The outcome reaches the caller only through the callbacks: the generated
 * file goes to onSuccess, and onFail is called with no error details. For US-region users a stored
 * counter is raised before the job starts.
 */
package com.elrino.artimindchatbox.classes.main.synevan.ui.generating

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ads.reward.AppPreferences
import app.ai.network.ApiClient
import app.ai.network.ApiServiceAIRepo
import app.model2.AiSyneVanRequest
import app.model2.SyneVanScaleRatioSide
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.launch
import java.io.File

class SyneVanGeneratingViewModel(private val repository: ApiServiceAIRepo) : ScopedViewModel() {
    companion object {
        /**
         * Each instance gets its own repository over the shared ApiClient.apiService, so obtain it
         * through ViewModelProvider with this factory.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SyneVanGeneratingViewModel(ApiServiceAIRepo(ApiClient.apiService))
            }
        }
    }


    fun generatePhoto(
        context: Context,
        pathPhotoOriginal: String,
        ratioSide: SyneVanScaleRatioSide,
        prompt: String,
        onSuccess: (File) -> Unit,
        onFail: () -> Unit
    ) {
        val appPrefs = AppPreferences.getInstance()
        // Count generations made by US users
        if (appPrefs.isUsRegion()) {
            // This runs synchronously before launch, so every attempt is counted, including ones
            // that later fail.
            appPrefs.setCurrentTimeGenSyneVanUs(appPrefs.currentTimeGenSyneVanUs + 1)
        }
        combinedScope.launch {
            val request = AiSyneVanRequest(
                File(pathPhotoOriginal),
                context.applicationContext.cacheDir,
                prompt,
                leftScale = ratioSide.left,
                rightScale = ratioSide.right,
                upScale = ratioSide.up,
                downScale = ratioSide.down
            )
            // The two error arguments are ignored, so callers can't tell failure causes apart.
            repository.generateSyneVan(request, onSuccess, onRequestError = { _, _ ->
                onFail()
            })
        }
    }
}
