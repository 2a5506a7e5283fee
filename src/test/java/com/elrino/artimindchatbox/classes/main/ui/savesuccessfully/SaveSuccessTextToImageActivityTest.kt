/*
 * Checks the text-to-image save success screen in one pass. The screen is built from the intent
 * that ActivityNavigator.createSaveTextToImageIntent makes from a gallery Uri and a prompt. The
 * test then checks that the image and prompt show, that tapping the prompt copies it, that sharing
 * starts a chooser around an ACTION_SEND of that Uri, and that the primary button finishes with
 * RESULT_OK. InTextToImageJobTest.Gallery is registered under MediaStore.AUTHORITY, so a content
 * Uri it hands out resolves to the PNG file written behind it.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import app.texttoimage.InTextToImageJobTest
import com.elrino.artimindchatbox.manager.ActivityNavigator
import host.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

/** Save and share: the text-to-image save screen shows the saved image and the prompt, copies the prompt, shares the image, goes home. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveSuccessTextToImageActivityTest {

    @Test
    fun copiesThePromptSharesTheSavedImageAndReturnsOk() {
        val app = AndroidHost.app()
        // The result as the text-to-image result screen hands it on: the image it saved into the gallery.
        val gallery = Robolectric.setupContentProvider(InTextToImageJobTest.Gallery::class.java, MediaStore.AUTHORITY)
        // insert returns a new image Uri, and files maps it to the backing file that ImageIO fills
        // with a 64x48 PNG whose pixels are all zero.
        val uri = gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", gallery.files.getValue(uri))
        // A plain AppCompatActivity only supplies the context the navigator builds the intent
        // from.
        val result = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val intent = ActivityNavigator.getInstance().createSaveTextToImageIntent(result, uri.toString(), "a red fox in the snow")

        val activity = Robolectric.buildActivity(SaveSuccessTextToImageActivity::class.java, intent).setup().get()
        // Idling lets image loading posted to the main looper finish before the drawable is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding
        assertNotNull(binding.avatarImage.drawable)
        assertEquals("a red fox in the snow", binding.titleText.text.toString())

        // Tapping the prompt text copies it; the clipboard's first item must hold the exact
        // prompt.
        binding.titleText.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("a red fox in the snow", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // "Others": the system chooser with the image and the share text that carries the prompt.
        binding.deleteImage.performClick()
        // The chooser wraps the real share intent in EXTRA_INTENT, so the send action, stream and
        // text are read from that inner intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated from API 33, so the warning is
        // suppressed here and below.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        @Suppress("DEPRECATION")
        assertEquals(uri, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("a red fox in the snow"))

        // The primary button leaves the screen, finishing it with RESULT_OK.
        binding.primaryButton.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
