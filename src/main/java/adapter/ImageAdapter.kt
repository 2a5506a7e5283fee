/*
 * Shows image URI strings followed by one trailing "add" cell. Images enter through addImages,
 * which inserts them just before the placeholder. They leave through each image row's remove
 * button, which edits the shared items list and tells the host through onItemRemoved, and through
 * onRemoveLast once only the placeholder is left. View type is chosen purely by position: the last
 * index is the add cell, every other index an image.
 */
package adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ItemAddBinding
import binding.ItemImageBinding

class ImageAdapter(
    private val onAddClick: () -> Unit,
    private val onItemRemoved: () -> Unit,
    private val onRemoveLast: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val ADD_VIEW_TYPE = 1
        private const val IMAGE_VIEW_TYPE = 0
    }

    // The last entry is a placeholder shown as the "add" button.
    private val items = mutableListOf<String>("add")

    /**
     * Returns null when only the placeholder remains. Otherwise it sorts the image entries in
     * place through a subList view, which keeps the placeholder last, and returns the whole list
     * with the placeholder included.
     */
    fun getItems(): List<String>? {
        return if (items.size == 1) null
        else {
            items.subList(0, items.size - 1).sort()
            items
        }
    }

    /**
     * Counts the placeholder too, so one image gives 2.
     */
    fun getImageCount() = items.size

    fun addImages(data: List<String>) {
        // New items go just before the placeholder: with two images plus the placeholder, size is
        // 3, so position is 2 and the inserted range starts there.
        val position = items.size - 1
        items.addAll(items.size - 1, data)
        notifyItemRangeInserted(position, data.size)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return if (position != items.size - 1) IMAGE_VIEW_TYPE else ADD_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            holder.bind(items[position])
        } else if (holder is AddViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == IMAGE_VIEW_TYPE) {
            val binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ImageViewHolder(binding)
        } else {
            val binding = ItemAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AddViewHolder(binding)
        }
    }

    inner class ImageViewHolder(private val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.ivImage.setImageURI(Uri.parse(item))
            binding.btnRemove.setOnClickListener {
                // Removes the first entry equal to this string; onRemoveLast then fires when size
                // is back to 1, the placeholder alone.
                items.remove(item)
                onItemRemoved()
                notifyItemRemoved(adapterPosition)
                if (items.size == 1) {
                    onRemoveLast()
                }
            }
        }
    }

    inner class AddViewHolder(private val binding: ItemAddBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.btnAdd.setOnClickListener {
                onAddClick()
            }
        }
    }
}
