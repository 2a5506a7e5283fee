/*
 * Converts between HistoryPromptModel and HistoryPromptEntity, copying id and prompt so a round
 * trip keeps the original id.
 */
package app.prompt2

import app.style.HistoryPromptEntity

fun HistoryPromptModel.toPair() = HistoryPromptEntity(
    id = id,
    prompt = prompt
)

fun HistoryPromptEntity.toHistoryPromptModel() = HistoryPromptModel(
    id = id,
    prompt = prompt
)
