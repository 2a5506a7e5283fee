/*
 * Loads the onboarding preview images off the main thread into a list of image models and reports
 * progress through a step value. initDataFeature posts step 0, then loads drawables on
 * Dispatchers.Default and appends before/after, single-bitmap and GIF models to items in a fixed
 * order. It posts targetStep only after the last model is appended. Because items is filled from a
 * background thread, the step value is the signal that the list is complete.
 */
package app.onboard

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bitmap.BitmapUtil
import com.elrino.artimindchatbox.R
import image.model.BeforeAfterImageModel
import image.model.BitmapImageModel
import image.model.GifImageModel
import image.model.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class OnBoardingViewModel : ViewModel() {

    private var stepIndex = 0

    /**
     * Step cần chờ, khi đên step này là đã load đủ bitmap
     */
    private val targetStep = 1

    /**
     * Returns false until a posted value is delivered, since the LiveData value starts as null and
     * postValue applies it later on the main thread.
     */
    fun isTargetStepReached(): Boolean {
        return stepLiveData.value == targetStep
    }

    val items = arrayListOf<ImageModel>()
    val stepLiveData = MutableLiveData<Int>()

    fun initDataFeature(context: Context) {
        // Step 0 is posted before any loading starts, so observers can show the loading state
        // first.
        stepLiveData.postValue(stepIndex)
        viewModelScope.launch(Dispatchers.Default) {
            // The before and after loads of each pair run in parallel, and both awaits finish
            // before the add, so models keep their listed order.
            val alleDorBefore = async { BitmapUtil.loadBitmapSized(context, R.drawable.C1, sizeOf()) }
            val alleDorAfter = async { BitmapUtil.loadBitmapSized(context, R.drawable.B1, sizeOf()) }
            items.add(
                BeforeAfterImageModel(
                    R.string.U1,
                    alleDorBefore.await(),
                    alleDorAfter.await()
                )
            )

            val enhancerBefore = async { BitmapUtil.loadBitmapSized(context, R.drawable.E1, sizeOf()) }
            val enhancerAfter = async {
                BitmapUtil.loadBitmapSized(
                    context,
                    R.drawable.D1,
                    sizeOf()
                )
            }
            items.add(
                BeforeAfterImageModel(
                    R.string.R1,
                    enhancerBefore.await(),
                    enhancerAfter.await()
                )
            )

            val text2Image =
                async { BitmapUtil.loadBitmapSized(context, R.drawable.I1, sizeOf()) }
            items.add(
                BitmapImageModel(
                    R.string.V3, text2Image.await()
                )
            )

            val expand =
                async { BitmapUtil.loadBitmapSized(context, R.drawable.F1, sizeOf()) }
            items.add(
                BitmapImageModel(
                    R.string.q2, expand.await()
                )
            )

            val removeObjBefore =
                async { BitmapUtil.loadBitmapSized(context, R.drawable.H1, sizeOf()) }
            val removeObjAfter =
                async { BitmapUtil.loadBitmapSized(context, R.drawable.G1, sizeOf()) }
            items.add(
                BeforeAfterImageModel(
                    R.string.B2,
                    removeObjBefore.await(),
                    removeObjAfter.await()
                )
            )

            items.add(GifImageModel(R.string.o, "https://static.cdn.example/onboarding/O190_3x2.gif"))
            // Posted only after all six models are in items.
            stepLiveData.postValue(targetStep)
        }
    }

    /**
     * Preview size derived from the screen width.
     */
    private fun sizeOf(): Pair<Int, Int> {
        // For example, a 1080 px wide screen gives width 473 (1080 × 0.438 = 473.04) and height
        // 695 (473 × 1.47 = 695.31).
        val width = (Resources.getSystem().displayMetrics.widthPixels * 0.438f).toInt()
        val height = (width * 1.47f).toInt()
        return Pair(width, height)
    }

    companion object
}
