/*
 * Checks how DeepLinkData reads a link: whether its host is the page link host, whether its path
 * names the home or the subscription page, and the tab query parameter. A null Uri matches nothing
 * and keeps a null tab, even after a round trip through a Parcel.
 */
package com.elrino.artimindchatbox.classes.main.splash

import android.app.Application
import android.net.Uri
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// App is not in the build yet: a plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkDataTest {

    @Test
    fun homeLinkNamesItsTab() {
        val link = DeepLinkData(Uri.parse("https://deeplink.example/home?tab=textToImage"))
        assertTrue(link.hasPageLinkHost())
        assertTrue(link.isHomePage())
        assertFalse(link.isSubscriptionPage())
        assertEquals("textToImage", link.tab)
    }

    @Test
    fun subscriptionLinkAndOtherHosts() {
        assertTrue(DeepLinkData(Uri.parse("https://deeplink.example/sub")).isSubscriptionPage())
        val other = DeepLinkData(Uri.parse("https://other.example/home?tab=art"))
        assertFalse(other.hasPageLinkHost())
        // The host check and the page check are separate: a link on another host still counts as
        // the home page.
        assertTrue(other.isHomePage())
    }

    @Test
    fun nullUriMatchesNothingAndSurvivesAParcel() {
        val parcel = Parcel.obtain()
        DeepLinkData(null).writeToParcel(parcel, 0)
        // The read has to start where the write started, so the position is rewound to 0 before
        // CREATOR reads the parcel back.
        parcel.setDataPosition(0)
        val restored = DeepLinkData.CREATOR.createFromParcel(parcel)
        // The parcel is released once the object has been restored from it; the assertions only
        // look at the restored object.
        parcel.recycle()
        assertFalse(restored.hasPageLinkHost())
        assertFalse(restored.isHomePage())
        assertNull(restored.tab)
    }
}
