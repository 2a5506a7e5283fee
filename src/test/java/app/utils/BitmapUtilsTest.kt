/*
 * Checks the size that BitmapUtils.reduceSizeForAi gives a blank PNG of a chosen size, written to
 * the cache directory. The call returns a path, a width and a height, which the tests destructure.
 * The first test also decodes the file to compare it with them.
 */
package app.utils

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

// App is not in the build yet: a plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BitmapUtilsTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    private fun photo(width: Int, height: Int): String {
        val file = File(context.cacheDir, "photo_${width}x$height.png")
        file.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.path
    }

    @Test
    fun uploadImageHasItsLongSideAt768() {
        val (path, width, height) = BitmapUtils.reduceSizeForAi(context, photo(4000, 3000), 0f)
        assertEquals(768, width)
        // 4000 by 3000 is 4:3, so a long side of 768 gives 768 * 3 / 4 = 576.
        assertEquals(576, height)
        val written = BitmapFactory.decodeFile(path)
        assertEquals(768, written.width)
        assertEquals(576, written.height)
    }

    @Test
    fun rotationIsAppliedBeforeSizing() {
        val (_, width, height) = BitmapUtils.reduceSizeForAi(context, photo(4000, 3000), 90f)
        assertEquals(576, width)
        // A 90 degree rotation turns 4000 by 3000 into 3000 by 4000, so the same sizing gives 576
        // by 768.
        assertEquals(768, height)
    }

    @Test
    fun aVeryWidePhotoKeepsAShortSideOf128AndSidesInStepsOf64() {
        val (_, width, height) = BitmapUtils.reduceSizeForAi(context, photo(4000, 400), 0f)
        assertEquals(1280, width)
        // 4000 by 400 is 10:1, so a short side of 128 gives a long side of 1280, which is 20 steps
        // of 64 and above the 768 of the other cases.
        assertEquals(128, height)
    }
}
