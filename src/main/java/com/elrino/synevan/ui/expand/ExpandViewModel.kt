/*
 * Reads an image path from the launching activity's intent and decodes it with Glide into a bitmap
 * that BitmapTarget sizes to between a quarter of the screen width and the full screen width, then
 * publishes it on bitmapLiveData. generatePhoto sends the same path, a prompt and per-side
 * expansion amounts to the repository and reports back through callbacks. getExtra must run before
 * generatePhoto, because only getExtra sets imagePath. The chosen ExpandRatio is stored here, and
 * getRatios supplies the five fixed choices from RatioSizes.
 */
package com.elrino.synevan.ui.expand

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.model2.AiSyneVanRequest
import app.model2.SyneVanScaleRatioSide
import app.ai.network.ApiClient
import app.ai.network.ApiServiceAIRepo
import ratio.ExpandRatio
import app.utils2.BitmapUtils
import app.utils2.RatioSizes
import app.viewmodel2.ScopedViewModel
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ExpandViewModel(private val serviceRepo: ApiServiceAIRepo) : ScopedViewModel() {

    companion object {

        /**
         * Builds the view model with a repository over ApiClient.apiService, so screens can obtain
         * it without supplying dependencies.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ExpandViewModel(ApiServiceAIRepo(ApiClient.apiService))
            }
        }
    }

    /**
     * Turns Glide's callbacks into a coroutine result: it resumes with null on failure and with a
     * resized or copied bitmap on success, while onLoadCleared resumes nothing.
     */
    private class BitmapTarget(private val continuation: Continuation<Bitmap?>) :
        CustomTarget<Bitmap>() {

        override fun onLoadCleared(placeholder: Drawable?) {

        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            continuation.resume(null)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

            // Example with screenWidth 1080, so maxSize is 1080 and minSize is 270: a 2160x1080
            // image has ratio 2 and is shrunk to 1080x540, and a 200x100 image is enlarged to
            // 540x270.
            val ratio = resource.width.toFloat() / resource.height.toFloat()
            val maxSize = RatioSizes.screenWidth.toFloat()
            val minSize = RatioSizes.screenWidth.toFloat() / 4
            var bitmap = resource

            // Shrink images larger than the screen width, enlarge ones below a quarter of it, keeping the aspect ratio
            if ((resource.width > maxSize) || (resource.height > maxSize)) {
                bitmap = if (ratio > 1) {
                    BitmapUtils.resizeBitmap(resource, maxSize, maxSize / ratio)
                } else {
                    BitmapUtils.resizeBitmap(resource, maxSize * ratio, maxSize)
                }
            } else if ((resource.width < minSize) || (resource.height < minSize)) {
                bitmap = if (ratio > 1) {
                    BitmapUtils.resizeBitmap(resource, minSize * ratio, minSize)
                } else {
                    BitmapUtils.resizeBitmap(resource, minSize, minSize / ratio)
                }
            } else {
                // Images already in range are copied into a separate immutable bitmap, using
                // ARGB_8888 when the source config is null.
                bitmap = resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, false)
            }

            continuation.resume(bitmap)
        }

    }


    val bitmapLiveData: MutableLiveData<Bitmap> = MutableLiveData()
    /**
     * Stays empty until getExtra runs, and only this class can change it.
     */
    var imagePath: String = ""
        private set
    @JvmField
    var selectedRatio: ExpandRatio? = null

    fun getSelectedRatio(): ExpandRatio? = selectedRatio

    fun setSelectedRatio(ratio: ExpandRatio) {
        selectedRatio = ratio
    }

    private suspend fun fetchBitmap(activity: ExpandActivity, path: String?): Bitmap? {
        // Suspends until BitmapTarget resumes; with disk caching off, each call decodes the path
        // again.
        return suspendCoroutine { continuation ->
            Glide.with(activity).asBitmap().load(path).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(BitmapTarget(continuation))
        }
    }

    fun getExtra(activity: ExpandActivity) {
        // A missing extra becomes an empty path, which is still handed to Glide and also used
        // later by generatePhoto.
        imagePath = activity.intent.getStringExtra("OUT_PAINT_PATH_IMAGE_KEY") ?: ""
        imagePath.let { path ->
            viewModelScope.launch {
                // The load starts and is awaited at once inside this launch, and postValue
                // delivers the bitmap to observers on the main thread.
                val bmOutput = async { fetchBitmap(activity, path) }
                bitmapLiveData.postValue(bmOutput.await())
            }
        }
    }

    fun generatePhoto(
        context: Context,
        ratioSide: SyneVanScaleRatioSide,
        promptText: String,
        onSuccess: (File) -> Unit,
        onFail: () -> Unit
    ) {
        // The output goes under the application cache directory, and the error lambda drops both
        // of its arguments and just calls onFail.
        combinedScope.launch {
            serviceRepo.generateSyneVan(AiSyneVanRequest(
                File(imagePath),
                context.applicationContext.cacheDir,
                promptText,
                left = ratioSide.left,
                right = ratioSide.right,
                up = ratioSide.up,
                down = ratioSide.down), onSuccess) { _, _ -> onFail() }
        }

    }

    fun getRatios(): List<ExpandRatio> {
        // Returns five options in a fixed order, and each one looks up its drawable by the same
        // label string.
        return buildList {
            val ratioSize = RatioSizes
            add(
                ExpandRatio(
                    "1:1",
                    ratioSize.getSquareSize(),
                    ratioSize.getRatioDrawables()["1:1"]
                )
            )
            add(
                ExpandRatio(
                    "2:3",
                    ratioSize.getSize2By3(),
                    ratioSize.getRatioDrawables()["2:3"]
                )
            )
            add(
                ExpandRatio(
                    "3:2",
                    ratioSize.getSize3By2(),
                    ratioSize.getRatioDrawables()["3:2"]
                )
            )
            add(
                ExpandRatio(
                    "4:5",
                    ratioSize.getSize4By5(),
                    ratioSize.getRatioDrawables()["4:5"]
                )
            )
            add(
                ExpandRatio(
                    "5:4",
                    ratioSize.getSize5By4(),
                    ratioSize.getRatioDrawables()["5:4"]
                )
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels image loads that getExtra started and that are still pending.
        this.viewModelScope.cancel()
    }

}
