/*
 * Shows subscription plan cards in a RecyclerView from a list handed in through submitList, and
 * reports taps on a card through the callback set with setOnClickItem. Each bind fills the plan
 * name, discounted price and struck-through original price, picks a selected or unselected
 * background, and shows the sale-off layout only for yearly and lifetime plans. The adapter keeps
 * its own copy of the items, so changes made to the caller's list show only after submitList is
 * called again.
 */
package app.subscription

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CardSummaryBinding
import com.elrino.artimindchatbox.R

class SubscriptionAdapter : RecyclerView.Adapter<SubscriptionAdapter.ItemViewHolder>() {

    /**
     * Filled only by submitList. Both binding and click handling index into it by adapter
     * position.
     */
    private val items = ArrayList<SubItem>()
    private var onClickItem: ((item: SubItem) -> Unit)? = null

    fun setOnClickItem(onClickItem: (item: SubItem) -> Unit) {
        this.onClickItem = onClickItem
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(listItemSub: List<SubItem>) {
        items.clear()
        items.addAll(listItemSub)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = CardSummaryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    inner class ItemViewHolder(private val binding: CardSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SubItem) {
            // common
            binding.detail.text = binding.root.resources.getString(item.nameStrId)
            highlight()
            // The selected state is shown only through this background, so a card reflects the
            // item's selected flag as of its last bind.
            binding.root.background = if (item.selected) {
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_sub_item_selected)
            } else {
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_sub_item_unselected)
            }
            // per type
            when (item.subType) {
                // Rows are recycled, so every branch sets the layout's visibility explicitly.
                // Otherwise a weekly or monthly card could keep a badge left over from a yearly
                // row.
                SubType.Weekly -> {
                    binding.layout.visibility = View.GONE
                }

                SubType.Monthly -> {
                    binding.layout.visibility = View.GONE
                }

                // The badge text comes from a fixed string resource per type, not from any price
                // field of the item.
                SubType.Yearly -> {
                    binding.layout.visibility = View.VISIBLE
                    binding.value.text = binding.root.context.getString(R.string.sale_off_yearly)
                }

                SubType.LifeTime -> {
                    binding.layout.visibility = View.VISIBLE
                    binding.value.text = binding.root.context.getString(R.string.sale_off_lifetime)
                }
            }

            binding.title.text = item.discountPrice

            val strikeThroughText = SpannableStringBuilder()
            val strikeThroughSpan = StrikethroughSpan()
            // On a fresh builder, start is always 0, so the span covers the entire original price.
            val start = strikeThroughText.length
            strikeThroughText.append(item.originalPrice)
            strikeThroughText.setSpan(
                strikeThroughSpan,
                start,
                strikeThroughText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.subtitle.text = strikeThroughText

            // The listener is set again on every bind. The handler looks the item up at tap time
            // instead of capturing this item.
            binding.root.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // The position is NO_POSITION while the row is being removed, or after a full refresh
            // before the next layout. In that case the tap is ignored rather than risking a wrong
            // index.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            onClickItem?.invoke(items[position])
        }

        private fun highlight() {
            binding.detail.isSelected = true
        }
    }
}
