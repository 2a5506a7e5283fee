/*
 * Lists tag strings as toggleable chips and reports the current selection to the caller on each
 * tap. setTags wraps each string in a TagItem and redraws everything. A tap flips the item's
 * isSelected flag, redraws that row and passes getSelectedTags to onItemClick. Selection lives
 * only in the TagItem objects, so calling setTags again replaces them along with their selection.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyrilix.control.R
import binding.ItemOptionsBinding as ItemTagBinding
import model.TagItem

class TagAdapter(private val context: Context, private val onItemClick: (List<String>) -> Unit) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    private var items = mutableListOf<TagItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setTags(data: List<String>) {
        items.clear()
        items = data.map { TagItem(it) }.toMutableList()
        notifyDataSetChanged()
    }

    fun getSelectedTags(): List<String> {
        // Texts of the selected items, in list order.
        return items.filter { it.isSelected }.map { it.text }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(binding)
    }

    inner class TagViewHolder(private val binding: ItemTagBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TagItem) {
            binding.tvTag.text = item.text
            binding.tvTag.setOnClickListener {
                item.isSelected = !item.isSelected
                // Stores the toggled item back at its current position; notifyItemChanged then
                // rebinds the row so the colours below show the new state.
                items[adapterPosition] = item
                notifyItemChanged(adapterPosition)
                onItemClick(getSelectedTags())
            }
            // Both branches set background and text colour, because recycled views keep the
            // previous item's styling.
            if (item.isSelected) {
                binding.tvTag.backgroundTintList = ContextCompat.getColorStateList(context, R.color.tag_selected_background)
                binding.tvTag.setTextColor(ContextCompat.getColor(context, R.color.tag_selected_text))
            } else {
                binding.tvTag.backgroundTintList = ContextCompat.getColorStateList(context, R.color.tag_background)
                binding.tvTag.setTextColor(ContextCompat.getColor(context, R.color.tag_text))
            }
        }
    }
}
