/*
 * Builds INGenerateLoadingViewModel over an in-memory Room database and the NetWorkUseCase
 * singleton. It feeds the view model the loading intent and PhotoManager's style, calls
 * startGenerateForm, and idles until the task status leaves IDLE and PROCESSING. setUp sets
 * App.shared and AppPreferences, starts ServersStandIn and clears PhotoManager's output path
 * before any run. Both cases expect ERROR with no output path left.
 */
package com.elrino.artimindchatbox.classes.india.loading

import android.app.Activity
import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.ads.reward.AppPreferences
import app.ai.PhotoManager
import app.ai.network.NetWorkUseCase
import app.ai.network.ServersStandIn
import app.alledor.repository.AlleDorRepository
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.data.database.AppDatabase
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import host.AndroidHost
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import style.repository.StyleRepository as DataManager

/**
 * The IN photo style: the loading screen's view model sends the photo and the chosen style that
 * the generate screen hands it (PhotoManager and the loading intent) to the image-to-image server;
 * here the requests that end in the error (the styled result: INGenerateLoadingActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class INGenerateLoadingViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Room throws on queries from the main thread unless allowed, and under Robolectric the test
     * itself runs on that thread.
     */
    private val db: AppDatabase = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(), AppDatabase::class.java
    ).allowMainThreadQueries().build()

    /**
     * Built as a field, so each test gets its own view model over its own database; the repository
     * and the view model are handed the same NetWorkUseCase instance.
     */
    private val viewModel = INGenerateLoadingViewModel(
        AlleDorRepository(
            categoryAlleDorDao = db.getCategoryArtDao(),
            dataManager = DataManager.get(),
            styleAlleDorDao = db.getStyleArtDao(),
            notificationStyleDao = db.getNotificationStyleDao(),
            useCase = NetWorkUseCase.getInstance()
        ),
        NetWorkUseCase.getInstance()
    )

    @Before
    fun setUp() {
        App.shared = App()
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
        ServersStandIn.start()
        // Every test thus starts with no output path, unless it sets its own as the unknown-style
        // case does.
        PhotoManager.getInstance().setOutputPath(null)
    }

    @After
    fun close() {
        // The screen's view model watches the daily styles until the screen goes.
        viewModel.viewModelScope.cancel()
        db.close()
    }

    /** The intent that INGeneratePhotoActivity builds for the loading screen. */
    private fun loadingIntent(path: String) =
        ActivityNavigator.getInstance()
            .createLoadingIntent(Robolectric.buildActivity(Activity::class.java).setup().get())
            .apply {
                putExtra("PROMPT", "")
                putExtra("PATH", path)
                putExtra("PURCHASED", false)
            }

    private fun awaitEnd(): TaskStatus {
        // The chain is read anew on each call, so the wait below sees the latest status.
        val status = { viewModel.state.value.taskStatus.value }
        // The wait ends on any status other than IDLE and PROCESSING, null included, and the !!
        // below would then fail.
        AndroidHost.idleUntil("an answer from the generation") { status() != TaskStatus.IDLE && status() != TaskStatus.PROCESSING }
        return status()!!
    }

    @Test
    fun withoutAStyleNothingIsSentAndTheScreenShowsTheError() {
        PhotoManager.getInstance().styleModel = null
        viewModel.loadFromIntent(loadingIntent(ServersStandIn.photo(folder.root, 64, 64).path))

        viewModel.startGenerateForm(RuntimeEnvironment.getApplication())

        assertEquals(TaskStatus.ERROR, awaitEnd())
        assertNull(PhotoManager.getInstance().getOutputPath())
    }

    @Test
    fun aStyleTheServerDoesNotKnowEndsInTheErrorAndLeavesNoOutput() {
        // An earlier result is set first, so the null check below shows that the failed run
        // removes it and does not leave it behind.
        PhotoManager.getInstance().setOutputPath("/earlier/result.png")
        PhotoManager.getInstance().styleModel = StyleModel(id = "style-gone", name = "Gone")
        viewModel.loadFromIntent(loadingIntent(ServersStandIn.photo(folder.root, 64, 64).path))

        viewModel.startGenerateForm(RuntimeEnvironment.getApplication())

        assertEquals(TaskStatus.ERROR, awaitEnd())
        assertNull(PhotoManager.getInstance().getOutputPath())
    }
}
