/*
 * Callbacks through which the prompt history list reports copy, edit and delete taps.
 */
package app.adapter

import app.prompt2.HistoryPromptModel

interface PromptHistoryListener {
    fun onCopied()
    fun onEdit(prompt: HistoryPromptModel)
    fun onDelete(prompt: HistoryPromptModel)
}
