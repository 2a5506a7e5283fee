/*
 * Shows one category's styles as cards, each with a title and a thumbnail loaded through Fresco,
 * and passes a tapped style to the onBriraRia callback. The constructor's viewType picks one
 * holder kind for the whole adapter: 2 builds LargeStyleViewHolder from ItemBindingBase, and any
 * other value builds SmallStyleViewHolder from ProfileItemBinding. setCategory replaces the
 * backing list and redraws every item. onCreateViewHolder sizes each new card from ImageSizes,
 * while bind decodes the thumbnail at sizes derived from the screen width.
 */
package app.style.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ads.reward.ImageSizes
import app.databinding2.ItemBindingBase
import app.databinding2.ProfileItemBinding
import com.elrino.artimindchatbox.data.model.StyleArtModel
import com.facebook.imagepipeline.request.ImageRequestBuilder

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions

/**
 * viewType 2 shows wide items (5:4), any other value shows narrow items (16:9).
 */
class StyleAdapter(
    private val onBriraRia: (StyleArtModel) -> Unit,
    private val viewType: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list; setCategory copies the caller's items into it, so later adds or
     * removals on the caller's list do not reach it.
     */
    private val styles: ArrayList<StyleArtModel> = arrayListOf()
    private var categoryName = ""
    /**
     * Decode sizes are read once per adapter from the system display metrics. Narrow items are a
     * third of the screen wide and 16/9 of that tall, so a 1080 px screen gives 360 x 640.
     */
    private val itemWidth = (Resources.getSystem().displayMetrics.widthPixels / 3f)
    private val itemHeight = itemWidth * 16f / 9f
    /**
     * Wide items are 77.5% of the screen wide and 5/4 of that tall: a 1080 px screen gives 837 x
     * 1046.25, which toInt in bind truncates to 837 x 1046.
     */
    private val wideWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.775f)
    private val wideHeight = wideWidth * 5f / 4f

    @SuppressLint("NotifyDataSetChanged")
    fun setCategory(cateName: String, data: List<StyleArtModel>) {
        // Clearing before adding makes the list exactly equal to data, so an empty data leaves no
        // items; notifyDataSetChanged then rebinds every visible card.
        this.styles.clear()
        this.styles.addAll(data)

        this.categoryName = cateName
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return styles.size
    }

    /**
     * Dispatches on the holder's class; both kinds bind the style at the same index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SmallStyleViewHolder) {
            holder.bind(styles[position])
        } else if (holder is LargeStyleViewHolder) {
            holder.bind(styles[position])
        }
    }

    /**
     * The viewType parameter is shadowed by the property. This adapter does not override
     * getItemViewType, so this.viewType, set at construction, decides the holder kind for every
     * position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (this.viewType == 2) {
            LargeStyleViewHolder(
                binding = ItemBindingBase.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            ).apply {
                // The layout size is set once when the holder is created, from ImageSizes rather
                // than from the decode sizes, and stays the same across rebinds.
                applyLayoutSize()
            }
        } else {
            SmallStyleViewHolder(
                binding = ProfileItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            ).apply {
                applyLayoutSize()
            }
        }
    }

    inner class SmallStyleViewHolder(
        private val binding: ProfileItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun applyLayoutSize() {
            binding.container.layoutParams.width = ImageSizes.narrowTallSize.width
            binding.container.layoutParams.height = ImageSizes.narrowTallSize.height
        }

        fun bind(style: StyleArtModel) {
            binding.run {
                titleView.text = style.name
                // The Elvis fallback keeps the argument non-null: a missing thumbnail entry is
                // parsed as a single space.
                val uri: Uri = Uri.parse(
                    style.thumbnails["key"] ?: " "
                )
                // ResizeOptions makes Fresco downsample the decoded bitmap toward the narrow item
                // size, which limits the memory each thumbnail uses.
                val request = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setResizeOptions(
                        ResizeOptions(
                            itemWidth.toInt(), itemHeight.toInt()
                        )
                    )
                    .build()
                // Passing the current controller lets Fresco reuse it when a recycled holder is
                // rebound.
                imageView.controller = Fresco
                    .newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(imageView.controller)
                    .build()


                // The listener is set again on each bind, so the lambda captures the style shown
                // now and a recycled holder never reports its previous item.
                root.setOnClickListener {
                    onBriraRia(style)
                }
            }
        }

    }

    inner class LargeStyleViewHolder(
        private val binding: ItemBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {

        fun applyLayoutSize() {
            binding.rootLayout.layoutParams.width = ImageSizes.wideSize.width
            binding.rootLayout.layoutParams.height = ImageSizes.wideSize.height
        }

        fun bind(style: StyleArtModel) {
            binding.run {
                title.text = style.name
                val uri: Uri = Uri.parse(
                    style.thumbnails["key"] ?: " "
                )
                // This follows the same flow as the small holder, but decodes at the wide sizes.
                val request = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setResizeOptions(
                        ResizeOptions(
                            wideWidth.toInt(), wideHeight.toInt()
                        )
                    )
                    .build()
                image.controller = Fresco
                    .newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(image.controller)
                    .build()

                root.setOnClickListener {
                    onBriraRia(style)
                }
            }
        }

    }
}
