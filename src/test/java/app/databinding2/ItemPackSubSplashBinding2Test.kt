package app.databinding2

import android.app.Application
import android.view.LayoutInflater
import com.elrino.artimindchatbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// App is not in the build yet: a plain Application hosts this test. The merged mapper that
// DataBindingUtil loads is not in the build yet either, so the view is inflated here and handed to
// the constructor that the mapper calls for the tag "layout/item_pack_sub_splash_0".
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemPackSubSplashBinding2Test {

    @Test
    fun packLayoutGivesTheBindingEveryViewThePaywallsRead() {
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(R.layout.item_pack_sub_splash, null)
        assertEquals("layout/item_pack_sub_splash_0", view.tag)

        val binding = ItemPackSubSplashBinding2(null, view)

        assertSame(view, binding.root)
        assertSame(view, binding.layoutContainer)
        assertNull(view.tag)
        listOf(binding.rbSelect, binding.imgStar, binding.tvBestValue, binding.tvSubNameOnly,
            binding.llSubWithDescription, binding.tvSubName, binding.tvPrice, binding.tvPriceDetail)
            .forEach { assertSame(view, it.parent) }
    }
}
