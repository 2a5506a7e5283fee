/*
 * Loads the image whose path arrives in the launching activity's intent, resizes it into a size
 * band tied to the screen width, and publishes it through bitmapLiveData. getExtra stores the
 * path, then runs loadBitmap on the IO dispatcher. When loadBitmap resizes the image, it saves the
 * copy through CacheFiles and swaps imagePath to that copy's path. getRatios supplies the fixed
 * ratio choices, and selectRatio keeps the picked one in selectedRatio.
 */
package com.elrino.artimindchatbox.classes.main.synevan.ui.expand

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ads.reward.CacheFiles
import app.ai.network.ApiClient
import app.ai.network.ApiServiceAIRepo
import app.bitmap.RatioSizes
import app.viewmodel.BaseViewModel
import app.bitmap.BitmapScaler
import ui.ratio.ExpandRatio
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ExpandViewModel(
    private val serviceRepo: ApiServiceAIRepo
) : BaseViewModel() {
    /**
     * Starts as the intent path. loadBitmap may replace it with the path of a saved resized copy,
     * so read it only after bitmapLiveData has posted.
     */
    var imagePath = ""
        private set
    val bitmapLiveData = MutableLiveData<Bitmap>()
    var selectedRatio: ExpandRatio? = null
        private set

    fun getExtra(activity: ExpandActivity) {
        val path = activity.intent.getStringExtra("OUT_PAINT_PATH_IMAGE_KEY") ?: ""
        imagePath = path
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = async {
                // runCatching turns a failed load into null. The elvis then returns from the
                // launch without posting, so observers keep whatever bitmap they had before.
                runCatching { loadBitmap(activity, path) }.getOrNull()
            }.await() ?: return@launch
            withContext(Dispatchers.Main) {
                bitmapLiveData.postValue(bitmap)
            }
        }
    }

    private suspend fun loadBitmap(activity: ExpandActivity, imgPath: String): Bitmap {
        // The caller stays suspended until a bitmap arrives or the load fails. With disk caching
        // off, each call decodes imgPath again.
        return suspendCoroutine { cont ->
            Glide.with(activity).asBitmap().load(imgPath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // getExtra's runCatching catches this exception and turns it into a silent
                        // no-post.
                        cont.resumeWithException(IllegalStateException("Image load failed"))
                    }

                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        val bitmapAspectRatio = (resource.width.toFloat()) / resource.height
                        val screenWidth = RatioSizes.screenWidth.toFloat()
                        // The lower bound is a quarter of the screen width, so on a
                        // 1080-pixel-wide screen it is 270.
                        val minScreenWidth = RatioSizes.screenWidth / 4.0f

                        val bitmapSource: Bitmap
                        val saveToFile: Boolean

                        // The large case is tested first. An image with one side too big and the
                        // other too small is therefore only downscaled: a 2000x100 image on a 1080
                        // screen (aspect 20) becomes 1080x54.
                        when {
                            // Large images
                            resource.width > screenWidth || resource.height > screenWidth -> {
                                // The longer side is fitted to screenWidth and the aspect ratio is
                                // kept. On a 1080 screen, 2160x1080 (aspect 2) becomes 1080x540,
                                // and 1000x2000 (aspect 0.5) becomes 540x1080.
                                bitmapSource =
                                    if (bitmapAspectRatio > 1f) BitmapScaler.scaleBitmap(
                                        resource, screenWidth, screenWidth / bitmapAspectRatio
                                    )
                                    else BitmapScaler.scaleBitmap(
                                        resource, screenWidth * bitmapAspectRatio, screenWidth
                                    )
                                saveToFile = true
                            }
                            // Small images
                            resource.width < minScreenWidth || resource.height < minScreenWidth -> {
                                // The shorter side is raised to minScreenWidth. With a minimum of
                                // 270, a 200x100 image (aspect 2) becomes 540x270. A square image
                                // takes the else branch and becomes 270x270.
                                bitmapSource =
                                    if (bitmapAspectRatio > 1f) BitmapScaler.scaleBitmap(
                                        resource, minScreenWidth * bitmapAspectRatio, minScreenWidth
                                    )
                                    else BitmapScaler.scaleBitmap(
                                        resource, minScreenWidth, minScreenWidth / bitmapAspectRatio
                                    )
                                saveToFile = true
                            }
                            // Normal size images
                            else -> {
                                // Images inside the band are passed through as they are, and
                                // imagePath stays the intent path.
                                bitmapSource = resource
                                saveToFile = false
                            }
                        }

                        if (saveToFile) {
                            // If saving returns null, imagePath keeps its current value while the
                            // resized bitmap is still delivered.
                            val bitmapPath = CacheFiles.saveSynevanImage(
                                activity, bitmapSource, ""
                            )?.absolutePath ?: imagePath

                            imagePath = bitmapPath
                        }

                        // Each load resumes the continuation once, on either the success or the
                        // failure callback.
                        cont.resume(bitmapSource)
                    }
                })
        }
    }

    /**
     * A new list is built on each call. iconRes is null for any key missing from ratioIds.
     */
    fun getRatios(): List<ExpandRatio> = listOf(
        ExpandRatio(
            displayName = "1:1",
            size = RatioSizes.ratioSquare,
            iconRes = RatioSizes.ratioIds["1:1"]
        ),
        ExpandRatio(
            displayName = "2:3",
            size = RatioSizes.ratio2x3,
            iconRes = RatioSizes.ratioIds["2:3"]
        ),
        ExpandRatio(
            displayName = "3:2",
            size = RatioSizes.ratio3x2,
            iconRes = RatioSizes.ratioIds["3:2"]
        ),
        ExpandRatio(
            displayName = "4:5",
            size = RatioSizes.ratio4x5,
            iconRes = RatioSizes.ratioIds["4:5"]
        ),
        ExpandRatio(
            displayName = "5:4",
            size = RatioSizes.ratio5x4,
            iconRes = RatioSizes.ratioIds["5:4"]
        ),
    )

    /**
     * The ratio is stored without checking that it came from getRatios.
     */
    fun selectRatio(ratio: ExpandRatio) {
        selectedRatio = ratio
    }

    override fun onCleared() {
        super.onCleared()
        // This stops a load still running from getExtra.
        viewModelScope.cancel()
    }

    companion object {
        /**
         * The factory builds the view model with a repository wrapping ApiClient.apiService, for
         * use with by viewModels.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ExpandViewModel(
                    ApiServiceAIRepo(
                        ApiClient.apiService
                    )
                )
            }
        }
    }
}
