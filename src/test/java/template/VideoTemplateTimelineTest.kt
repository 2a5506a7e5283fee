/*
 * Parses the first template of R.raw.b, loads its items into an AudioPlayer and checks the
 * sections the player builds, the transition handler each section maps to and where seeks land. A
 * third test reads the same raw text with Gson and compares it field by field with
 * TemplateParser's result. setUp gives the AssetReader singleton this application's resources
 * before each test.
 */
package template

import android.app.Application
import app.player.AudioPlayer
import app.registry.HandlerRegistry
import app.transition.mask.CircleMask
import app.transition.mask.HeartMask
import com.google.gson.Gson
import handler.NullHandler
import kotlinx.coroutines.runBlocking
import media.AssetReader
import media.TemplateParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.media.TrackListTypeToken
import com.elrino.artimindchatbox.R

// App is not in the build yet: a plain Application hosts this test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoTemplateTimelineTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AssetReader.getInstance().init(context.resources)
    }

    private fun firstUsProject(): TemplateProject =
        runBlocking { TemplateParser.parseTemplates(context, R.raw.b) }[0].project

    /**
     * runBlocking waits for load to finish, so the player's sections are already set when playerOf
     * returns.
     */
    private fun playerOf(project: TemplateProject) = AudioPlayer().apply { runBlocking { load(project.items) } }

    @Test
    fun templatePhotosFollowEachOtherThroughTheirTransitions() {
        val player = playerOf(firstUsProject())

        // Three 3 s photos, each of the first two fading 0.5 s into the next one.
        assertEquals(listOf(0L, 2500L, 5000L), player.sectionList.map { it.start })
        // Each end is its start plus 3000 ms, and each next start is the previous end minus 500,
        // as in 3000 - 500 = 2500. The duration is the last end, 8000.
        assertEquals(listOf(3000L, 5500L, 8000L), player.sectionList.map { it.end })
        assertEquals(8000L, player.duration)
        HandlerRegistry.buildHandlerMap()
        // The handler map is built just before these lookups, and getTransition() is forced
        // non-null, so every section, the last one included, must have a transition.
        val handlers = player.sectionList.map { HandlerRegistry.getHandler(it.getTransition()!!.handlerId()) }
        assertTrue(handlers[0] is HeartMask)
        assertTrue(handlers[1] is CircleMask)
        // Each transition leads to the next photo; the last photo leads nowhere.
        assertSame(player.sectionList[1].getTarget(), player.sectionList[0].getTransition()!!.target)
        assertTrue(handlers[2] is NullHandler)
    }

    @Test
    fun aSeekInsideAFadeShowsTheEarlierPhotoAndASeekNearTheEndSnapsToIt() {
        val player = playerOf(firstUsProject())

        // 2700 lies in the 2500 to 3000 overlap of the first two sections, and there the earlier
        // section counts as current.
        player.seekTo(2700)
        assertEquals(player.sectionList[0], player.getCurrentSection())

        // 7995 is 5 ms short of the 8000 duration, yet the position reads as 8000 and the last
        // section is current.
        player.seekTo(7995)
        assertEquals(8000L, player.getPosition())
        assertEquals(player.sectionList[2], player.getCurrentSection())
    }

    @Test
    fun aStoredTemplateListReadsLikeTheBundledOne() {
        val text = context.resources.openRawResource(R.raw.b).bufferedReader().readText()
        val parsed = runBlocking { TemplateParser.parseTemplates(context, R.raw.b) }

        // The type token supplies the generic list type that Gson needs to build Template objects.
        val stored: List<Template> = Gson().fromJson(text, TrackListTypeToken().type)

        assertEquals(parsed.map { it.id }, stored.map { it.id })
        assertEquals(parsed.map { it.name to it.isGiftReward }, stored.map { it.name to it.isGiftReward })
        assertEquals(parsed.map { it.imagePath }, stored.map { it.imagePath })
        // Compares each item's seconds, its isImage flag and its transition's programKey, which is
        // null where the item has no transition.
        fun tracks(list: List<Template>) = list.map { t ->
            t.project.items.map { Triple(it.seconds, it.isImage, it.transition?.programKey) }
        }
        assertEquals(tracks(parsed), tracks(stored))
        assertEquals(
            parsed.map { t -> t.project.originPaths.map { it.path } },
            stored.map { t -> t.project.originPaths.map { it.path } }
        )
        assertEquals(
            parsed.map { t -> t.project.segments.map { Triple(it.programKey, it.start, it.duration) } },
            stored.map { t -> t.project.segments.map { Triple(it.programKey, it.start, it.duration) } }
        )
    }
}
