package app.texttoimage

import adapter.SelectionAdapter
import androidx.fragment.app.Fragment
import com.elrino.artimindchatbox.classes.india.widget.InPositivePromptView
import com.elrino.artimindchatbox.classes.us.text2image.viewmodel.PositivePromptViewModel
import com.elrino.artimindchatbox.classes.us.text2image.widget.KeywordExpandView
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.elrino.artimindchatbox.databinding.FragmentInTextToImageBinding
import com.main.coreai.model.StyleCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.prompt2.HistoryPromptModel
import app.prompt2.KeyTag

class InTextToImageFragment : Fragment() {

    private lateinit var binding: FragmentInTextToImageBinding
    private lateinit var promptViewModel: PositivePromptViewModel
    private var styleAdapter: SelectionAdapter<StyleCategory>? = null
    private var inspirationAdapter: SelectionAdapter<InspirationStyleModel>? = null
    private var isGenerateButtonEnabled = false

    /**
     * binding and promptViewModel must be assigned before this is called, since the collectors
     * read them and a lateinit read before assignment throws UninitializedPropertyAccessException.
     */
    fun setUpKeywordTag(scope: CoroutineScope) {
        SetUpKeywordTagCoroutine(scope).run()
    }

    // Starts one collector per view model stream in the given scope.
    inner class SetUpKeywordTagCoroutine(private val scope: CoroutineScope) {
        fun run() {
            // Each collector suspends for as long as its stream stays open, so each needs its own
            // launch; collecting them one after another in a single coroutine would never reach
            // the second.
            scope.launch { KeywordTagLoadCoroutine().invoke() }
            scope.launch { ImageListLoadCoroutine().invoke() }
            scope.launch { ObserveTagsCoroutine().invoke() }
            scope.launch { ObserveBooleanLauncher().invoke() }
            scope.launch { ObserveInspirationStylesLauncher().invoke() }
            scope.launch { ObserveStyleCategoriesLauncher().invoke() }
        }
    }

    inner class KeywordTagLoadCoroutine {
        suspend fun invoke() {
        }
    }

    inner class ImageListLoadCoroutine {
        suspend fun invoke() {
        }
    }

    inner class ObserveTagsCoroutine {
        suspend fun invoke() {
            // collectLatest cancels an unfinished PromptTextUpdateCoroutine when a newer prompt
            // text arrives, so only the latest value is fully handled.
            promptViewModel.promptText.collectLatest { PromptTextUpdateCoroutine(it).invoke() }
        }

        inner class PromptTextUpdateCoroutine(private val promptText: Any?) {
            suspend fun invoke() {
            }
        }
    }

    inner class ObserveBooleanLauncher {
        suspend fun invoke() {
            promptViewModel.isGenerateEnabled.collectLatest { ObserveBooleanCoroutine().invoke(it) }
        }

        inner class ObserveBooleanCoroutine {
            suspend fun invoke(it: Boolean) {
                // The flag is stored before the prompt view refresh, so anything the refresh
                // triggers already sees the new state.
                isGenerateButtonEnabled = it
                binding.positivePromptView.updatePrompt(promptViewModel.currentPrompt)
            }
        }
    }

    inner class ObserveInspirationStylesLauncher {
        suspend fun invoke() {
            promptViewModel.inspirationStyles.collectLatest { ApplyInspirationStylesCoroutine().invoke(it) }
        }

        inner class ApplyInspirationStylesCoroutine {
            suspend fun invoke(it: List<InspirationStyleModel>) {
                // An empty list is ignored, so the adapter keeps showing its previous items
                // instead of being cleared.
                if (it.isEmpty()) return
                inspirationAdapter?.submitItems(it)
            }
        }
    }

    inner class ObserveStyleCategoriesLauncher {
        suspend fun invoke() {
            promptViewModel.styleCategories.collectLatest { ApplyStyleCategoriesCoroutine().invoke(it) }
        }

        inner class ApplyStyleCategoriesCoroutine {
            suspend fun invoke(it: List<StyleCategory>) {
                if (it.isEmpty()) return
                // Items are submitted before the selection is read, so the selected position
                // refers to the new list. With no adapter or no selection, null is passed on.
                styleAdapter?.submitItems(it)
                // Re-select the category currently highlighted in the adapter
                promptViewModel.updateSelectedStyle(
                    styleAdapter?.selectedPosition?.let { position -> styleAdapter?.getItem(position) }
                )
            }
        }
    }

    class UpdateKeyTagReference(private val receiver: PositivePromptViewModel) {
        fun invoke(p0: KeyTag) = receiver.updateKeywordTags(p0)
    }

    class ClearKeywordTagsReference(private val receiver: PositivePromptViewModel) {
        fun invoke() = receiver.clearKeywordTags()
    }

    class VisibleKeyTagReference(private val receiver: InPositivePromptView) {
        fun invoke(p0: Boolean) = receiver.visibleRcvKeyTagInPromptBox(p0)
    }

    private fun hideKeyboard() {
    }

    class ShowExpandViewAction(private val view: KeywordExpandView, private val fragment: InTextToImageFragment) {
        fun invoke() {
            // parentFragmentManager throws IllegalStateException if the fragment is not attached
            // when this runs.
            val fm = fragment.parentFragmentManager
            view.showRemoveAllPopup(fm)
        }
    }

    class UpdateKeyTagAction(private val receiver: PositivePromptViewModel) {
        fun invoke(p0: KeyTag) = receiver.updateKeywordTags(p0)
    }

    class ClearKeyTagsAction(private val receiver: PositivePromptViewModel) {
        fun invoke() = receiver.clearKeywordTags()
    }

    class NoOpAction {
        fun invoke(): Unit {}
    }

    class ShowPromptHistoryReference(private val receiver: InTextToImageFragment) {
        fun invoke() = receiver.showBottomSheetPromptHistory()
    }

    private fun showBottomSheetPromptHistory() {
    }

    class NoOpUnitAction {
        fun invoke(): Unit {}
    }

    class InspirationStyleSelectedHandler(private val fragment: InTextToImageFragment) {
        fun invoke(it: InspirationStyleModel) {
            fragment.binding.positivePromptView.setTryTextPrompt(it.textPositive)
            // The style name comes from the currently selected category, not from the inspiration
            // item, and is null when no category is selected.
            val current = fragment.promptViewModel.selectedStyleCategory
            fragment.promptViewModel.updateStyleName(current?.name)
            fragment.hideKeyboard()
        }
    }

    class RemoveHistoryPromptReference(private val receiver: InTextToImageFragment) {
        fun invoke(p0: HistoryPromptModel) = receiver.showPopupRemoveItemPromptHistory(p0)
    }

    class ValidateHistoryPromptReference(private val receiver: InTextToImageFragment) {
        fun invoke(p0: HistoryPromptModel) = receiver.validateSelectedHistoryPrompt(p0)
    }

    private fun showPopupRemoveItemPromptHistory(historyPrompt: HistoryPromptModel) {
    }

    private fun validateSelectedHistoryPrompt(historyPrompt: HistoryPromptModel) {
    }
}
