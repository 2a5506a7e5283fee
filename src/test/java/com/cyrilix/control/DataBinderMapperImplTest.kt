package com.cyrilix.control

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import binding.ItemImageBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// App is not in the build yet: a plain Application hosts this test. The merged
// androidx.databinding.DataBinderMapperImpl is not in this branch either, so the module mapper binds
// the inflated layout as DataBindingUtil would.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperImplTest {

    @Test
    fun feedbackImageRowBindsItsViews() {
        val context: Application = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.item_image, FrameLayout(context), false)
        val mapper = DataBinderMapperImpl()

        val binding = mapper.getDataBinder(null, root, R.layout.item_image)

        assertTrue(binding is ItemImageBinding)
        binding as ItemImageBinding
        assertSame(root, binding.root)
        assertSame(root.findViewById(R.id.iv_image), binding.ivImage)
        assertSame(root.findViewById(R.id.btn_remove), binding.btnRemove)
        // The layout keeps the id that R$layout gives it, and the tag leads back to it.
        assertEquals(0x7f0d0119, R.layout.item_image)
        assertEquals(R.layout.item_image, mapper.getLayoutId("layout/item_image_0"))
    }
}
