/*
 * Renders keyword categories as rows where one row is highlighted by text color and an underline.
 * The caller supplies the list with setCategories and a callback with setOnSelectCategory. A tap
 * on an unselected row moves the single selectedPosition, rebinds the old and new rows, then calls
 * the callback. getSelectedCategory reads the same index, so it relies on the list being long
 * enough for it.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemCategoryBinding
import app.prompt2.KeywordCategory
import com.elrino.artimindchatbox.R

class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {
    private var categories = listOf<KeywordCategory>()
    private var onSelectCategory: (KeywordCategory) -> Unit = {}
    /**
     * Starts at 0, so the first row shows as selected before any tap; setCategories leaves it
     * unchanged, so the index carries over to a new list.
     */
    private var selectedPosition = 0

    fun setCategories(categories: List<KeywordCategory>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    fun setOnSelectCategory(onSelectCategory: (KeywordCategory) -> Unit) {
        this.onSelectCategory = onSelectCategory
    }

    inner class ViewHolder(private val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: KeywordCategory) {
            val context = binding.root.context
            // The index comes from the first element equal to category, so if the list holds
            // duplicates only the first copy can show as selected.
            val isSelected = selectedPosition == categories.indexOf(category)
            val textColor = if (isSelected) R.color.category_selected else R.color.category_unselected
            binding.categoryText.apply {
                text = context.getString(category.resId)
                setTextColor(ContextCompat.getColor(context, textColor))
            }
            binding.viewUnderLine.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }

        fun bindClick(category: KeywordCategory) {
            binding.root.setOnClickListener {
                // A tap on the row that is already selected returns early, so the callback is not
                // called again.
                if (selectedPosition == absoluteAdapterPosition) return@setOnClickListener
                // The old row is notified before the index moves, so it rebinds as unselected; the
                // new row then rebinds as selected. Example: selected 0, tap row 2, rows 0 and 2
                // redraw and selectedPosition becomes 2.
                notifyItemChanged(selectedPosition)
                selectedPosition = absoluteAdapterPosition
                notifyItemChanged(selectedPosition)
                // Receives the category captured when this holder was last bound, which matches
                // the row that was tapped.
                onSelectCategory.invoke(category)

            }
        }
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = categories[position]
        holder.bind(item)
        // The click listener is set on every bind because a recycled holder may now show a
        // different category.
        holder.bindClick(item)
    }

    /**
     * Indexes the list directly, so it needs more than selectedPosition entries; on an empty list
     * the get throws IndexOutOfBoundsException.
     */
    fun getSelectedCategory(): KeywordCategory {
        return categories[selectedPosition]
    }
}
