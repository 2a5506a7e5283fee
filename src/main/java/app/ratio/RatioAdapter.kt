/*
 * Shows ExpandRatio options in a RecyclerView with one highlighted at a time. submitRatios
 * replaces the backing list. Binding passes each item and its index to the holder. A tap moves the
 * shared selectedPosition, redraws the old and new rows, and then reports the chosen ratio to the
 * listener.
 */
package app.ratio

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ratio.databinding.RatioItemBinding
import com.elrino.synevan.R
import ratio.ExpandRatio

class RatioAdapter : RecyclerView.Adapter<RatioAdapter.RatioViewHolder>() {

    private val ratios = arrayListOf<ExpandRatio>()
    /**
     * Starts at 0, so the first ratio shows as selected before any tap; submitRatios does not
     * reset it.
     */
    private var selectedPosition: Int = 0

    private var listener: ((ExpandRatio) -> Unit)? = null

    inner class RatioViewHolder(private val binding: RatioItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(imageRatio: ExpandRatio, position: Int) {
            // A ratio with no icon clears the image, so a recycled row does not keep the previous
            // row's icon.
            imageRatio.iconRes?.let {
                binding.icon.setImageResource(it)
            } ?: binding.icon.setImageDrawable(null)
            binding.label.text = imageRatio.displayName

            if (selectedPosition == position) {
                ContextCompat.getColor(binding.root.context, R.color.ratio_selected).let {
                    ImageViewCompat.setImageTintList(
                        binding.icon,
                        ColorStateList.valueOf(it)
                    )
                    binding.label.setTextColor(it)
                }
            } else {
                ContextCompat.getColor(binding.root.context, R.color.ratio_unselected).let {
                    ImageViewCompat.setImageTintList(
                        binding.icon,
                        ColorStateList.valueOf(it)
                    )
                    binding.label.setTextColor(it)
                }
            }

            binding.container.setOnClickListener {
                onRatioClicked(imageRatio, position)
            }
        }

        private fun onRatioClicked(imageRatio: ExpandRatio, position: Int) {
            // Tapping the row that is already selected does nothing and does not call the
            // listener.
            if (selectedPosition == position) return
            // The old row is refreshed before the index changes. For example, moving from 0 to 2
            // redraws row 0 in the unselected color and row 2 in the selected color.
            notifyItemChanged(selectedPosition)
            selectedPosition = position
            notifyItemChanged(selectedPosition)

            listener?.invoke(imageRatio)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatioViewHolder {
        val binding =
            RatioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RatioViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RatioViewHolder, position: Int) {
        holder.bind(ratios[position], position)
    }

    override fun getItemCount() = ratios.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitRatios(ratios: List<ExpandRatio>) {
        this.ratios.clear()
        this.ratios.addAll(ratios)
        notifyDataSetChanged()
    }

    fun setOnRatioClickListener(listener: (ExpandRatio) -> Unit) {
        this.listener = listener
    }
}
