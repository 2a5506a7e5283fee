/*
 * Shows a list of ExpandRatio items with one highlighted entry tracked by selectedIndex.
 * submitRatios replaces the list and redraws every row. Each holder binds the icon and name, then
 * tints both by comparing its position with selectedIndex. A tap on an unhighlighted row moves
 * selectedIndex, redraws the old and new rows, and then calls the listener registered through
 * setOnRatioClickListener.
 */
package ratio.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.elrino.artimindchatbox.R
import databinding.ItemRatioExpandBinding as RatioItemBinding
import ui.ratio.ExpandRatio

class RatioAdapter : RecyclerView.Adapter<RatioAdapter.RatioViewHolder>() {

    /**
     * Starts at 0, so the first row is highlighted before any tap. submitRatios does not reset it,
     * so the same position stays highlighted after the list is replaced.
     */
    private var selectedIndex = 0
    private val ratios = mutableListOf<ExpandRatio>()
    /**
     * Stays null until a listener is set. Taps still move the highlight without one.
     */
    private var onRatioClick: ((ExpandRatio) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun submitRatios(newRatios: List<ExpandRatio>) {
        ratios.clear()
        ratios.addAll(newRatios)
        // Redraws everything because the old and new lists may differ in size and content.
        notifyDataSetChanged()
    }

    fun setOnRatioClickListener(listener: (ExpandRatio) -> Unit) {
        onRatioClick = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RatioViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RatioItemBinding.inflate(inflater, parent, false)
        return RatioViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RatioViewHolder,
        position: Int
    ) {
        val ratio = ratios[position]
        holder.bind(ratio, position)
    }

    override fun getItemCount(): Int = ratios.size

    inner class RatioViewHolder(
        private val binding: RatioItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            ratio: ExpandRatio,
            position: Int
        ) {
            // Clears the drawable when there is no icon, so a recycled view does not keep the icon
            // of the row it showed before.
            ratio.iconRes?.let {
                binding.imgRatio.setImageResource(it)
            } ?: binding.imgRatio.setImageDrawable(null)
            binding.tvRatio.text = ratio.displayName

            // The selected item uses the app color, the others the synevan module's color
            if (selectedIndex == position) {
                val selectedColor = ContextCompat.getColor(binding.root.context, R.color.ratio_selected)
                ImageViewCompat.setImageTintList(binding.imgRatio, ColorStateList.valueOf(selectedColor))
                binding.tvRatio.setTextColor(selectedColor)
            } else {
                val normalColor = ContextCompat.getColor(binding.root.context, com.elrino.synevan.R.color.ratio_unselected)
                ImageViewCompat.setImageTintList(binding.imgRatio, ColorStateList.valueOf(normalColor))
                binding.tvRatio.setTextColor(normalColor)
            }

            binding.layoutRatio.setOnClickListener {
                // Tapping the row that is already highlighted does nothing, and the listener is
                // not called.
                if (position == selectedIndex) return@setOnClickListener
                // Refreshes the old index before overwriting it, so both rows rebind. For example,
                // with 0 highlighted and a tap on 2, row 0 redraws unhighlighted and row 2 redraws
                // highlighted.
                notifyItemChanged(selectedIndex)
                selectedIndex = position
                notifyItemChanged(position)
                onRatioClick?.invoke(ratio)
            }
        }
    }
}
