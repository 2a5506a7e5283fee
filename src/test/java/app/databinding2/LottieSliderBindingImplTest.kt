package app.databinding2

import android.app.Application
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import com.elrino.artimindchatbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// App is not in the build yet: a plain Application hosts this test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LottieSliderBindingImplTest {

    /**
     * The undefined-variant paywall (R.layout.d0, as its screen names it) bound the way the mapper
     * binds "layout/activity_us_subscription_sub_undefined_0": each plan card is the include that
     * stands under its id, not a view of the same id inside another card, and the highlighted card's
     * frame has the animation the screen starts.
     */
    @Test
    fun undefinedPaywallGivesEachPlanCardItsOwnInclude() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.d0, null, false)
        assertEquals("layout/activity_us_subscription_sub_undefined_0", root.tag)

        val binding = LottieSliderBindingImpl(null, root)

        assertNull(root.tag)
        listOf(binding.a, binding.c, binding.e.root, binding.f.root, binding.g.root, binding.t, binding.s)
            .forEach { assertSame(root, it.parent) }
        assertSame(binding.e.root, binding.e.c.parent)
        assertSame(binding.f.f, binding.f.h.parent)
        assertSame(binding.g.root, binding.g.e.parent)
        assertTrue(binding.f.b.background is AnimationDrawable)
    }
}
