/*
 * Drives the text-to-image flow under Robolectric, using an in-memory Room database, a
 * TaskStatusRepository that discards every status, and one NetWorkUseCase that is shared by the
 * repository and the view models. promptsReady caches the inspirations in Room and waits for the
 * prompt view model's model settings. loadingIntent packs what that view model yields into the
 * loading screen's extras, and generate reads them back into a loading view model and waits for it
 * to finish. The first test passes the resulting image path through the downloading activity into
 * the Gallery provider. The second test checks that an empty prompt leaves no image and no counted
 * generation, and the third taps the keyword picker's rows.
 */
package app.texttoimage

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import app.ads.reward.AppPreferences
import app.ai.PhotoManager
import app.ai.network.NetWorkUseCase
import app.ai.network.ServersStandIn
import app.alledor.repository.TextToImageRepository
import app.databinding2.HistoryBinding
import app.databinding2.TextOverlayBinding
import app.prompt2.GenerateTextToImageModel
import app.prompt2.KeyTag
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.classes.india.result.texttoimage.IndiaTextToImageOnDownloadingActivity
import com.elrino.artimindchatbox.classes.us.result.texttoimage.TextToImageLoadingActivity
import com.elrino.artimindchatbox.classes.us.text2image.viewmodel.PositivePromptViewModel
import com.elrino.artimindchatbox.classes.us.text2image.viewmodel.TextToImageLoadingGenerateViewModel
import com.elrino.artimindchatbox.classes.us.text2image.widget.KeywordExpandView
import com.elrino.artimindchatbox.data.database.AppDatabase
import com.main.coreai.R
import com.main.coreai.model.TaskStatus
import host.AndroidHost
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.TaskStatusRepository

/**
 * Text to image (IN): the text-to-image tab's prompt view model builds the request from the
 * prompt and the model that the style server lists, the loading screen's view model sends it to the
 * model's server, and the downloading screen saves the picture it got back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InTextToImageJobTest {

    /**
     * allowMainThreadQueries lets runBlocking and the view models reach Room from the test thread.
     * JUnit builds a new test instance for each test, so each test gets a fresh database, which
     * close() shuts.
     */
    private val db: AppDatabase = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(), AppDatabase::class.java
    ).allowMainThreadQueries().build()

    /**
     * Every observe method returns an empty flow and every set method does nothing, so no task
     * status ever reaches the view models in this file.
     */
    private val status = object : TaskStatusRepository {
        override fun observeT2mStatus(): Flow<TaskStatus> = emptyFlow()
        override suspend fun setT2mStatus(status: TaskStatus) {}
        override fun observeArtStatus(): Flow<TaskStatus> = emptyFlow()
        override suspend fun setArtStatus(status: TaskStatus) {}
        override fun observeFashionStatus(): Flow<TaskStatus> = emptyFlow()
        override suspend fun setFashionStatus(status: TaskStatus) {}
    }

    private val useCase = NetWorkUseCase.getInstance()
    /**
     * The repository reads and writes the prompt settings through this instance's in-memory
     * database.
     */
    private val repository = TextToImageRepository(db.getPromptSettingsDao(), useCase, status)

    @Before
    fun setUp() {
        // App.shared and the preferences must exist before generate reads textImageGenTimes
        // through AppPreferences.getInstance().
        App.shared = App()
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
        // ServersStandIn.start() runs before any request that the repository or the view models
        // send.
        ServersStandIn.start()
    }

    @After
    fun close() = db.close()

    /** The intent that InTextToImageFragment.openLoadingScreen builds. */
    private fun loadingIntent(prompts: PositivePromptViewModel) =
        Intent(RuntimeEnvironment.getApplication(), TextToImageLoadingActivity::class.java).apply {
            // The keys must match the ones generate reads back. If a key is renamed on one side,
            // the !! in generate fails.
            putExtras(
                bundleOf(
                    "ARG_MODEL_TEXT_TO_IMAGE" to prompts.getGenerateModel(),
                    "ARG_MODEL_NAME" to prompts.settingsStateFlow.value.model.name,
                    "ARG_CATEGORY_INSPIRATION_NAME" to prompts.getStyleName()
                )
            )
        }

    /**
     * Returns the loading view model together with textImageGenTimes as it stood before the
     * request. For example, with a count of 3 before, a success should leave 4 and a refusal
     * should leave 3.
     */
    private fun generate(intent: Intent): Pair<TextToImageLoadingGenerateViewModel, Int> {
        val before = AppPreferences.getInstance().textImageGenTimes
        // The view model is built directly, so no loading activity runs; only its generate path is
        // exercised.
        val loading = TextToImageLoadingGenerateViewModel(useCase)
        // The model is read back out of the intent rather than passed directly, so it must survive
        // the bundle as a Parcelable. feature stays nullable because getStringExtra can return
        // null.
        loading.startGeneratePhoto(
            RuntimeEnvironment.getApplication(),
            intent.extras!!.getParcelable("ARG_MODEL_TEXT_TO_IMAGE", GenerateTextToImageModel::class.java)!!,
            modelName = intent.getStringExtra("ARG_MODEL_NAME")!!,
            feature = intent.getStringExtra("ARG_CATEGORY_INSPIRATION_NAME")
        )
        // Waits until loadingStateFlow.value is true; both the success test and the refusal test
        // take this as the end of the request.
        AndroidHost.idleUntil("the loading screen") { loading.loadingStateFlow.value }
        return loading to before
    }

    private fun promptsReady(): PositivePromptViewModel {
        // Fetching before the view model exists means fetchData finds the categories already
        // cached in Room.
        runBlocking { repository.getInspirationCategoryFromApi() }
        val prompts = PositivePromptViewModel(repository, useCase, status)
        prompts.fetchData()
        // The settings count as ready once the model carries a non-empty baseUrl.
        AndroidHost.idleUntil("the model settings") { prompts.settingsStateFlow.value.model.baseUrl.isNotEmpty() }
        return prompts
    }

    @Test
    fun aPromptBecomesAPictureOfTheChosenRatioThatIsSaved() {
        val prompts = promptsReady()
        prompts.setPromptText("a lighthouse at night")
        // No ratio has been chosen, so customRatio is 1 to 1, and the 1024 by 1024 checks below
        // are the square case.
        assertEquals(1 to 1, PhotoManager.getInstance().customRatio)

        val (loading, before) = generate(loadingIntent(prompts))

        // imagePath!! fails the test if no file came back; read decodes that file so its size can
        // be checked.
        val image = ServersStandIn.read(File(loading.imagePath!!))
        assertEquals(1024 to 1024, image.width to image.height)
        assertNotNull(loading.watermarkImagePath)
        // One successful generation adds exactly one to the counter.
        assertEquals(before + 1, AppPreferences.getInstance().textImageGenTimes)

        // The result screen hands the picture to the downloading screen, which saves it.
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        // download stays null until the launcher's launch runs; whatever intent it captured then
        // starts the screen.
        var download: Intent? = null
        // The capture launcher records the intent instead of starting an activity, so the test
        // starts the screen itself.
        IndiaTextToImageOnDownloadingActivity.launch(capture { download = it },
            RuntimeEnvironment.getApplication(), loading.imagePath, false)
        val screen = Robolectric.buildActivity(IndiaTextToImageOnDownloadingActivity::class.java, download).setup()
        // setup takes the activity through create, start and resume. The wait ends when the screen
        // calls finish.
        AndroidHost.idleUntil("the download") { screen.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
        // The Uri must be one that Gallery.insert returned; files.getValue throws for any other
        // Uri.
        val saved = shadowOf(screen.get()).resultIntent.getParcelableExtra("RESULT_ARG_SUCCESS_URI", Uri::class.java)!!
        val picture = ServersStandIn.read(gallery.files.getValue(saved))
        assertEquals(1024 to 1024, picture.width to picture.height)
    }

    @Test
    fun anEmptyPromptIsRefusedAndTheLoadingEndsWithoutAPicture() {
        val prompts = promptsReady()
        // No prompt and no tags: the server refuses the request.
        val (loading, before) = generate(loadingIntent(prompts))

        // On a refusal no image path is set, and the counter below stays where it was.
        assertNull(loading.imagePath)
        assertEquals(before, AppPreferences.getInstance().textImageGenTimes)
    }

    @Test
    fun theKeywordPickerDrawsTheAddedTagSelectedAndTheOthersNot() {
        val prompts = promptsReady()
        // The keyword picker, wired to the prompt view model as InTextToImageFragment wires it.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The picker is built with an empty attribute set and made the activity's content, so its
        // views can be measured.
        val picker = KeywordExpandView(screen, Robolectric.buildAttributeSet().build())
        screen.setContentView(picker)
        picker.bindAdapters()
        picker.resetCategories()
        picker.setSelectedKeyword(prompts::updateKeywordTags)
        var shown: List<KeyTag> = emptyList()
        // collectLatest redraws the picker with each emitted tag list and stores it in shown,
        // which the wait below polls.
        screen.lifecycleScope.launch {
            prompts.keywordTagsFlow.collectLatest { picker.setKeyTags(it); shown = it }
        }
        // The picker's first child is bound with HistoryBinding to reach its header and its second
        // list.
        val views = HistoryBinding.bind(picker.getChildAt(0))
        // The click on the header comes first; layOut then measures the list so that view holders
        // exist for findViewHolderForAdapterPosition.
        views.headerLayout.performClick()
        AndroidHost.layOut(screen.window.decorView)
        // row returns the item view at that adapter position; the !! fails if that position has
        // not been laid out.
        fun row(position: Int) = views.secondList.findViewHolderForAdapterPosition(position)!!.itemView

        // The user adds the first tag of the category.
        row(0).performClick()
        AndroidHost.idleUntil("the added tag") { shown.size == 1 }
        // Laying out again rebinds the rows with the new selection before they are read.
        AndroidHost.layOut(screen.window.decorView)

        val added = row(0)
        val other = row(1)
        // Selection shows in two ways: the selected row has a background and uses the selected
        // text colour, while an unselected row has no background at all.
        assertNotNull("the added tag's row is drawn selected", added.background)
        assertEquals(screen.getColor(R.color.key_tag_selected_text), TextOverlayBinding.bind(added).label.currentTextColor)
        assertNull("another tag's row is drawn unselected", other.background)
        assertEquals(screen.getColor(R.color.key_tag_unselected_text), TextOverlayBinding.bind(other).label.currentTextColor)
    }

    /** The device's media store, as far as a saved picture goes: a row and its file. */
    class Gallery : ContentProvider() {
        /**
         * Maps each inserted Uri to its temporary file; the test reads the saved image back
         * through this map.
         */
        val files = mutableMapOf<Uri, File>()
        override fun onCreate() = true
        /**
         * Ids count up from 1: the first insert returns id 1 and the second returns id 2. Entries
         * are never removed, so no id repeats.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(uri, files.size + 1L).also {
                files[it] = File.createTempFile("gallery", ".png")
            }
        /**
         * parseMode turns a mode string such as "w" or "rw" into open flags; getValue throws for a
         * Uri that was never inserted.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files.getValue(uri), ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String = "image/png"
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * A launcher that starts nothing: launch only hands the intent to onLaunch, and the contract
     * reports StartActivityForResult.
     */
    private fun capture(onLaunch: (Intent) -> Unit) = object : ActivityResultLauncher<Intent>() {
        override fun launch(input: Intent, options: ActivityOptionsCompat?) = onLaunch(input)
        override fun unregister() {}
        override fun getContract(): ActivityResultContract<Intent, *> = ActivityResultContracts.StartActivityForResult()
    }
}
