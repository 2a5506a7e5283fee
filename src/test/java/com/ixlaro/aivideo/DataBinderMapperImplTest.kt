/*
 * Inflates the layout under test with a Material theme and passes the view straight to
 * DataBinderMapperImpl. It checks that the mapper returns the expected binding class around that
 * same root view, that the views the screen reads exist with their types, and that the layout's
 * tag maps back to its id.
 */
package com.ixlaro.aivideo

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AiVideoItemBinding
import com.google.android.material.button.MaterialButton
import com.ixlaro.aivideo.ui.view.AiVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// App is not in the build yet: a plain Application hosts this test, and the feature's mapper binds the
// inflated layout as DataBindingUtil would.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperImplTest {

    @Test
    fun usTemplateScreenBindsItsLayoutWithTheViewsItReads() {
        // Material views such as MaterialButton need a MaterialComponents theme to inflate.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar
        )
        // The parent supplies layout params, while attachToRoot false keeps the root standalone
        // for binding.
        val root = LayoutInflater.from(context).inflate(R.layout.b, FrameLayout(context), false)
        val mapper = DataBinderMapperImpl()

        val binding = mapper.getDataBinder(null, root, R.layout.b)

        assertTrue(binding is AiVideoItemBinding)
        assertSame(root, binding!!.root)
        assertTrue(root.findViewById<AiVideoView>(R.id.q) is AiVideoView)
        assertTrue(root.findViewById<MaterialButton>(R.id.a) is MaterialButton)
        assertTrue(root.findViewById<RecyclerView>(R.id.r) is RecyclerView)
        // Looks up the layout id from the tag string of its binding.
        assertEquals(R.layout.b, mapper.getLayoutId("layout/b_0"))
    }
}
