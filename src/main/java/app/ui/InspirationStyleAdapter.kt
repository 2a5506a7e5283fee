/*
 * Binds inspiration cards with BaseQuickAdapter. Each row loads the item's thumbnail URI through
 * Fresco with a decode size taken from the screen width, and shows item.textPositive. Taps on the
 * child view registered in init arrive through the adapter's child-click listener.
 */
package app.ui

import android.content.res.Resources
import android.net.Uri
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.chad.library.adapter.base.BaseQuickAdapter

class InspirationStyleAdapter(var flag: Boolean) :
    BaseQuickAdapter<InspirationStyleModel, BaseViewHolder>(R.layout.A1) {
    init {
        addChildClickViewIds(R.id.z0)
    }
    private val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
    /**
     * Example: on a 1080 px wide screen, cardWidth = 1080 × 0.44 × 2 = 950 (950.4 truncated) and
     * cardHeight = 950 × 0.64 × 2 = 1216. These values only bound the decoded bitmap through
     * ResizeOptions; they do not size the view.
     */
    private val cardWidth = (screenWidth * 0.44f * 2).toInt()
    private val cardHeight = (cardWidth * 0.64f * 2).toInt()

    override fun convert(holder: BaseViewHolder, item: InspirationStyleModel) {
        val uri = Uri.parse(item.thumbnail)
        val request = ImageRequestBuilder.newBuilderWithSource(uri)
            .setResizeOptions(ResizeOptions(cardWidth, cardHeight))
            .build()
        val draweeView = holder.getView<SimpleDraweeView>(R.id.Y2)
        // Passing the old controller lets Fresco reuse it when a recycled view is rebound.
        draweeView.controller =
            Fresco.newDraweeControllerBuilder().setOldController(draweeView.controller)
                .setImageRequest(request)
                .build()
        holder.setText(R.id.Fa, item.textPositive)
    }

    companion object
}
