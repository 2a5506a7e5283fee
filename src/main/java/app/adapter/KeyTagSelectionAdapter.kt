/*
 * Shows key tags as labels that look selected when they appear in a separate selected list,
 * switching the row background, label background and text color together. The tag list starts as
 * KeywordLists.qualityKeywords until update replaces both lists and rebinds all rows. A tap only
 * hands the tag to the callback; the look of a row changes only after the caller passes a new
 * selected list to update.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TextOverlayBinding
import app.prompt2.KeyTag
import app.prompt2.KeywordLists
import com.main.coreai.R

class KeyTagSelectionAdapter : RecyclerView.Adapter<KeyTagSelectionAdapter.ViewHolder>() {
    private var keyTags: List<KeyTag> = KeywordLists.qualityKeywords
    private var selectedKeyTags: List<KeyTag> = listOf()
    private var onSelectedKey: (KeyTag) -> Unit = {}

    inner class ViewHolder(private val binding: TextOverlayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(keyTag: KeyTag) {
            val context = binding.root.context
            // Uses equals through contains, a linear scan, so each bind costs time in proportion
            // to the number of selected tags.
            val isSelected = selectedKeyTags.contains(keyTag)
            val backgroundResId = if (isSelected) {
                R.drawable.bg_key_tag_item_selected
            } else {
                // Passing 0 to setBackgroundResource clears the background, which a recycled row
                // needs if it last showed a selected tag.
                0
            }
            val bgLabel = if (isSelected) {
                R.drawable.bg_key_tag_selected
            } else {
                R.drawable.bg_key_tag_unselected
            }
            val labelColor = if (isSelected) {
                R.color.key_tag_selected_text
            } else {
                // The unselected text color is read from com.elrino.artimindchatbox.R, while the
                // other resources here come from the imported com.main.coreai.R.
                com.elrino.artimindchatbox.R.color.key_tag_unselected_text
            }
            binding.label.apply {
                setTextColor(ContextCompat.getColor(context, labelColor))
                // The font is looked up again on every bind, for selected and unselected rows
                // alike.
                typeface = ResourcesCompat.getFont(binding.root.context, R.font.key_tag_font)
                text = keyTag.name
                setBackgroundResource(bgLabel)

            }
            binding.root.setBackgroundResource(backgroundResId)
        }

        fun bindClick(keyTag: KeyTag) {
            binding.root.setOnClickListener {
                // Selection is not changed here; the row keeps its look until update is called.
                onSelectedKey.invoke(keyTag)
            }
        }

    }

    /**
     * The selected list is copied with toList, while the tag list keeps the reference that was
     * passed in.
     */
    fun update(keyTags: List<KeyTag>, keyTagSelected: List<KeyTag>) {
        // Tags that are in keyTagSelected are shown as selected
        this.selectedKeyTags = keyTagSelected.toList()
        // The list is assigned after the selected set is stored, and then
        // every row is rebound.
        this.keyTags = keyTags
        notifyDataSetChanged()
    }

    fun setOnSelectedKey(onSelectedKey: (KeyTag) -> Unit) {
        this.onSelectedKey = onSelectedKey
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            TextOverlayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val keyTag = keyTags[position]
        holder.bind(keyTag)
        holder.bindClick(keyTag)
    }

    override fun getItemCount(): Int = keyTags.size
}
