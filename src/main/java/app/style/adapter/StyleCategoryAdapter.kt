/*
 * Lays out a vertical list of style categories, each row holding its own nested StyleAdapter with
 * that category's styles. getItemViewType marks every third row as type 2. That value goes into
 * the row's holder and then into its StyleAdapter, so those rows get wide cards and show
 * txtCategoryContent. setCategories replaces all rows, and a tap on any nested style is passed on
 * to onBriraRia.
 */
package app.style.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.databinding2.RecyclerListBinding3
import com.elrino.artimindchatbox.data.model.StyleArtModel
import com.elrino.artimindchatbox.data.model.StyleCategoryHorizontal

internal class StyleCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val categories: ArrayList<StyleCategoryHorizontal> = arrayListOf()
    var onBriraRia: (StyleArtModel) -> Unit = {}

    fun setCategories(data: ArrayList<StyleCategoryHorizontal>) {
        this.categories.clear()
        this.categories.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun getItemViewType(position: Int): Int {
        // This tests the 1-based position for divisibility by 3: positions 2, 5 and 8 give 2,
        // while positions 0, 1, 3 and 4 give 1.
        return if ((position + 1) % 3 == 0) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            holder.bind(categories[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return CategoryViewHolder(
            RecyclerListBinding3.inflate(LayoutInflater.from(parent.context), parent, false),
            viewType
        )
    }

    /**
     * ViewHolder for category item
     */
    inner class CategoryViewHolder(
        private val binding: RecyclerListBinding3, private val viewType: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        // The callback is read on each click, so a later assignment of onBriraRia is honoured
        private val styleAdapter: StyleAdapter = StyleAdapter(onBriraRia = { onBriraRia(it) }, viewType)

        fun bind(styleCategory: StyleCategoryHorizontal) {
            // The container is hidden on every bind, so a recycled row never keeps it visible.
            binding.container.visibility = View.GONE

            binding.run {
                recyclerView.adapter = styleAdapter
                subtitleText.text = styleCategory.name
                txtCategoryContent.isVisible = viewType != 1
            }

            // The holder's StyleAdapter is reused across rebinds, so each bind replaces the
            // previous category's styles with this category's.
            styleAdapter.setCategory(cateName = styleCategory.name, data = styleCategory.styles)
        }
    }
}
