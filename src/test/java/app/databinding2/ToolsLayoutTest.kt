package app.databinding2

import android.app.Application
import android.graphics.Bitmap
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.elrino.artimindchatbox.R
import com.elvalia.croppylib.aspectratio.AspectRatio
import databinding.FragmentResultPhotoOutpaintingBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolsLayoutTest {
    private val inflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * Enhance preview: the crop view of its layout cuts the photo at the ratio that the
     * ratio buttons pick, here 9:16 from a square photo.
     */
    @Test
    fun enhancePreviewCropsAtTheChosenRatio() {
        val binding = CropImageBindingImpl(null, inflater.inflate(R.layout.activity_enhance_image_preview, null, false))

        binding.cropView.setBitmap(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888))
        binding.cropView.setAspectRatio(AspectRatio.ASPECT_9_16)

        val cropped = binding.cropView.getCroppedData().bitmap!!
        assertEquals(9f / 16f, cropped.width.toFloat() / cropped.height, 0.01f)
        assertEquals(1000, cropped.height)
    }

    /**
     * Outpaint result: the photo sits in the content block whose constraints the screen
     * clones to give the photo the chosen ratio, and the watermark group holds the watermark views.
     */
    @Test
    fun outpaintResultLayoutGivesTheScreenItsViews() {
        val root = inflater.inflate(R.layout.fragment_result_photo_synevan, null, false)
        val binding = FragmentResultPhotoOutpaintingBindingImpl(null, root)

        assertSame(binding.ctlContent, binding.imgPhotoResult.parent)
        assertSame(binding.ctlBanner, binding.frAds.parent)
        assertEquals(
            listOf(binding.imgWatermark.id, binding.btnTrialWatermark.id, binding.txtRationWatermark.id),
            binding.groupPhotoWatermark.referencedIds.toList()
        )
    }
}
