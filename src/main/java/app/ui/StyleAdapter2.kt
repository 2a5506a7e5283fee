package app.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.reward.loadUrl
import app.databinding2.ItemImageCardBinding
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.main.coreai.model.StyleModel

/**
 * Holds one selected position (-1 for none) and a separate list of marked style ids; the click
 * callback gets the style and its adapter position.
 */
class StyleAdapter2(private val onStyleClick: (StyleModel, Int) -> Unit) :
    RecyclerView.Adapter<StyleAdapter2.StyleViewHolder>() {

    private val styles = mutableListOf<StyleModel>()
    private val selectedIds = mutableListOf<String>()
    private var selectedPosition: Int = -1
    private var enabled = true

    fun updateSelectedIds(vararg ids: String) {
        // New ids are added to the existing ones and never replace them, with duplicates dropped.
        // For example, marked [a, b] with ids (b, c) becomes [b, c, a].
        val mergedIds = (ids.toSet() + selectedIds.toSet()).distinct()
        selectedIds.clear()
        selectedIds.addAll(mergedIds)
        // Only rows whose id was passed in are refreshed; the mapped list is discarded.
        styles.mapIndexedNotNull { i, it ->
            if (ids.contains(it.id)) {
                notifyItemChanged(i)
                it
            } else {
                null
            }
        }
    }

    fun getSelectedStyle(): StyleModel? {
        // A value of -1 means nothing is selected.
        return if (selectedPosition > -1) {
            styles[selectedPosition]
        } else {
            null
        }
    }

    fun isEnabled(): Boolean = enabled

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        holder.bind(styles[position], position)
    }

    override fun getItemCount(): Int = styles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val binding = ItemImageCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StyleViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStyles(styles: List<StyleModel>) {
        this.styles.clear()
        this.styles.addAll(styles)
        // Old positions do not carry over to a new list, so the selection resets; marked ids are
        // kept.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        if (position > styles.size) return
        val prevPosition = selectedPosition
        selectedPosition = position
        // Both the new and the previous row are refreshed so the old row loses its highlight; -1
        // is skipped.
        if (selectedPosition > -1) {
            notifyItemChanged(selectedPosition)
        }
        if (prevPosition > -1) {
            notifyItemChanged(prevPosition)
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    inner class StyleViewHolder(private val binding: ItemImageCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(style: StyleModel, position: Int) {
            binding.titleText.text = style.name
            // Premium state is read at bind time, so a change shows only after the row is rebound.
            if (style.isPremiumStyle() && !PremiumStateManager.getInstance().isPremium()) {
                binding.imgPremium.visibility = View.VISIBLE
            } else {
                binding.imgPremium.visibility = View.GONE
            }
            if (selectedIds.contains(style.id)) {
                binding.imgTick.visibility = View.VISIBLE
                // A marked row shows the overlay unless it is also the selected row.
                binding.viewBgStyleGenerated.visibility = if (selectedPosition == position) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                binding.imgTick.visibility = View.GONE
                binding.viewBgStyleGenerated.visibility = View.GONE
            }
            style.thumbnails["key"]?.let {
                loadUrl(binding.imgContent, it)
            }
            if (selectedPosition == position) {
                binding.rootLayout.setBackgroundResource(R.drawable.bg_style_selected)
            } else {
                // Resource 0 clears the background, so a recycled view does not keep another row's
                // highlight.
                binding.rootLayout.setBackgroundResource(0)
            }
            binding.rootLayout.setOnClickListener {
                onItemClick(position, this@StyleAdapter2, style, it)
            }
        }

        private fun onItemClick(
            position: Int,
            styleAdapter: StyleAdapter2,
            style: StyleModel,
            v: View
        ) {
            // Clicking the row that is already selected does nothing, and the callback does not
            // fire.
            if (position != selectedPosition) {
                styleAdapter.setSelectedPosition(position)
                onStyleClick.invoke(style, position)
            }
        }
    }

    /**
     * Whether the rows may still carry premium badges. The rows read the premium state when they
     * bind, so a screen clears this once the user is premium and rebinds only that once.
     */
    private var showPremiumBadge = true

    fun isShowPremiumBadge(): Boolean = showPremiumBadge

    fun setShowPremiumBadge(show: Boolean) {
        showPremiumBadge = show
    }
}
