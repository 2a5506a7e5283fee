/*
 * Keeps the detected shapes in a private list and uses each shape's own isSelected flag as the
 * selection state, so the flag is written on the objects the caller passed in. submitObjects
 * replaces the whole list, while setObjectSelected, clearSelectedObjects and a row tap change
 * flags and redraw only the rows they touch.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemCardBinding2
import com.bumptech.glide.RequestManager
import shape.BitmapShape

/**
 * The objects found in the photo, each with its cut-out and label. A tap toggles the object's
 * selection and reports it to [onObjectClick]; the editor's taps come in through setObjectSelected.
 */
class ObjectAdapter(
    private val glide: RequestManager,
    private val onObjectClick: (BitmapShape, Boolean) -> Unit,
) : RecyclerView.Adapter<ObjectAdapter.ObjectViewHolder>() {

    private val items = mutableListOf<BitmapShape>()

    fun submitObjects(objects: List<BitmapShape>) {
        items.clear()
        items.addAll(objects)
        notifyDataSetChanged()
    }

    fun setObjectSelected(identifier: String, selected: Boolean) {
        // Matches the first shape with this identifier; an unknown identifier, or a flag that
        // already equals selected, changes nothing and redraws nothing.
        val index = items.indexOfFirst { it.identifier == identifier }
        if (index >= 0 && items[index].isSelected != selected) {
            items[index].isSelected = selected
            notifyItemChanged(index)
        }
    }

    fun hasSelectedObjects(): Boolean = items.any { it.isSelected }

    fun getSelectedObjects(): List<BitmapShape> = items.filter { it.isSelected }

    fun clearSelectedObjects() {
        // With shapes 0 and 2 selected, both are cleared and exactly two rows redraw.
        items.forEachIndexed { index, shape ->
            if (shape.isSelected) {
                shape.isSelected = false
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObjectViewHolder =
        ObjectViewHolder(ItemCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ObjectViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ObjectViewHolder(private val binding: ItemCardBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(shape: BitmapShape) {
            glide.load(shape.bitmap).into(binding.avatarView)
            binding.labelView.text = shape.label
            binding.groupView.isVisible = shape.isSelected
            binding.cardView.isSelected = shape.isSelected
            // Set again on each bind so a tap flips the shape this row now shows, and the row is
            // redrawn before onObjectClick hears of it.
            binding.root.setOnClickListener {
                shape.isSelected = !shape.isSelected
                notifyItemChanged(bindingAdapterPosition)
                onObjectClick(shape, shape.isSelected)
            }
        }
    }
}
