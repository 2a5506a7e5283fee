/*
 * BaseQuickAdapter for category rows: the row at selectedPosition gets a highlight background and
 * text color, and every other row has both reset. Taps on the child view registered in init arrive
 * through the child-click listener.
 */
package app.ui

import com.elrino.artimindchatbox.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.main.coreai.R as CoreR
import com.main.coreai.model.StyleCategory
import com.chad.library.adapter.base.BaseQuickAdapter

class StyleCategoryAdapter() :
    BaseQuickAdapter<StyleCategory, BaseViewHolder>(R.layout.B1) {
    init {
        addChildClickViewIds(CoreR.id.A)
    }

    var selectedPosition = 0
        set(value) {
            // Setting the same value does nothing. Otherwise both rows are rebound; for example,
            // going from 1 to 4 rebinds 4, then 1.
            if (field == value) return
            val temp = field
            field = value
            notifyItemChanged(value)
            notifyItemChanged(temp)
        }

    override fun convert(holder: BaseViewHolder, item: StyleCategory) {
        // Compares the holder's layoutPosition, so the check uses where the holder sits in the
        // layout at bind time.
        if (selectedPosition == holder.layoutPosition) {
            holder.setBackgroundResource(CoreR.id.A, CoreR.drawable.d)
            holder.setTextColor(
                CoreR.id.A,
                holder.itemView.context.getColor(CoreR.color.d)
            )
        } else {
            holder.setBackgroundResource(CoreR.id.A, 0)
            holder.setTextColor(
                CoreR.id.A,
                holder.itemView.context.getColor(CoreR.color.c)
            )
        }
        holder.setText(CoreR.id.A, item.name)
    }
}
