/*
 * Immutable screen state for positive prompt editing: the selected keyword category, the chosen
 * tags, the tags as a string and the prompt history. It starts at Quality with empty values.
 */
package prompt.ui

import app.prompt2.HistoryPromptModel
import app.prompt2.KeyTag
import app.prompt2.KeywordCategory
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class PositivePromptUiState(
    val currentCategory: KeywordCategory = KeywordCategory.Quality,
    val keywordTags: ImmutableList<KeyTag> = persistentListOf(),
    val keyWordTagsString: String = "",
    val promptsHistory: ImmutableList<HistoryPromptModel> = persistentListOf()
)
