package app.ui.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ConstraintImagesBinding
import com.elrino.artimindchatbox.R

/**
 * Adapter used for displaying a list of tool options.
 * Manages selection state and provides a callback when the user selects an item.
 */
class ToolAdapter : RecyclerView.Adapter<ToolAdapter.ToolViewHolder>() {

    /** List of tool items, each represented by a pair of drawable and string resource IDs */
    private var items: List<Pair<Int, Int>> = createDefaultItems()
    /**
     * -1 means no tool is selected, and nothing is preselected.
     */
    private var selectedIndex = -1

    /**
     * Callback triggered when an item is selected.
     * Receives a `Boolean` indicating whether any item is currently selected.
     */
    var onSelectionChanged: (Boolean) -> Unit = {}

    /** Builds the default list of tool items */
    private fun createDefaultItems(): List<Pair<Int, Int>> {
        // This order fixes each tool's position, and selectedIndex refers to these positions.
        return buildList {
            add(R.drawable.i0 to R.string.V0)
            add(R.drawable.L0 to R.string.s)
            add(R.drawable.u0 to R.string.f1)
            add(R.drawable.T to R.string.T)
            add(R.drawable.U to R.string.U)
            add(R.drawable.C0 to R.string.O1)
            add(R.drawable.H0 to R.string.p2)
            add(R.drawable.G0 to R.string.m2)
        }
    }

    /** Returns true if any item is currently selected */
    fun hasSelection() = selectedIndex != -1

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val binding = ConstraintImagesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ToolViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    /**
     * ViewHolder class for representing individual tool item UI.
     * Handles item binding and click event.
     */
    inner class ToolViewHolder(
        private val binding: ConstraintImagesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Pair<Int, Int>, index: Int) {
            val (iconRes, textRes) = item
            // Recomputed on every bind so recycled holders drop a stale tick and background.
            val isSelected = hasSelection() && selectedIndex == index

            // Bind data to UI
            binding.iconTwo.setImageResource(iconRes)
            binding.subtitleText.text = binding.root.context.getString(textRes)

            // Update selection indicator
            binding.iconOne.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            // Update background
            binding.root.setBackgroundResource(
                if (isSelected) R.drawable.l else R.drawable.m
            )

            // Set click listener
            binding.root.setOnClickListener {
                onItemClick(index, it)
            }
        }

        /**
         * Handles item click and updates selection state.
         */
        private fun onItemClick(index: Int, @Suppress("UNUSED_PARAMETER") view: View) {
            // Tapping the selected tool again does nothing and fires no callback, so a selection
            // can be moved but never cleared.
            if (selectedIndex == index) return
            notifyItemChanged(selectedIndex)
            selectedIndex = index
            // The old row is redrawn before the index moves and the new row after, so exactly one
            // row shows the tick.
            notifyItemChanged(selectedIndex)
            // index is never -1 here, so this always reports true.
            onSelectionChanged(hasSelection())
        }
    }
}
