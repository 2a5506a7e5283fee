/*
 * Builds PositivePromptViewModel on an in-memory Room database, a DataStore-backed status store in
 * a temporary folder and the shared network use case, then drives it only through its public
 * calls. Asynchronous work is awaited with AndroidHost.idleUntil on the view model's flows or
 * getters before anything is asserted. The tests cover generating an image for a free user,
 * joining keyword tags, building the generate endpoint, the free generation limit, and which
 * advanced settings are written to the database.
 */
package com.elrino.artimindchatbox.classes.us.text2image.viewmodel

import android.app.Application
import android.graphics.BitmapFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import aimodel.AiModel
import app.ads.reward.AppPreferences
import app.ai.ModelStore
import app.ai.network.NetWorkUseCase
import app.ai.network.ServersStandIn
import app.alledor.repository.TextToImageRepository
import app.prompt2.AdvancedSettingsState
import app.prompt2.KeyTag
import app.style.AdvancedSettingsEntity
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.data.database.AppDatabase
import host.AndroidHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.mode.Mode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** US text to image: the prompt screen's view model, from the prompt to the generated image. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PositivePromptViewModelTest {

    /**
     * A fresh folder for each test holds the DataStore file, so task status from one test does not
     * carry into the next.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A getter, so each use returns the application Robolectric set up for the running test.
     */
    private val context: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var vm: PositivePromptViewModel

    // The default model (AiModelNames' first) as the style server lists it.
    private val alleDor = AiModel("AlleDor", "model-sd15", "https://image-gen.example", "sd1.5")

    @Before
    fun setUp() {
        // AppPreferences keeps its state on App.shared, so this assignment must come before
        // initialize.
        App.shared = App()
        AppPreferences.initialize(context)
        ServersStandIn.start()
        ModelStore.models = listOf(alleDor)
        // allowMainThreadQueries lets the test read the DAO on its own thread, as the settings
        // test does.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The one status store goes to both the repository and the view model, so both read and
        // write the same task status.
        val status = prefs.TaskStatusStore(
            PreferenceDataStoreFactory.create { folder.newFile("status.preferences_pb") }
        )
        // The same use case instance is likewise handed to both the repository and the view model.
        val useCase = NetWorkUseCase.getInstance()
        vm = PositivePromptViewModel(TextToImageRepository(db.getPromptSettingsDao(), useCase, status), useCase, status)
    }

    /**
     * Closes the in-memory database; the next setUp builds an empty one.
     */
    @After
    fun close() = db.close()

    @Test
    fun aFreeUserGetsTheImageAndAWatermarkedCopyAndUsesAGeneration() {
        vm.fetchData()
        // fetchData loads asynchronously; the test waits for the listed model to reach the
        // settings state before typing a prompt.
        AndroidHost.idleUntil("the model", 10_000) { vm.settingsStateFlow.value.model == alleDor }
        vm.setPromptText("a lighthouse in a storm")

        vm.startGeneratePhoto(context)
        // Save turns on only after generation has written its output, so this one wait covers the
        // whole generation.
        AndroidHost.idleUntil("save enabled", 10_000) { vm.isSaveEnabled() }

        // 1:1 is selected by fetchData and fitted to 1024 on the longer side.
        val image = BitmapFactory.decodeFile(vm.getOutputPath())
        assertEquals(1024, image.width)
        assertEquals(1024, image.height)
        // On the free path a watermarked copy must exist besides the output image.
        assertNotNull(vm.getWatermarkPath())
        // One generation, the first in this test, brings the used count to 1.
        assertEquals(1, AppPreferences.getInstance().getGeneratedCount())
    }

    @Test
    fun tagsToggleAndJoinNewestFirstAfterThePrompt() {
        vm.setPromptText("cat")
        vm.updateKeywordTags(KeyTag("a", "a"))
        AndroidHost.idleUntil("one tag", 10_000) { vm.keywordTagsFlow.value.size == 1 }
        vm.updateKeywordTags(KeyTag("b", "b"))
        AndroidHost.idleUntil("two tags", 10_000) { vm.keywordTagsFlow.value.size == 2 }
        // Each new tag goes in front, and the list starts with a comma because the prompt is not
        // empty: a and then b give ",b,a".
        assertEquals(",b,a", vm.joinKeywordTags())
        // Prompt and tags are counted together: "cat" is 3 characters and ",b,a" is 4, so 7.
        assertEquals("cat,b,a".length, vm.getPromptLength())

        // A tag already chosen is taken off again; without prompt text there is no leading comma.
        vm.updateKeywordTags(KeyTag("a", "a"))
        AndroidHost.idleUntil("one tag", 10_000) { vm.keywordTagsFlow.value.size == 1 }
        vm.setPromptText("")
        assertEquals("b", vm.joinKeywordTags())
    }

    @Test
    fun theModelsServerGetsTheImageEndpointOnce() {
        vm.resetData()
        // resetData takes the first listed model and appends the image path to its base URL.
        assertEquals("https://image-gen.example/api/v4/image-ai", vm.getGenerateModel().url)
        assertEquals("model-sd15", vm.getGenerateModel().styleId)

        // A base URL that already ends in that path is used as it is, without the path added a
        // second time.
        ModelStore.models = listOf(alleDor.copy(baseUrl = "https://image-gen.example/api/v4/image-ai"))
        vm.resetData()
        assertEquals("https://image-gen.example/api/v4/image-ai", vm.getGenerateModel().url)
    }

    @Test
    fun freeGenerationsRunOutAtTheLimitAndThenNoRewardAdIsOffered() {
        val prefs = AppPreferences.getInstance()
        prefs.setGeneratedCount(prefs.getFreeGenerateLimit() - 1)
        // One below the limit still allows generating.
        assertFalse(vm.isGenerateLimitReached())

        prefs.setGeneratedCount(prefs.getFreeGenerateLimit())
        // At the limit generation is blocked, and no reward ad is offered to get past it.
        assertTrue(vm.isGenerateLimitReached())
        assertFalse(vm.shouldShowRewardAd())
    }

    @Test
    fun savedSettingsKeepOnlyPinnedValuesButTheScreenKeepsWhatWasChosen() = runBlocking {
        vm.saveSettings(
            AdvancedSettingsState(
                scale = AdvancedSettingsEntity(id = Mode.Scale.label, value = 20),
                step = AdvancedSettingsEntity(id = Mode.Step.label, isPinned = true, value = 50),
            )
        )
        AndroidHost.idleUntil("the scale", 10_000) { vm.settingsStateFlow.value.scale.value == 20 }

        val stored = db.getPromptSettingsDao().getAdvancedSettings().first().associateBy { it.id }
        // Scale was not pinned, so the chosen 20 is not written and the stored row reads 10,
        // although the screen state above shows 20.
        assertEquals(10, stored.getValue(Mode.Scale.label).value)
        // Step was pinned, so its 50 is written.
        assertEquals(50, stored.getValue(Mode.Step.label).value)
    }
}
