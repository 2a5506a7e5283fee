/*
 * Exercises the prompt view model's inspiration and history paths against an in-memory Room
 * database. The UI pieces (InspirationPromptDialog, PromptHistorySheet, ConfirmDialogFragment and
 * AdvancedSettingsBottomSheet) are hosted in bare AppCompatActivity instances. The repository
 * fills Room first; each view model then reads from Room and exposes state flows, which the tests
 * poll with AndroidHost.idleUntil. The main looper is idled after each show so the dialog or sheet
 * has its views before they are bound. The status repository records each text-to-model status, so
 * the refresh test can check their order.
 */
package app.ui.prompts

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import app.ads.dialog.InspirationPromptDialog
import app.ads.reward.AppPreferences
import app.ai.network.NetWorkUseCase
import app.ai.network.ServersStandIn
import app.alledor.repository.TextToImageRepository
import app.databinding2.ImageFrameBindingBase
import app.databinding2.ListItemDividerBinding
import app.databinding2.SectionListBinding
import app.databinding2.TwoButtonDialogBinding
import app.prompt2.HistoryPromptModel
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.classes.us.text2image.viewmodel.PositivePromptViewModel
import com.elrino.artimindchatbox.classes.us.text2image.widget.ConfirmDialogFragment
import com.elrino.artimindchatbox.data.database.AppDatabase
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.facebook.drawee.backends.pipeline.Fresco
import com.main.coreai.R
import com.main.coreai.model.TaskStatus
import host.AndroidHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The inspirations of the style server, cached in Room, reach the prompt view model and open in
 * InspirationPromptDialog, whose "try" hands the prompt back; the prompt history sheet lists the
 * history that Room holds, picks a prompt and deletes one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromptHistoryAndInspirationTest {

    /**
     * allowMainThreadQueries lets runBlocking calls and the view models reach Room on the test
     * thread. JUnit makes a new test instance for each test, so each test gets a fresh database.
     */
    private val db: AppDatabase = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(), AppDatabase::class.java
    ).allowMainThreadQueries().build()

    /**
     * Only setT2mStatus appends to this list, so it holds the order of that one status stream and
     * nothing else.
     */
    private val statuses = mutableListOf<TaskStatus>()

    private val status = object : TaskStatusRepository {
        override fun observeT2mStatus(): Flow<TaskStatus> = emptyFlow()
        // Records each status in arrival order; the art and fashion setters drop theirs.
        override suspend fun setT2mStatus(status: TaskStatus) { statuses.add(status) }
        override fun observeArtStatus(): Flow<TaskStatus> = emptyFlow()
        override suspend fun setArtStatus(status: TaskStatus) {}
        override fun observeFashionStatus(): Flow<TaskStatus> = emptyFlow()
        override suspend fun setFashionStatus(status: TaskStatus) {}
    }

    private val useCase = NetWorkUseCase.getInstance()
    /**
     * The repository and every view model below share this database's DAO and the one use case.
     */
    private val repository = TextToImageRepository(db.getPromptSettingsDao(), useCase, status)

    @Before
    fun setUp() {
        App.shared = App()
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
        // Fresco is initialized for each test, before any dialog or sheet is inflated.
        Fresco.initialize(RuntimeEnvironment.getApplication())
        ServersStandIn.start()
    }

    /**
     * Closes the database that this test instance built.
     */
    @After
    fun close() = db.close()

    /**
     * Each call returns a new activity that has been set up, so every dialog and sheet gets its
     * own host.
     */
    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun aCachedInspirationOpensItsDialogAndItsPromptIsTried() {
        // The categories are cached first; getInspirationStyleByCateId then loads the inspirations
        // of the first category from them.
        runBlocking { repository.getInspirationCategoryFromApi() }
        val prompts = PositivePromptViewModel(repository, useCase, status)

        prompts.getInspirationStyleByCateId()
        AndroidHost.idleUntil("the first category's inspirations") { prompts.inspirationStylesFlow.value.isNotEmpty() }
        val castle = prompts.inspirationStylesFlow.value.first()
        assertEquals("a castle on a floating island at dawn", castle.textPositive)

        var tried: InspirationStyleModel? = null
        val dialog = InspirationPromptDialog(host(), castle) { tried = it }
        dialog.show()
        // Idling the main looper lets show finish, so the content view exists before it is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        // findBinding returns the binding attached to the content's first child; the !! fails if
        // that view was not inflated with data binding.
        val views = DataBindingUtil.findBinding<ImageFrameBindingBase>(
            dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )!!
        assertEquals(castle.textPositive, views.promptText.text.toString())
        // The try button must hand back the same model it showed and dismiss the dialog.
        views.tryButton.performClick()

        assertEquals(castle, tried)
        assertEquals(false, dialog.isShowing)
    }

    @Test
    fun aFailedRefreshKeepsTheCachedInspirations() {
        runBlocking { repository.getInspirationCategoryFromApi() }
        // A segment the server has no inspirations for: the request fails, the cache stays.
        runBlocking { repository.getInspirationCategoryFromApi("NOWHERE") }

        val prompts = PositivePromptViewModel(repository, useCase, status)
        prompts.getInspirationCategory()
        AndroidHost.idleUntil("the cached categories") { prompts.categoryListFlow.value.isNotEmpty() }
        // The categories still come from the rows the first fetch stored.
        assertEquals(listOf("Fantasy", "Portrait"), prompts.categoryListFlow.value.map { it.name })
        assertEquals(
            listOf(TaskStatus.PROCESSING, TaskStatus.COMPLETED, TaskStatus.PROCESSING, TaskStatus.ERROR),
            statuses
        )
    }

    @Test
    fun theHistorySheetPicksAPromptAndDeletesOne() {
        runBlocking {
            // Both rows are stored through the repository before the view model exists; fetchData
            // then reads both back.
            repository.insertHistoryPrompt(HistoryPromptModel(1L, "a cat in a hat"))
            repository.insertHistoryPrompt(HistoryPromptModel(2L, "a dog on a boat"))
        }
        val prompts = PositivePromptViewModel(repository, useCase, status)
        prompts.fetchData()
        AndroidHost.idleUntil("the history") { prompts.promptsHistoryFlow.value.size == 2 }

        // As the text-to-image tab opens it.
        var picked: HistoryPromptModel? = null
        // Built from a snapshot of the history list. Here deletion goes straight to the view model
        // with no confirmation.
        val sheet = PromptHistorySheet.create(
            prompts.promptsHistoryFlow.value,
            onDeletePrompt = { prompts.deletePromptHistory(it) },
            onSelectPrompt = { picked = it }
        )
        val activity = host()
        sheet.show(activity.supportFragmentManager, "PromptHistorySheet")
        shadowOf(Looper.getMainLooper()).idle()
        val list = SectionListBinding.bind(sheet.requireView()).list
        // Laying out the list creates view holders, so findViewHolderForAdapterPosition returns
        // non-null rows.
        AndroidHost.layOut(list)
        fun row(position: Int) = ListItemDividerBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView)

        val rows = (0 until list.adapter!!.itemCount).map { row(it).titleText.text.toString() }
        // The prompts are compared as a set because the sheet's order is not asserted; rows keeps
        // the displayed order for the clicks below.
        assertEquals(setOf("a cat in a hat", "a dog on a boat"), rows.toSet())

        // Clicking the root of the first row picks whichever prompt is shown there, hence the
        // comparison with rows[0].
        row(0).root.performClick()
        assertEquals(rows[0], picked?.prompt)

        // The second row's trailing icon calls onDeletePrompt, which deletes that prompt, so only
        // rows[0] remains.
        row(1).trailingIcon.performClick()
        AndroidHost.idleUntil("the deletion") { prompts.promptsHistoryFlow.value.size == 1 }
        assertEquals(listOf(rows[0]), prompts.promptsHistoryFlow.value.map { it.prompt })
    }

    @Test
    fun deletingFromTheHistorySheetAsksWithTheDeleteTitleAndMessage() {
        runBlocking { repository.insertHistoryPrompt(HistoryPromptModel(1L, "a cat in a hat")) }
        val prompts = PositivePromptViewModel(repository, useCase, status)
        prompts.fetchData()
        AndroidHost.idleUntil("the history") { prompts.promptsHistoryFlow.value.size == 1 }

        // As the text-to-image tab opens it: a prompt's bin asks before the prompt is deleted.
        val app = RuntimeEnvironment.getApplication()
        val activity = host()
        // Here onDeletePrompt shows ConfirmDialogFragment instead of deleting. Of its two
        // callbacks, the first does nothing and the second deletes.
        val sheet = PromptHistorySheet.create(
            prompts.promptsHistoryFlow.value,
            onDeletePrompt = {
                ConfirmDialogFragment.create(
                    app.getString(R.string.delete_prompt_title), app.getString(R.string.delete_prompt_message),
                    app.getString(R.string.cancel), app.getString(R.string.delete), {}, { prompts.deletePromptHistory(it) }
                ).show(activity.supportFragmentManager, "PopUpConfirmAction")
            },
            onSelectPrompt = {}
        )
        sheet.show(activity.supportFragmentManager, "PromptHistorySheet")
        shadowOf(Looper.getMainLooper()).idle()
        val list = SectionListBinding.bind(sheet.requireView()).list
        AndroidHost.layOut(list)
        ListItemDividerBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).trailingIcon.performClick()
        // Tapping the bin only queues the dialog; idling runs the fragment transaction so
        // findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle()

        val confirm = activity.supportFragmentManager.findFragmentByTag("PopUpConfirmAction")!!
        // findBinding reads the dialog's bound title and message; the !! fails if its view was not
        // inflated with data binding.
        val texts = DataBindingUtil.findBinding<TwoButtonDialogBinding>(confirm.requireView())!!
        assertEquals(app.getString(R.string.delete_prompt_title), texts.titleText.text.toString())
        assertEquals(app.getString(R.string.delete_prompt_message), texts.messageText.text.toString())
    }

    @Test
    fun theAdvancedSettingsSheetIsBuiltAgainAfterARotation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // As the text-to-image tab shows it: from the tab's own fragment manager, with the tab's prompt model.
        val tab = Fragment()
        controller.get().supportFragmentManager.beginTransaction().add(tab, "tab").commitNow()
        // The view model is kept in the tab's ViewModelStore, which survives the recreation below
        // as a configuration change.
        val prompts = ViewModelProvider(tab, viewModelFactory { initializer { PositivePromptViewModel(repository, useCase, status) } })[PositivePromptViewModel::class.java]
        // The sheet is shown from the tab's child fragment manager, so it is restored together
        // with the tab.
        AdvancedSettingsBottomSheet(prompts).show(tab.childFragmentManager, "AdvancedSettingsBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys and rebuilds the activity. The fragment manager then creates the tab
        // and the sheet again itself, not through the constructor call above.
        val screen = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()

        val restoredTab = screen.supportFragmentManager.findFragmentByTag("tab")!!
        // A restored sheet that found no view would leave view null and fail this check.
        assertNotNull(restoredTab.childFragmentManager.findFragmentByTag("AdvancedSettingsBottomSheet")?.view)
    }
}
