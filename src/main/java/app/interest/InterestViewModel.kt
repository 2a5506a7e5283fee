/*
 * Holds the selection state of the interest list as a StateFlow with one item per
 * InterestCategory, all unselected at first. toggleSelection emits a new list where the item with
 * the given category has its flag flipped. populateItems resets every item to unselected.
 * InterestAdapter's DiffUtil matches these items by category.
 */
package app.interest

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class InterestViewModel : ViewModel() {
    data class InterestItemUiState(
        val interestItem: InterestCategory,
        val isSelected: Boolean = false,
    )

    data class UiState(
        val items: List<InterestItemUiState> = InterestCategory.entries.map { InterestItemUiState(it) },
    ) {
        fun hasSelection(): Boolean {
            return items.any { it.isSelected }
        }
    }

    private val state = MutableStateFlow(UiState())

    val uiState = state.asStateFlow()

    fun populateItems() {
        state.update {
            it.copy(
                items = InterestCategory.entries.map { InterestItemUiState(it) },
            )
        }
    }

    fun toggleSelection(item: InterestItemUiState) {
        state.update { uiState ->
            uiState.copy(
                items = uiState.items.map {
                    // Matching is by category, so passing an item with an outdated isSelected
                    // still flips the current value held in the state.
                    if (it.interestItem == item.interestItem) {
                        it.copy(isSelected = !it.isSelected)
                    } else {
                        it
                    }
                }
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        populateItems()
    }

}
