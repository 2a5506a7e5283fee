/*
 * Shows templates as fixed-size cards with an optional selected frame, selection icon and gift
 * badge, and loads each card's image through ImageLoader. Selection is kept as a position plus a
 * selectionActive flag. A tap while inactive selects the card, activates selection and tells the
 * listener. clearSelection deactivates it again but keeps the position. setSelectedPosition,
 * clearSelection and resetGiftReward call notifyItemChanged so that bind redraws the affected
 * rows.
 */
package template

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BaseCardGroupBinding
import com.elrino.artimindchatbox.manager.PremiumStateManager
import android.graphics.drawable.AnimatedImageDrawable
import imageloader.ImageLoader
import template.Template
import template.TemplateProject
import java.lang.ref.WeakReference

class TemplateAdapter(val context: Context) :
    RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>() {
    /**
     * Index into items, or null when nothing is selected; setItems does not adjust it when it
     * replaces the list.
     */
    private var selectedPosition: Int? = null
    /**
     * When true, taps are ignored and the selected card shows its icon. When false with a position
     * set, the card keeps its frame but hides the icon.
     */
    private var selectionActive = false
    private var onImageLoaded: (Boolean) -> Unit = {}
    private var selectionListener: OnTemplateSelectedListener? = null
    private val items = ArrayList<Template>()
    private var giftRewardEnabled = false

    companion object

    fun getSelectedTemplate(): TemplateProject? {
        return selectedPosition?.let { items.getOrNull(it)?.project }
    }

    interface OnTemplateSelectedListener {
        fun onTemplateSelected(item: TemplateProject)
    }

    override fun getItemCount() = items.size

    /**
     * True only when gift rewards are enabled and the selected item is flagged; a null or
     * out-of-range position gives false.
     */
    fun isSelectedItemGift(): Boolean {
        val position = selectedPosition ?: return false
        val selectedItem = items.getOrNull(position)
        return giftRewardEnabled && (selectedItem?.isGiftReward ?: false)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val viewBinding =
            BaseCardGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = TemplateViewHolder(viewBinding)
        viewHolder.resizeToScreen()
        return viewHolder
    }

    fun setSelectedPosition(position: Int?) {
        if (position != null) {
            selectedPosition?.let { notifyItemChanged(it) }
            selectedPosition = position
            selectionActive = true
            notifyItemChanged(position)
        } else {
            selectedPosition?.let { notifyItemChanged(it) }
            selectedPosition = null
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(listTemplate: ArrayList<Template>) {
        items.clear()
        items.addAll(listTemplate)
        notifyDataSetChanged()
    }

    /**
     * Redraws only the gift-flagged rows so their badge hides. setGiftRewardEnabled does not
     * notify, so its change appears only on rows bound afterwards.
     */
    fun resetGiftReward() {
        giftRewardEnabled = false
        items.forEachIndexed { index, template ->
            if (template.isGiftReward == true) {
                notifyItemChanged(index)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun clearSelection() {
        selectionActive = false
        selectedPosition?.let { notifyItemChanged(it) }
    }

    inner class TemplateViewHolder(private val binding: BaseCardGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val imageViewRef: WeakReference<ImageView> = WeakReference(binding.imageView)
        private var imageLoader: ImageLoader? = null
        private var animatedDrawable: AnimatedImageDrawable? = null
        fun resizeToScreen() {
            // Sizes come from the system display metrics. On a 1080-pixel-wide screen the card is
            // 194 px wide (1080 × 0.18 = 194.4) and 301 px tall (194 × 1.554 = 301.48, truncated).
            val widthPixels = Resources.getSystem().displayMetrics.widthPixels


            binding.root.layoutParams.width = (widthPixels * 0.18f).toInt()
            binding.root.layoutParams.height = (binding.root.layoutParams.width * 1.554f).toInt()
        }

        fun bind(item: Template, position: Int) {
            loadImage(item)

            selectedPosition?.let { selectedPos ->
                // Always update selection icon visibility based on current state
                if (selectedPos == position) {
                    binding.selectedFrame.visibility = View.VISIBLE
                    if (selectionActive) {
                        binding.selectionIcon.visibility = View.VISIBLE
                    } else {
                        binding.selectionIcon.visibility = View.GONE
                    }
                } else {
                    binding.selectedFrame.visibility = View.GONE
                    binding.selectionIcon.visibility = View.GONE
                }
            }  ?: run {
                binding.selectionIcon.visibility = View.GONE
                binding.selectedFrame.visibility = View.GONE
            }

            binding.title.text = item.name

            // Premium users never see the badge, whatever the gift flags.
            binding.imgGiftReward.visibility = if (PremiumStateManager.getInstance().isPremium()) {
                View.GONE
            } else if (giftRewardEnabled && (item.isGiftReward == true)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.root.setOnClickListener {
                // position is captured at bind time. A tap is accepted only while selection is
                // inactive and on a different card. setSelectedPosition then activates selection,
                // so further taps are blocked until clearSelection.
                if (!selectionActive) {
                    if (selectedPosition != position) {
                        setSelectedPosition(position)

                        // Notify listener
                        selectionListener?.onTemplateSelected(item.project)
                    }
                }
            }
        }

        private fun loadImage(item: Template) {
            // One ImageLoader is created per holder on its first bind and reused when the holder
            // is bound again.
            if (imageLoader == null) {
                imageLoader = ImageLoader()
            }
            val imageView = imageViewRef.get()
            if (imageView != null) {
                imageLoader?.load(context,
                    "https://" + item.imagePath,
                    imageView,
                    object : ImageLoader.ImageLoadListener {
                        override fun onLoaded(resource: Drawable) {
                            animatedDrawable = null
                            // Only animated drawables are kept and started. onImageLoaded is
                            // invoked with true on every successful load, and errors are ignored,
                            // so it is never called with false here.
                            animatedDrawable = resource as? AnimatedImageDrawable
                            animatedDrawable?.start()
                            onImageLoaded.invoke(true)
                        }

                        override fun onError(error: Throwable) {}
                    })
            }
        }
    }

    fun setOnImageLoaded(onImageLoaded: (Boolean) -> Unit) {
        this.onImageLoaded = onImageLoaded
    }

    fun setSelectionListener(selectionListener: OnTemplateSelectedListener?) {
        this.selectionListener = selectionListener
    }

    fun setGiftRewardEnabled(giftRewardEnabled: Boolean) {
        this.giftRewardEnabled = giftRewardEnabled
    }
}
