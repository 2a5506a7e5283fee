package app.ui

import android.content.res.Resources
import android.net.Uri
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import t7.c_2

class InspirationStyleAdapter(var flag: Boolean) :
    c_2<InspirationStyleModel, BaseViewHolder>(R.layout.A1) {
    init {
        e(R.id.z0)
    }
    /**
     * Taken from the system display metrics, not from the window that hosts the list.
     */
    private val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
    /**
     * Decode size for thumbnails. A 1080 px wide screen gives 1080 * 0.44 * 2 = 950 wide and 950 *
     * 0.64 * 2 = 1216 high.
     */
    private val cardWidth = (screenWidth * 0.44f * 2).toInt()
    private val cardHeight = (cardWidth * 0.64f * 2).toInt()

    override fun j(holder: BaseViewHolder, item: InspirationStyleModel) {
        val uri = Uri.parse(item.thumbnail)
        val request = ImageRequestBuilder.v(uri)
            .I(v9.e(cardWidth, cardHeight))
            .a()
        val draweeView = holder.itemView.findViewById<SimpleDraweeView>(R.id.Y2)
        draweeView.controller =
            e9.c_2.e().b(draweeView.controller)
                .A(request)
                .build()
        holder.setText(R.id.Fa, item.textPositive)
    }

    companion object
}
