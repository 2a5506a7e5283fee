/*
 * Holds the state of the enhance result screen: the original and result image paths, the output
 * ratio, and a download request flag kept in SavedStateHandle. initFromIntent fills the paths.
 * requestApiEnhanceImage can replace resultPath with a file produced by the repository.
 * loadImageAsync decodes both paths into a pair published through resultLiveData, and
 * saveEnhanceImageToLocal hands resultPath to local storage.
 */
package com.elrino.artimindchatbox.classes.main.enhance.result

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.lifecycle.HiltViewModel
import either.Either
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ai.network.ApiServiceAIRepo
import app.alledor.repository.ImageFileStorage

@HiltViewModel
class ResultEnhanceViewModel @Inject constructor(
    private val serviceAIRepo: ApiServiceAIRepo,
    private val localFileRepo: ImageFileStorage,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Cleared when an enhance request starts and set once the repository answers, whether that
     * answer is Left or Right.
     */
    var resultReady = false

    /**
     * The pair is ordered with the original bitmap first and the result bitmap second.
     */
    val resultLiveData = MutableLiveData<Pair<Bitmap, Bitmap>>()

    var originalPath: String = ""
    private var resultPath: String = ""
    var resultRatio: String = DEFAULT_RATIO_VALUES

    fun isReady() = resultReady

    fun getEnhanceRatio() = resultRatio

    /**
     * A missing extra leaves both paths empty, while the ratio keeps its current value, which is
     * "1:1" by default.
     */
    fun initFromIntent(intent: Intent) {
        originalPath = intent.extras?.getString(KEY_INTENT_ORIGINAL_PATH) ?: ""
        resultPath = intent.extras?.getString(KEY_INTENT_RESULT_PATH) ?: ""
        resultRatio = intent.extras?.getString(KEY_INTENT_OUTPUT_RATIO) ?: resultRatio
    }

    fun requestDownloadPhoto() {
        // Storing the flag in SavedStateHandle lets it survive the process being recreated, unlike
        // the plain fields.
        savedStateHandle[KEY_DOWNLOAD_PHOTO] = true
    }

    fun hasResultPathValid(): Boolean {
        // Returns true when resultPath is empty or whitespace only.
        return resultPath.isBlank()
    }

    fun isDownloadPhotoRequested(): Boolean {
        return savedStateHandle.get<Boolean>(KEY_DOWNLOAD_PHOTO) ?: false
    }

    override fun onCleared() {
        super.onCleared()

        viewModelScope.cancel()
    }

    /**
     * Both bitmaps load in parallel. The pair is posted only when both succeed; a failure cancels
     * the sibling load inside coroutineScope and nothing is posted.
     */
    fun loadImageAsync(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                coroutineScope {
                    val bmOrigin = async { loadBitmapWithGlide(context, originalPath) }
                    val bmResult = async { loadBitmapWithGlide(context, resultPath) }

                    resultLiveData.postValue(Pair(bmOrigin.await(), bmResult.await()))
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Turns Glide's callback into a suspend call. With disk and memory caching both off, every
     * call decodes the file again.
     */
    private suspend fun loadBitmapWithGlide(context: Context, picPath: String): Bitmap {
        return suspendCoroutine { cont ->
            Glide.with(context).asBitmap().load(picPath).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(object : CustomTarget<Bitmap>() {
                    // Left empty, so clearing the target never resumes the continuation.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        cont.resumeWithException(IllegalStateException("Unable to load image: $picPath"))
                    }

                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        cont.resume(resource)
                    }
                })
        }
    }

    fun requestApiEnhanceImage() {
        viewModelScope.launch(Dispatchers.IO) {
            resultReady = false

            // Only the first value the flow emits is used.
            val destPathResult = serviceAIRepo.enhanceImage(
                localFileRepo.getTempDir(), File(originalPath), true
            ).first()

            // Only a Left carries a file, and its absolute path becomes resultPath. A Right marks
            // the result ready but keeps the previous resultPath.
            if (destPathResult.isLeft()) {
                resultPath = (destPathResult as Either.Left).value.absolutePath
                resultReady = true
            }
            if (destPathResult.isRight()) {
                resultReady = true
            }
        }
    }

    /**
     * Runs on IO and saves whatever resultPath holds at call time. The Uri returned by storage,
     * possibly null, is passed straight back.
     */
    suspend fun saveEnhanceImageToLocal(overwrite: Boolean): Uri? {
        return withContext(Dispatchers.IO) {
            localFileRepo.saveImage(
                resultPath, overwrite
            )
        }
    }

    companion object {
        const val KEY_INTENT_ORIGINAL_PATH = "enhance_original_path"
        const val KEY_INTENT_RESULT_PATH = "enhance_result_path"

        const val KEY_INTENT_OUTPUT_RATIO = "enhance_result_ratio"
        const val DEFAULT_RATIO_VALUES = "1:1"

        private const val KEY_DOWNLOAD_PHOTO = "KEY_DOWNLOAD_PHOTO"
    }

}
