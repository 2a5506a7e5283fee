/*
 * Shows photo results whose status drives each row: -1 (markFailed) shows a blurred original with
 * a reload icon, 0 (markLoading) shows a blurred original with a playing animation, and 1
 * (markGenerated) shows the generated image. setItems fills the list. Each mark method replaces
 * one item with a copy and rebinds just that row. A tap on a -1 row asks the listener to reload, a
 * tap on a 0 row is ignored, and a tap on any other status moves the highlight and reports the
 * selection. Without setListener, taps still move the highlight but nothing is reported.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CardLottieBinding
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.ItemPhotoResult
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.BlurTransformation
import extensions.gone
import extensions.show

class PhotoResultAdapter :
    RecyclerView.Adapter<PhotoResultAdapter.PhotoResultViewHolder>() {

    private var listener: PhotoResultListener? = null

    private var items = mutableListOf<ItemPhotoResult>()

    /**
     * Both indices start at 0, so the first row is highlighted initially whatever its status.
     * lastSelectedIndex is how a tap finds the row to un-highlight.
     */
    private var selectedIndex = 0

    private var lastSelectedIndex = 0

    override fun onBindViewHolder(holder: PhotoResultViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoResultViewHolder {
        val binding = CardLottieBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoResultViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Like the other mark methods, this ignores positions at or past the end of the list.
     */
    fun markFailed(position: Int) {
        if (items.size <= position) return
        // copy changes only status, so originalPath, the ratio and any generatePath stay as they
        // were.
        items[position] = items[position].copy(status = -1)
        notifyItemChanged(position)
    }

    fun markLoading(position: Int) {
        if (items.size <= position) return
        items[position] = items[position].copy(status = 0)
        notifyItemChanged(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ItemPhotoResult>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setListener(listener: PhotoResultListener) {
        this.listener = listener
    }

    fun markGenerated(generatePath: String, position: Int) {
        if (items.size <= position) return
        // A row at status 1 loads this generatePath instead of the blurred original.
        items[position] = items[position].copy(generatePath = generatePath, status = 1)
        notifyItemChanged(position)
    }

    inner class PhotoResultViewHolder(val binding: CardLottieBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemPhotoResult, position: Int) {
            // Statuses other than -1, 0 and 1 leave iconView, lottieView and imgReload as they
            // were.
            when (item.status) {

                -1 -> {
                    // Failed and loading rows load the same original blurred with radius 60 and
                    // differ only in which overlay is shown.
                    Glide.with(binding.root).load(item.originalPath).transform(BlurTransformation(60))
                        .into(binding.iconView)
                    binding.lottieView.gone()
                    binding.imgReload.show()
                }

                0 -> {
                    Glide.with(binding.root).load(item.originalPath).transform(BlurTransformation(60))
                        .into(binding.iconView)
                    binding.lottieView.playAnimation()
                    binding.lottieView.show()
                    binding.imgReload.gone()
                }

                1 -> {
                    Glide.with(binding.root).load(item.generatePath).into(binding.iconView)
                    binding.lottieView.gone()
                    binding.imgReload.gone()
                }
            }

            if (selectedIndex == position) {
                binding.root.setBackgroundResource(R.drawable.B)
            } else {
                binding.root.setBackgroundResource(0)
            }
            // Runs on every bind because recycled holders move between items with different
            // ratios.
            applyRatio(item)
            binding.root.setOnClickListener {
                onItemClick(
                    item,
                    position,
                    it
                )
            }
        }

        /**
         * Clones the root's current constraints, replaces only cardView's dimension ratio with the
         * item's string (ConstraintLayout ratio format), and applies the result back.
         */
        private fun applyRatio(item: ItemPhotoResult) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.root as ConstraintLayout)
            constraintSet.setDimensionRatio(
                binding.cardView.id,
                item.ratioSizeInString
            )
            constraintSet.applyTo(binding.root as ConstraintLayout)
        }

        private fun onItemClick(item: ItemPhotoResult, position: Int, view: View) {
            when (item.status) {
                -1 -> {
                    listener?.onReload(item, position)
                }

                // A tap while the result is still generating is ignored.
                0 -> {

                }

                else -> {
                    if (selectedIndex == position) {
                        return
                    }
                    selectedIndex = position
                    // Example: moving from row 2 to row 5 rebinds 5, then 2, and sets
                    // lastSelectedIndex to 5 for the next tap.
                    notifyItemChanged(selectedIndex)
                    notifyItemChanged(lastSelectedIndex)
                    lastSelectedIndex = position
                    listener?.onItemSelected(item, position)
                }
            }
        }
    }
}
