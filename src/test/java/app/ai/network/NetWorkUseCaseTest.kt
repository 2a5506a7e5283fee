/*
 * Calls NetWorkUseCase against the local servers and checks the parsed category data and the
 * generated images. The helpers unwrap results: items casts to ApiResult.Success and requires data
 * and items to be present, text wraps a string as a plain-text part, and image decodes a
 * successful body's bytes. A result of the wrong type makes the cast throw, which fails the test.
 */
package app.ai.network

import android.app.Application
import com.elrino.aiservice.model.BaseResponse
import com.elrino.aiservice.model.CategoryResponse
import java.io.ByteArrayInputStream
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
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
class NetWorkUseCaseTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val useCase = NetWorkUseCase.getInstance()

    /**
     * Sets the proxy port before any call so that requests reach the local servers.
     */
    @Before
    fun startServers() = ServersStandIn.start()

    private fun items(result: ApiResult<BaseResponse<CategoryResponse>, Error>) =
        (result as ApiResult.Success).body.data!!.items!!

    private fun text(value: String) = value.toRequestBody("text/plain".toMediaType())

    private fun image(result: ApiResult<ResponseBody, Error>) =
        ImageIO.read(ByteArrayInputStream((result as ApiResult.Success).body.bytes()))

    @Test
    fun regionStylesArriveAsCategoriesWithTheirStyles() {
        val items = items(runBlocking { useCase.fetchCategoryDetail("imageToImage", "EU") })

        assertEquals(listOf("Trending"), items.map { it.name })
        val styles = items[0].styles!!
        assertEquals(listOf("style-anime", "style-sketch", "style-vintage"), styles.map { it.id })
        // Only the third EU style, style-vintage, is premium.
        assertEquals(listOf(false, false, true), styles.map { it.isPremiumStyle() })
        assertTrue(styles.all { it.thumbnails!!["key"]!!.startsWith("https://style-manager.example/") })
        assertEquals("vintage", styles[2].config!!.style)
    }

    @Test
    fun secretStylesAreToldByTheirMetadata() {
        val styles = items(runBlocking { useCase.fetchCategoryDetail("imageToImage", "US") })
            .flatMap { it.styles!! }

        // Across all US categories, only style-neon counts as secret under isisSecretStyle.
        assertEquals(listOf("style-neon"), styles.filter { it.isisSecretStyle() }.map { it.id })
    }

    @Test
    fun textToImageModelsCarryTheirServer() {
        val models = items(runBlocking { useCase.fetchCategoryItems("US(TtoM)") }).first().styles!!

        assertTrue(models.all { it.hasDataValid() })
        assertEquals(listOf("sd1.5", "sdxl"), models.map { it.key })
        // The first model's baseUrl is the host that the text-to-image request further down is
        // posted to.
        assertEquals("https://image-gen.example", models[0].domain!!.baseUrl)
    }

    @Test
    fun inspirationsOfASegment() {
        val items = items(runBlocking { useCase.fetchCategoryList("US(TtoM)") })

        assertEquals(listOf("Fantasy", "Portrait"), items.map { it.name })
        // fetchCategoryList gives inspiration categories whose styles carry a ready prompt in
        // config.positivePrompt.
        assertEquals("a castle on a floating island at dawn", items[0].styles!![0].config!!.positivePrompt)
    }

    @Test
    fun photoStyleGivesThePhotoBackInTheStyle() {
        val photo = ServersStandIn.photo(folder.root, 120, 90)
        val part = MultipartBody.Part.createFormData("file", photo.name, photo.asRequestBody("image/png".toMediaType()))

        val result = runBlocking { useCase.generateForm(part, text("style-noir"), text("a portrait")) }

        val out = image(result)
        assertEquals(120, out.width)
        assertEquals(90, out.height)
        // The default square starts at x 30, y 22 with side 40, so (50, 40) lies inside it; noir
        // output there has equal red and blue, grey rather than red.
        val rgb = out.getRGB(50, 40)
        // noir: the red square comes back grey
        assertEquals((rgb shr 16) and 255, rgb and 255)
    }

    @Test
    fun photoStyleThatTheServerDoesNotKnowIsAnError() {
        val photo = ServersStandIn.photo(folder.root, 40, 40)
        val part = MultipartBody.Part.createFormData("file", photo.name, photo.asRequestBody("image/png".toMediaType()))

        val result = runBlocking { useCase.generateForm(part, text("no-such-style"), text("x")) }

        // An unknown style id comes back as ApiError with code 400, and handleResult sends it to
        // onError, not onSuccess.
        assertEquals(400, (result as ApiResult.ApiError).code)
        var failed = false
        result.handleResult(onSuccess = {}, onError = { failed = true })
        assertTrue(failed)
    }

    @Test
    fun textToImageDrawsTheRequestedSizeFromPromptAndSeed() {
        // A local helper, so the four calls differ only in seed while every other parameter stays
        // fixed.
        fun generate(seed: Int) = runBlocking {
            useCase.generateTextToImageForm(
                url = "https://image-gen.example/api/v4/image-ai",
                style = text("model-sd15"),
                category_name = text("sd1.5"),
                model_name = 0,
                prompt = text("a lighthouse in a storm"),
                negative_prompt = text("blurry"),
                guidance_scale = 10,
                num_inference_steps = 30,
                seed = seed,
                width = 256,
                height = 384
            )
        }

        val first = image(generate(7))
        val again = image(generate(7))
        val other = image(generate(8))
        val unseeded = image(generate(0))

        assertEquals(256, first.width)
        assertEquals(384, first.height)
        // The same seed must give the same pixel, and another seed must differ at one or more of
        // the 16 points sampled every 16 pixels along row 200; seed 0 only has to keep the
        // requested size.
        assertEquals(first.getRGB(10, 10), again.getRGB(10, 10))
        assertTrue((0 until 256 step 16).any { first.getRGB(it, 200) != other.getRGB(it, 200) })
        assertEquals(384, unseeded.height)
    }

    @Test
    fun serverTimeIsRead() {
        val before = System.currentTimeMillis()
        val time = runBlocking { useCase.getTimestampService() }
        // The server time is in milliseconds and may sit up to a minute either side of the local
        // clock.
        assertTrue(time >= before - 60_000 && time <= System.currentTimeMillis() + 60_000)
    }
}
