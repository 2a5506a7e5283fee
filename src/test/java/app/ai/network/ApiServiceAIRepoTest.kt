/*
 * Runs ApiServiceAIRepo against the local servers that ServersStandIn starts, using photos drawn
 * into a temporary folder, and checks results by decoding the saved images. The methods differ in
 * which Either side carries success. enhanceImage puts the saved file on Left and a code and
 * message pair on Right. getSegmentObject and removeObject return their results on Right, and
 * generateSyneVan reports through callbacks instead.
 */
package app.ai.network

import android.app.Application
import app.model2.AiSyneVanRequest
import either.Either
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// App is not in the build yet: a plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServiceAIRepoTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val repo = ApiServiceAIRepo(ApiClient.apiService)

    @Before
    fun startServers() = ServersStandIn.start()

    @Test
    fun enhancedPhotoIsSavedLarger() {
        val photo = ServersStandIn.photo(folder.root, 100, 60)

        val result = runBlocking { repo.enhanceImage(folder.root, photo, ignoreCache = true).first() }

        val saved = (result as Either.Left).value
        // A 100 by 60 photo comes back at 200 by 120, doubled on each side.
        assertEquals(200, ServersStandIn.read(saved).width)
        assertEquals(120, ServersStandIn.read(saved).height)
    }

    @Test
    fun cachedEnhanceIsOnlyReusedForTheSamePhoto() {
        val first = ServersStandIn.photo(folder.root, 100, 60)
        val second = ServersStandIn.photo(folder.root, 40, 30)

        runBlocking { repo.enhanceImage(folder.root, first, ignoreCache = false).first() }
        val result = runBlocking { repo.enhanceImage(folder.root, second, ignoreCache = false).first() }

        // 80 is twice the second photo's width of 40; reusing the first photo's cached result
        // would have given 200.
        assertEquals(80, ServersStandIn.read((result as Either.Left).value).width)
    }

    @Test
    fun enhanceOfAFileThatIsNoImageReportsTheServersCode() {
        val notAnImage = File(folder.root, "notes.png").apply { writeText("not an image") }

        val result = runBlocking { repo.enhanceImage(folder.root, notAnImage, ignoreCache = true).first() }

        // The file has a png name but text content, so the server rejects it and Right carries its
        // code, 400.
        assertEquals(400, (result as Either.Right).value.first)
    }

    @Test
    fun segmentsOfThePhotoAreItsRegions() {
        val photo = ServersStandIn.photo(folder.root, 128, 128, x = 32, y = 32, side = 48)

        val result = runBlocking { repo.getSegmentObject(photo) }

        val segments = (result as Either.Right).value
        val square = segments.single { it.className == "red" }
        assertEquals(32, square.xLeft)
        assertEquals(32, square.yTop)
        // The square starts at 32 with side 48, so its right and bottom edges are 32 + 48 = 80,
        // and every outline point must stay inside that box.
        assertEquals(80, square.xRight)
        assertEquals(80, square.yBottom)
        assertTrue(square.matrix.all { it.x() in 32f..80f && it.y() in 32f..80f })
    }

    @Test
    fun removedObjectIsFilledFromAroundIt() {
        val photo = ServersStandIn.photo(folder.root, 96, 96, x = 30, y = 30, side = 30)
        val mask = File(folder.root, "mask.png")
        val maskImage = java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB)
        // The white mask spans 28 to 61 on both axes, covering the red square at 30 to 59 with two
        // pixels to spare.
        maskImage.createGraphics().apply { color = java.awt.Color.WHITE; fillRect(28, 28, 34, 34); dispose() }
        FileOutputStream(mask).use { javax.imageio.ImageIO.write(maskImage, "png", it) }

        val result = runBlocking { repo.removeObject(folder.root, photo, mask, null) }

        val out = ServersStandIn.read((result as Either.Right).value)
        val centre = out.getRGB(45, 45)
        // The field is 200,200,200 and the square 220,20,20, so red and blue both at 200 in the
        // centre show the hole was filled from the grey around it.
        assertEquals(200, (centre shr 16) and 255)
        assertEquals(200, centre and 255)
    }

    @Test
    fun outpaintExtendsThePhotoByTheScales() {
        val photo = ServersStandIn.photo(folder.root, 100, 80)
        var saved: File? = null
        var error: Pair<Int, String>? = null

        runBlocking {
            repo.generateSyneVan(
                AiSyneVanRequest(
                    fileSource = photo, fileDestination = folder.root, prompt = "sea",
                    leftScale = 0.5f, rightScale = 0.5f, upScale = 0f, downScale = 0.25f
                ),
                onRequestSuccess = { saved = it },
                onRequestError = { code, message -> error = code to message }
            )
        }

        assertEquals(null, error)
        val out = ServersStandIn.read(saved!!)
        // Width 100 gains 0.5 × 100 on each side to reach 200; height 80 gains nothing above and
        // 0.25 × 80 = 20 below to reach 100.
        assertEquals(200, out.width)
        assertEquals(100, out.height)
    }

    @Test
    fun outpaintWithoutAPhotoReportsTheError() {
        var error: Pair<Int, String>? = null

        runBlocking {
            repo.generateSyneVan(
                AiSyneVanRequest(fileSource = null, fileDestination = folder.root),
                onRequestSuccess = {},
                onRequestError = { code, message -> error = code to message }
            )
        }

        assertEquals(400, error!!.first)
    }
}
