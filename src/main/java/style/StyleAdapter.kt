/*
 * Lists style categories with one highlighted row, tracked by index in selectedPosition, which
 * starts at 0. convert styles each row by comparing its layout position with that index.
 * setSelectedPosition moves the highlight by redrawing the new row and the old one.
 */
package style

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.main.coreai.R
import com.main.coreai.model.StyleCategory
import com.chad.library.adapter.base.BaseQuickAdapter

class StyleAdapter: BaseQuickAdapter<StyleCategory, BaseViewHolder>(R.layout.item_style_category) {
    private var selectedPosition = 0

    init {
        // Makes taps on the container view reach the adapter's child-click listener.
        addChildClickViewIds(R.id.container)
    }

    override fun convert(holder: BaseViewHolder, item: StyleCategory) {
        if (selectedPosition == holder.layoutPosition) {
            holder.setBackgroundResource(R.id.container, R.drawable.bg_style_selected)
            holder.setTextColor(R.id.tv_name, holder.itemView.context.getColor(R.color.text_selected))
        } else {
            holder.setBackgroundResource(R.id.container, 0)
            holder.setTextColor(R.id.tv_name, holder.itemView.context.getColor(R.color.text_unselected))
        }
        holder.setText(R.id.tv_name, item.name)
    }

    /**
     * Throws if data is empty or shorter than the selected index.
     */
    fun getSelectedItem() = data[selectedPosition]

    fun setSelectedPosition(position: Int) {
        if (selectedPosition != position) {
            val oldPreSelectedPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(selectedPosition)
            notifyItemChanged(oldPreSelectedPosition)
        }
    }
}
