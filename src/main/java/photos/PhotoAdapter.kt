/*
 * Shows generated photos as selectable thumbnails in a RecyclerView, with a blurred,
 * low-resolution preview for premium styles when the user is not premium. setItems replaces the
 * list and the selection together. Taps, selectById and selectItem all go through selectPosition,
 * which redraws only the old and new rows. onBindViewHolder sets the click handler and calls bind,
 * which loads the bitmap with Glide into a per-holder target. It clears the previous target first,
 * so a recycled row does not receive a stale image.
 */
package photos

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RoundedThumbnailBinding
import com.elrino.artimindchatbox.data.model.PhotoGeneratedModel
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import jp.wasabeef.glide.transformations.BlurTransformation

class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    private var items: MutableList<PhotoGeneratedModel> = mutableListOf()
    private var onItemClick: ((Int, PhotoGeneratedModel) -> Unit)? = null
    /**
     * -1 means nothing is selected; getSelectedItem returns null in that case.
     */
    private var selectedPosition: Int = -1

    fun setOnItemClickListener(onItem: (Int, PhotoGeneratedModel) -> Unit) {
        this.onItemClick = onItem
    }

    /**
     * Refreshes the previously selected row and then the new one, so both rebind with the updated
     * isSelected.
     */
    private fun selectPosition(position: Int) {
        if (position == selectedPosition) return
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)
    }

    fun getSelectedItem(): PhotoGeneratedModel? =
        if (selectedPosition in items.indices) items[selectedPosition] else null

    /**
     * Returns the live backing list, not a copy; setItems later swaps in a new list, so an earlier
     * result goes stale.
     */
    fun getItems(): List<PhotoGeneratedModel> = items

    fun getSelectedPosition(): Int = selectedPosition

    inner class PhotoViewHolder(val binding: RoundedThumbnailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var currentTarget: CustomTarget<Bitmap>? = null

        fun bind(info: PhotoGeneratedModel, position: Int) {
            val binding = this.binding
            val isSelected = selectedPosition == position
            // Free rows hide the lock icon and load at 512 px. Locked rows load at 100 px with a
            // blur.
            val isFree = !info.styleModel.isPremiumStyle() || PremiumStateManager.getInstance().isPremium()

            // Ẩn lock icon nếu là style free
            binding.imageView.visibility = if (isFree) View.GONE else View.VISIBLE

            // Hiển thị lớp phủ dựa vào trạng thái selected
            binding.dividerTop.visibility = if (isSelected) View.GONE else View.VISIBLE
            binding.dividerBottom.visibility = if (isSelected) View.VISIBLE else View.GONE

            // Caching is off both on disk and in memory, so every bind decodes imagePath again.
            val requestBuilder = Glide.with(binding.root.context)
                .asBitmap()
                .override(if (isFree) 512 else 100)
                .load(info.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)

            // Cancels this holder's earlier request so that a slow load started for a previous
            // item cannot overwrite the new image.
            currentTarget?.let { Glide.with(binding.root.context).clear(it) }
            // Chỉ áp dụng transformation nếu style bị khóa
            val target = object : CustomTarget<Bitmap>() {
                // Nothing is reset on clear, so the last bitmap stays in the view until a new one
                // arrives.
                override fun onLoadCleared(drawable: Drawable?) {}
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.roundedImage.setImageBitmap(resource)
                }
            }

            // Kept so that the next bind of this holder can clear it.
            currentTarget = target

            if (isFree) {
                requestBuilder.into(target)
            } else {
                requestBuilder
                    .transform(BlurTransformation(20))
                    .into(target)
            }
        }
    }


    companion object {}

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val item = items[position]

        // The listener captures the position at bind time. A tap on the already selected row does
        // nothing. Otherwise the selection changes before the callback runs.
        holder.binding.root.setOnClickListener {
            if (selectedPosition != position) {
                selectPosition(position)
                // Skips the callback if the captured position no longer exists in items.
                val clickedItem = items.getOrNull(position) ?: return@setOnClickListener
                onItemClick?.invoke(position, clickedItem)
            }
        }
        holder.bind(item, position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoViewHolder {
        return PhotoViewHolder(
            RoundedThumbnailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun setItems(list: List<PhotoGeneratedModel>, selectedIndex: Int) {
        // Compares the lists element by element with equals. If the lists are equal, nothing
        // changes, and selectedIndex is ignored as well. If they differ, the adapter stores a
        // copy, sets the selection to selectedIndex and rebinds every row.
        if (list.toMutableList() != items) {
            selectedPosition = selectedIndex
            items = list.toMutableList()
            notifyDataSetChanged()
        }
    }

    fun selectById(id: String) {
        // Picks the last item whose style id matches. With no match, indexOf gets null and returns
        // -1, which clears the selection.
        val item = items.lastOrNull { it.styleModel.id == id }
        selectPosition(items.indexOf(item))
    }

    /**
     * Matches on the photo's own id, not the style id that selectById uses. The first match wins,
     * and the method returns immediately.
     */
    fun selectItem(item: PhotoGeneratedModel) {
        items.forEachIndexed { index, styleModel1 ->
            if (item.id == styleModel1.id) {
                selectPosition(index)
                return
            }
        }
    }
}
