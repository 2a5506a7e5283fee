/*
 * Immutable UI state that holds the style list, which is empty by default.
 */
package result.state

import com.main.coreai.model.StyleModel

data class ResultUiState(
    val listStyle: List<StyleModel> = emptyList()
)
