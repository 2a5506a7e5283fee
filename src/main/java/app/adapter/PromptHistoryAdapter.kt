/*
 * Displays saved prompts, each with its text, a character count out of 800 drawn in two text
 * styles, and three tap targets. Taps go to the PromptHistoryListener given at construction: the
 * leading icon copies the prompt to the clipboard and then reports onCopied, the trailing icon
 * reports onEdit, and a tap elsewhere on the row reports onDelete. setPromptHistory replaces the
 * whole list and rebinds every row.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.reward.copyToClipboard
import app.databinding2.ListItemDividerBinding
import app.prompt2.HistoryPromptModel
import com.elrino.artimindchatbox.R

class PromptHistoryAdapter(
    private val context: Context,
    private val onPromptHistoryBottomSheetListener: PromptHistoryListener
) : RecyclerView.Adapter<PromptHistoryAdapter.ViewHolder>() {
    private var promptHistory: List<HistoryPromptModel> = emptyList()

    inner class ViewHolder(private val binding: ListItemDividerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HistoryPromptModel) {
            binding.apply {
                titleText.text = item.prompt
                // The count has a variable number of digits, but the text always ends with the
                // four characters "/800", so the styles split at length - 4. Example: a
                // 57-character prompt gives "57/800"; indices 0 to 2 get prompt_length_current and
                // 2 to 6 get prompt_length_max.
                val promptLength = "${item.prompt.length}/800"
                val spannableString = SpannableString(promptLength)
                spannableString.setSpan(
                    TextAppearanceSpan(context, R.style.prompt_length_current),
                    0, promptLength.length - 4,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    TextAppearanceSpan(context, R.style.prompt_length_max),
                    promptLength.length - 4,
                    promptLength.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                subtitleText.text = spannableString
                leadingIcon.setOnClickListener {
                    // The copy happens before onCopied, so the listener can rely on the clipboard
                    // already holding the prompt.
                    copyToClipboard(context, item.prompt)
                    onPromptHistoryBottomSheetListener.onCopied()
                }
                trailingIcon.setOnClickListener {
                    onPromptHistoryBottomSheetListener.onEdit(item)
                }
                // The whole row, not a dedicated icon, triggers onDelete; taps on the two icons
                // are taken by their own listeners.
                root.setOnClickListener {
                    onPromptHistoryBottomSheetListener.onDelete(item)
                }
            }
        }
    }

    /**
     * The annotation only silences the lint warning about a full rebind; every row is still
     * rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPromptHistory(promptHistory: List<HistoryPromptModel>) {
        this.promptHistory = promptHistory
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = promptHistory.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemDividerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(promptHistory[position])
    }
}
