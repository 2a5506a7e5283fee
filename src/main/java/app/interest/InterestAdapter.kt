/*
 * Shows the interest item states from InterestViewModel as label rows in a RecyclerView. Each row
 * shows selection through its root view's selected state, its font and its text color. DiffUtil
 * matches rows by category and, when only the selected flag changed, passes a payload so the row
 * is restyled instead of rebound in full. Taps go to onItemClick, which the owner assigns.
 */
package app.interest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemLabelBinding
import com.elrino.artimindchatbox.R

class InterestAdapter :
    ListAdapter<InterestViewModel.InterestItemUiState, InterestAdapter.InterestViewHolder>(DIFF_CALLBACK) {

    /**
     * Does nothing by default; the click listener reads this property at tap time, so assigning it
     * after rows are bound still takes effect.
     */
    var onItemClick: (InterestViewModel.InterestItemUiState) -> Unit = {}
    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: InterestViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // getChangePayload always returns a List, possibly empty, and only the last payload is
        // examined. A list holding PAYLOAD_SELECTED restyles the row; any other payload, including
        // an empty list, leads to a full bind.
        if (payloads.isNotEmpty()) {
            if ((payloads.last() as? List<*>)?.contains(PAYLOAD_SELECTED) == true) {
                holder.updateSelection(getItem(position))
            } else {
                holder.bind(getItem(position))
            }
        } else {
            // With no payloads, the base class routes the call to the two-argument
            // onBindViewHolder for a full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
        val binding = ItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InterestViewHolder(binding)
    }

    inner class InterestViewHolder(
        private val binding: ItemLabelBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: InterestViewModel.InterestItemUiState) {
            updateSelection(item)
            binding.labelText.text = binding.root.context.getString(item.interestItem.labelRes)
            // The listener captures the item from the last full bind, so after a payload-only
            // restyle its isSelected may be stale; its category still matches.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }

        /**
         * The root's selected state can drive a state-list background, while the font and color
         * are set in code because a selection payload skips bind.
         */
        fun updateSelection(item: InterestViewModel.InterestItemUiState) {
            binding.root.isSelected = item.isSelected
            val fontId = if (item.isSelected) R.font.inter_medium else R.font.inter_regular
            val colorId = if (item.isSelected) R.color.basic_black else R.color.gray_200
            binding.labelText.apply {
                typeface =
                    ResourcesCompat.getFont(binding.root.context, fontId)
                setTextColor(ContextCompat.getColor(binding.root.context, colorId))
            }
        }
    }

    companion object {
        private const val PAYLOAD_SELECTED = "PAYLOAD_SELECTED"

        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<InterestViewModel.InterestItemUiState>() {
                override fun areContentsTheSame(
                    oldItem: InterestViewModel.InterestItemUiState,
                    newItem: InterestViewModel.InterestItemUiState
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: InterestViewModel.InterestItemUiState,
                    newItem: InterestViewModel.InterestItemUiState
                ): Boolean {
                    // Rows count as the same row when they show the same category, so a toggle
                    // becomes a change of that row rather than a removal and an insertion.
                    return oldItem.interestItem == newItem.interestItem
                }

                override fun getChangePayload(
                    oldItem: InterestViewModel.InterestItemUiState,
                    newItem: InterestViewModel.InterestItemUiState
                ): Any? {
                    // Builds the payload list that onBindViewHolder checks, adding
                    // PAYLOAD_SELECTED only when isSelected differs between the old and new item.
                    return buildList<Any> {
                        if (oldItem.isSelected != newItem.isSelected) {
                            add(PAYLOAD_SELECTED)
                        }
                    }
                }

            }
    }
}
