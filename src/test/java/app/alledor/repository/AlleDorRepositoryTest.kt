/*
 * Runs AlleDorRepository over an in-memory Room database and the local servers, with a status
 * reporter that records only art statuses. A test sets or leaves out the service key in
 * AppPreferences and calls syncStyles. It then reads the stored categories through fetchStyleArts,
 * the notification styles through observeStyles, and the recorded status sequence.
 */
package app.alledor.repository

import android.app.Application
import androidx.room.Room
import app.ads.reward.AppPreferences
import app.ai.network.NetWorkUseCase
import app.ai.network.ServersStandIn
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.data.database.AppDatabase
import com.main.coreai.model.TaskStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.TaskStatusRepository
import style.repository.StyleRepository as DataManager

/**
 * The art tab's data: the style server's image-to-image categories of the region reach Room,
 * grouped by category as the tab lists them, and the daily styles reach the notification table.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlleDorRepositoryTest {

    /**
     * JUnit builds a new instance per test, so each test starts with an empty database.
     * Main-thread queries are allowed because the DAOs run inside runBlocking on the test thread.
     */
    private val db: AppDatabase = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(), AppDatabase::class.java
    ).allowMainThreadQueries().build()

    private val artStatuses = mutableListOf<TaskStatus>()

    /**
     * Every method except setArtStatus is a no-op or returns an empty flow, so only the art tab's
     * statuses are checked.
     */
    private val reporter = object : TaskStatusRepository {
        override fun observeT2mStatus(): Flow<TaskStatus> = emptyFlow()
        override suspend fun setT2mStatus(status: TaskStatus) {}
        override fun observeArtStatus(): Flow<TaskStatus> = emptyFlow()
        override suspend fun setArtStatus(status: TaskStatus) {
            artStatuses.add(status)
        }
        override fun observeFashionStatus(): Flow<TaskStatus> = emptyFlow()
        override suspend fun setFashionStatus(status: TaskStatus) {}
    }

    private val repository = AlleDorRepository(
        categoryAlleDorDao = db.getCategoryArtDao(),
        dataManager = DataManager.get(),
        styleAlleDorDao = db.getStyleArtDao(),
        notificationStyleDao = db.getNotificationStyleDao(),
        useCase = NetWorkUseCase.getInstance(),
        statusReporter = reporter
    )

    @Before
    fun setUp() {
        // The preferences live on the application object, as App.onCreate sets them up.
        App.shared = App()
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
        ServersStandIn.start()
    }

    @After
    fun close() = db.close()

    @Test
    fun regionArtStylesAreStoredByCategoryAndDailyStylesForNotifications() = runBlocking {
        AppPreferences.getInstance().setServiceApiKey("test-key")

        repository.syncStyles()

        // Maps each category name to the set of its style ids, so the comparison ignores order
        // within a category.
        val arts = repository.fetchStyleArts().entries.associate { (category, styles) ->
            category.name to styles.map { it.styleId }.toSet()
        }
        assertEquals(
            mapOf(
                "Trending" to setOf("style-anime", "style-sketch", "style-vintage"),
                "Artistic" to setOf("style-noir", "style-neon", "style-sunset", "style-pixel")
            ),
            arts
        )
        // The notification table's first emission holds the two daily styles, one of which,
        // style-anime, also appears under Trending.
        assertEquals(setOf("style-frost", "style-anime"), repository.observeStyles().first().map { it.id }.toSet())
        // PROCESSING first, then COMPLETED once the sync succeeded.
        assertEquals(listOf(TaskStatus.PROCESSING, TaskStatus.COMPLETED), artStatuses)
    }

    @Test
    fun withoutTheServiceKeyNothingIsRequestedAndTheTabShowsTheError() = runBlocking {
        repository.syncStyles()

        assertEquals(listOf(TaskStatus.PROCESSING, TaskStatus.ERROR), artStatuses)
        // Without the key the sync ends in ERROR and no category reaches the database.
        assertTrue(repository.fetchStyleArts().isEmpty())
    }
}
