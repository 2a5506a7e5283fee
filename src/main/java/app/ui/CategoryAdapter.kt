/*
 * Shows a list of style categories with one row highlighted as selected, and remembers, for each
 * category id, which style index inside it was last chosen. A tap on an unselected row passes the
 * category, its styles and the remembered index (0 if none) to the constructor callback, then
 * moves the highlight. setSelectedIndex rebinds only the old and new rows. Callers load data with
 * setCategories and keep the per-category memory current with selectCategory or
 * setSelectedStyleIndex. The getters need a non-empty list and selectedIndex within it.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemLoadingBinding
import com.elrino.artimindchatbox.R
import com.main.coreai.R as CoreR
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel

class CategoryAdapter(
    private val onCategoryClick: (StyleCategory, List<StyleModel>, Int) -> Unit,
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Filled in place by setCategories; getCategories hands out this same list instance.
     */
    private var categories = mutableListOf<StyleCategory>()
    /**
     * Starts at 0, so the first row is highlighted as soon as data arrives. setSelectedIndex and
     * setSelectedStyleIndex accept -1, but the getters index the list with it directly.
     */
    private var selectedIndex = 0
    /**
     * Keyed by category id rather than position, so the entries survive setCategories, which never
     * clears them.
     */
    private val styleIndexByCategory = mutableMapOf<String, Int>()

    inner class CategoryViewHolder(val binding: ItemLoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StyleCategory, position: Int) {
            binding.messageText.text = item.name
            // Styling depends only on selectedIndex at bind time, so any change to it must be
            // followed by notifyItemChanged on the affected rows.
            if (selectedIndex == position) {
                binding.messageText.typeface =
                    ResourcesCompat.getFont(binding.root.context, CoreR.font.a)
                binding.messageText.translationY = -4f
                binding.messageText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.v
                    )
                )
            } else {
                binding.messageText.typeface =
                    ResourcesCompat.getFont(binding.root.context, CoreR.font.d)
                binding.messageText.translationY = 0f
                binding.messageText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.g
                    )
                )
            }
            binding.rootLayout.setOnClickListener { onItemClick(item, position, it) }
        }

        private fun onItemClick(item: StyleCategory, position: Int, view: View) {
            // Re-tapping the highlighted row does nothing, so the callback fires only on a real
            // change.
            if (selectedIndex == position) return
            val styles = item.styles
            // Example: a category last left at style 3 reports 3; a category never visited reports
            // 0.
            val subPos = styleIndexByCategory[item.id] ?: 0
            // The callback runs before setSelectedIndex, so inside it getSelectedStyles and
            // getSelectedStyleIndex still describe the previously selected category.
            onCategoryClick(item, styles, subPos)
            setSelectedIndex(position)
        }
    }

    fun getCategories(): List<StyleCategory> {
        return categories
    }

    /**
     * Programmatic selection that does not call onCategoryClick. It stores styleIndex for the
     * category and turns negative values into 0 (e.g. -1 becomes 0).
     */
    fun selectCategory(position: Int, styleIndex: Int) {
        setSelectedIndex(position)
        val category = categories[position]
        val index = if (styleIndex > -1) styleIndex else 0
        styleIndexByCategory[category.id] = index
    }

    /**
     * Stores styleIndex as given, with no clamping, for the currently highlighted category.
     */
    fun setSelectedStyleIndex(styleIndex: Int) {
        if (selectedIndex > -1) {
            val category = categories[selectedIndex]
            styleIndexByCategory[category.id] = styleIndex
        }
    }

    fun getSelectedStyles(): List<StyleModel> {
        return categories[selectedIndex].styles
    }

    fun getSelectedStyleIndex(): Int {
        return styleIndexByCategory[categories[selectedIndex].id] ?: 0
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    /**
     * Replaces every row but leaves selectedIndex alone, so the same position stays highlighted in
     * the new data.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(categories: List<StyleCategory>) {
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    /**
     * Passing -1 clears the highlight, because a -1 for either the new or the old index skips that
     * refresh.
     */
    fun setSelectedIndex(index: Int) {
        val last = selectedIndex
        selectedIndex = index
        if (index > -1) notifyItemChanged(index)
        if (last > -1) notifyItemChanged(last)
    }
}
