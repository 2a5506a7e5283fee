/*
 * Shows aspect-ratio choices with an icon and a title each, and BaseQuickAdapter inflates
 * item_ratio and binds rows through convert. Every row container is sized from the screen width,
 * and taps on that container are registered as child clicks for the owner to handle.
 */
package app.adapter

import android.content.res.Resources
import android.view.ViewGroup
import com.elrino.artimindchatbox.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.main.coreai.model.RatioModel
import com.chad.library.adapter.base.BaseQuickAdapter as AdapterBase

class RatioAdapter : AdapterBase<RatioModel, BaseViewHolder>(R.layout.item_ratio) {

    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    /**
     * Uses the whole display width, not the parent's width, and truncates the result: 1080 px
     * gives 237.
     */
    private val itemWidth = (screenWidth * 0.22).toInt()

    init {
        addChildClickViewIds(R.id.ratio_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        viewHolder.getView<ViewGroup>(R.id.ratio_container).layoutParams.width = itemWidth
        return viewHolder
    }

    override fun convert(holder: BaseViewHolder, item: RatioModel) {
        holder.setImageResource(R.id.img_ratio_icon, item.getSpinnerRatioIcon())
        holder.setText(R.id.txt_ratio_title, item.getRatioTitle())
    }
}
