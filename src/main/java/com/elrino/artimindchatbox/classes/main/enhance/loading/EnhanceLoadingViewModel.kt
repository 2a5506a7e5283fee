/*
 * Enhances the image whose path arrives in the launch intent and publishes the outcome as one
 * nullable path on a shared flow. loadIntent sets originalPath and resultRatio first; enhanceImage
 * then calls the AI repository on the IO dispatcher and emits the result file's absolute path, or
 * null when input is missing or the call fails. connectionLost is set before the null is emitted
 * so a collector can tell a lost connection from other failures.
 */
package com.elrino.artimindchatbox.classes.main.enhance.loading

import app.ai.network.ApiServiceAIRepo
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import either.Either
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.alledor.repository.ImageFileStorage

@HiltViewModel
class EnhanceLoadingViewModel @Inject constructor(
    private val serviceAIRepo: ApiServiceAIRepo,
    private val localFileRepository: ImageFileStorage
) : ViewModel() {
    companion object {
        const val ORIGINAL_PATH = "enhance_original_path"
        const val RESULT_RATIO = "enhance_result_ratio"
    }

    /**
     * With no replay, only collectors active at emission time receive a path.
     */
    private val _pathFlow = MutableSharedFlow<String?>()
    val pathStream = _pathFlow.asSharedFlow()

    var originalPath: String? = null
        private set
    /**
     * Stays 1:1 when the intent has no ratio.
     */
    var resultRatio: String = "1:1"
        private set
    var connectionLost = false

    fun enhanceImage() {
        viewModelScope.launch(Dispatchers.IO) {
            if (originalPath == null) {
                _pathFlow.emit(null)
                return@launch
            }

            // Only the first value of the repository's flow is used; here Left carries the
            // enhanced File and Right a code and message pair.
            val result = serviceAIRepo.enhanceImage(localFileRepository.getTempDir(), File(originalPath!!), true).first()
            if (result.isLeft()) {
                val path = (result as Either.Left).value
                launch {
                    _pathFlow.emit(path.absolutePath)
                }
            }

            if (result.isRight()) {
                val (code, message) = (result as Either.Right).value
                // Any code other than 1000 clears the flag.
                connectionLost = code == 1000
                launch {
                    _pathFlow.emit(null)
                }
            }
        }
    }

    fun loadIntent(intent: Intent) {
        // Missing extras leave originalPath null, so enhanceImage emits null.
        originalPath = intent.extras?.getString(ORIGINAL_PATH)
        resultRatio = intent.extras?.getString(RESULT_RATIO) ?: "1:1"
    }
}
