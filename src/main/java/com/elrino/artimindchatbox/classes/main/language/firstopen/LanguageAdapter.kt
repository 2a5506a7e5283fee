/*
 * Shows LanguageItemUiState rows in a RecyclerView, each with a name label, an icon and a selected
 * state, and passes taps to a listener the screen sets. DiffUtil matches rows by language code.
 * When only the selection flag changes, getChangePayload returns a marker that the payload
 * overload of onBindViewHolder turns into a bindSelection call, so only the selection indicator is
 * refreshed. Any other change rebinds the whole row through bind.
 */
package com.elrino.artimindchatbox.classes.main.language.firstopen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elrino.artimindchatbox.classes.main.language.firstopen.LanguageViewModel.LanguageItemUiState
import app.databinding2.ItemIconBindingBase
import app.databinding2.ItemToolbarBinding

class LanguageAdapter :
    ListAdapter<LanguageItemUiState, LanguageAdapter.LanguageViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Shared by getChangePayload and the payload overload of onBindViewHolder; both sides must
         * use this same value.
         */
        private const val PAYLOAD_SELECTED = "PAYLOAD_SELECTED"
        private val DIFF_CALLBACK = ItemDiffCallback()
    }

    /**
     * Starts as a no-op, so taps before setItemSelectListener do nothing. Click lambdas read this
     * field at tap time, so a listener set later also applies to rows already bound.
     */
    private var onItemSelected: (LanguageItemUiState) -> Unit = NoOpItemSelectListener

    /**
     * Returns the adapter so the call can be chained.
     */
    fun setItemSelectListener(listener: (LanguageItemUiState) -> Unit): LanguageAdapter {
        onItemSelected = listener
        return this
    }

    /**
     * Every position reports type 2, which onCreateViewHolder maps to LanguageItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return when (viewType) {
            2 -> {
                val binding = ItemIconBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LanguageItemViewHolder(binding)
            }

            else -> {
                val binding = ItemToolbarBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FallbackItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: LanguageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads from several pending changes can be merged into this list, so contains checks
        // all of them. Without the marker, super falls back to the full two-argument bind.
        if (payloads.contains(PAYLOAD_SELECTED)) {
            holder.bindSelection(getItem(position))
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    // ------------------------------------------------------------------
    // View Holders
    // ------------------------------------------------------------------

    abstract class LanguageViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: LanguageItemUiState)
        /**
         * The default does nothing, so a holder that does not override it ignores selection-only
         * updates.
         */
        open fun bindSelection(item: LanguageItemUiState) = Unit
    }

    inner class LanguageItemViewHolder(
        private val binding: ItemIconBindingBase,
    ) : LanguageViewHolder(binding) {

        override fun bind(item: LanguageItemUiState) {
            val context = binding.root.context
            binding.label.text = context.getString(item.languageNameStrId)
            binding.secondIcon.setImageResource(item.languageIconDrawId)
            // Full binds reuse bindSelection, so a full bind and a partial bind set the selected
            // state the same way.
            bindSelection(item)
            // Captures the item bound now; after a list update the row is rebound and captures the
            // new item.
            binding.root.setOnClickListener { onItemSelected(item) }
        }

        override fun bindSelection(item: LanguageItemUiState) {
            // Only firstIcon's selected state carries the selection, for its drawable state to
            // reflect.
            binding.firstIcon.isSelected = item.isSelected
        }
    }

    /** Fallback holder for other view types. */
    inner class FallbackItemViewHolder(
        private val binding: ItemToolbarBinding,
    ) : LanguageViewHolder(binding) {
        override fun bind(item: LanguageItemUiState) {
            val context = binding.root.context
            binding.label.text = context.getString(item.languageNameStrId)
            binding.secondIcon.setImageResource(item.languageIconDrawId)
            bindSelection(item)
            binding.root.setOnClickListener { onItemSelected(item) }
        }

        override fun bindSelection(item: LanguageItemUiState) {
            binding.firstIcon.isSelected = item.isSelected
        }
    }

    // ------------------------------------------------------------------
    // DiffUtil
    // ------------------------------------------------------------------

    private class ItemDiffCallback : DiffUtil.ItemCallback<LanguageItemUiState>() {
        /**
         * Identity is the language code, so a row whose selection flips counts as the same item
         * and is updated in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: LanguageItemUiState, newItem: LanguageItemUiState,
        ): Boolean = oldItem.languageCode == newItem.languageCode

        /**
         * Relies on LanguageItemUiState's equals; when it returns false, getChangePayload decides
         * how the row is rebound.
         */
        override fun areContentsTheSame(
            oldItem: LanguageItemUiState, newItem: LanguageItemUiState,
        ): Boolean = oldItem == newItem

        /**
         * Example: same code, isSelected going from false to true gives PAYLOAD_SELECTED and a
         * partial bind. If isSelected is unchanged but another field differs, super supplies the
         * payload (null by default), giving a full bind.
         */
        override fun getChangePayload(
            oldItem: LanguageItemUiState, newItem: LanguageItemUiState,
        ): Any? = if (oldItem.isSelected != newItem.isSelected) {
            PAYLOAD_SELECTED
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }

    // ------------------------------------------------------------------
    // Defaults
    // ------------------------------------------------------------------

    private object NoOpItemSelectListener : (LanguageItemUiState) -> Unit {
        override fun invoke(p1: LanguageItemUiState) = Unit
    }
}
