package app.databinding2

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.elrino.artimindchatbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// App is not in the build yet: a plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBoundLayoutTest {

    /**
     * The language settings screen's layout, bound the way the module's mapper binds a view whose
     * root tag is "layout/fragment_language_0": every view the binding holds is found, the
     * view-binding part inside it too.
     */
    @Test
    fun languageScreenLayoutFillsItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_language, null, false)
        assertEquals("layout/fragment_language_0", root.tag)

        val binding = PreviewBinding(null, root)

        assertSame(root, binding.root)
        assertSame(root.findViewById(R.id.recycler_view), binding.recyclerView)
        assertSame(root, binding.frameContainer.parent)
        assertNull(binding.frameContainer.tag)
        assertSame(root.findViewById(R.id.frame_container), binding.contentBinding.root)
        assertSame(root.findViewById(R.id.L2), binding.contentBinding.firstImage)
        assertSame(root.findViewById(R.id.U2), binding.contentBinding.secondImage)
        assertSame(root.findViewById(R.id.K8), binding.contentBinding.titleText)
    }

    /**
     * The onboarding pager and the IN video-unavailable result, bound through the mapper: the
     * native ad overlay and the avatar that their bindings hold are bound, not left null.
     */
    @Test
    fun onboardingAndVideoUnavailableLayoutsBindTheirIncludes() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val onboarding = DataBindingUtil.inflate<ViewPagerScreenBinding>(inflater, R.layout.activity_onboarding_by_step, null, false)
        assertSame(onboarding.root.findViewById(R.id.overlayLayout), onboarding.overlayLayout.root)
        assertSame(onboarding.root.findViewById(R.id.Q8), onboarding.overlayLayout.advertiser)
        Fresco.initialize(RuntimeEnvironment.getApplication())
        val result = DataBindingUtil.inflate<LargeScreenBinding>(inflater, R.layout.activity_result_video_unavailable_in, null, false)
        assertSame(result.root.findViewById(R.id.avatar), result.avatar.root)
    }
}
