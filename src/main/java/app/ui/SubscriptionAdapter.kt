/*
 * Shows subscription plans as checkable cards and reports taps to a listener. The adapter never
 * changes which plan is selected itself: it draws the selected flag of each SubItem, so the caller
 * must pass a list with updated flags to setSubItems, which redraws every card.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CheckableCardBinding
import app.subscription.SubItem
import app.subscription.SubType
import com.elrino.artimindchatbox.R

class SubscriptionAdapter : RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder>() {

    /**
     * Null until setSubClickListener is called; taps made before that are dropped.
     */
    private var subClickListener: ((SubItem) -> Unit)? = null

    private var subItems : List<SubItem> = emptyList()

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        holder.bind(subItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val binding = CheckableCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SubscriptionViewHolder(binding)
    }

    fun setSubClickListener(sub: (SubItem) -> Unit) {
        this.subClickListener = sub
    }

    fun setSubItems(listItemSub: List<SubItem>){
        // The given list itself is kept, not copied.
        this.subItems = listItemSub
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return subItems.size
    }

    inner class SubscriptionViewHolder(private val binding: CheckableCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(subItem: SubItem) {
            // Each plan type fills different views: weekly hides the description and shows the
            // popular tag and star, lifetime sets a fixed description, and yearly or monthly show
            // the sale label and a price per week.
            when (subItem.subType) {
                SubType.Weekly -> {
                    binding.txtDescription.isVisible = false
                    binding.txtPopular.isVisible = true
                    binding.imgStar.isVisible = true
                }

                SubType.LifeTime -> {
                    binding.txtDescription.text = binding.root.context.getString(R.string.lifetime_description)
                }

                SubType.Yearly, SubType.Monthly -> {
                    binding.tvSaleOff.isVisible = true
                    // The sale label is the sale_off string formatted with saleOffPercent,
                    // followed by a percent sign.
                    binding.tvSaleOff.text =
                        binding.root.context.getString(R.string.sale_off, subItem.saleOffPercent) + "%"
                    binding.txtDescription.text =
                        binding.root.context.getString(R.string.price_per_week, subItem.pricePerWeek)
                }

                else -> {}
            }
            binding.tvTitle.text = binding.root.context.getString(subItem.nameStrId)
            binding.tvPrice.text = subItem.discountPrice
            binding.checkBox.isChecked = subItem.selected
            // The checkbox and the background both follow subItem.selected, so a card changes its
            // look only when it is rebound with a new flag.
            binding.rootLayout.background = if (subItem.selected) {
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_sub_selected)
            } else {
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_sub_unselected)
            }
            binding.rootLayout.setOnClickListener {
                onItemClick(this@SubscriptionAdapter, subItem, it)
            }
        }

        private fun onItemClick(
            subAdapter: SubscriptionAdapter,
            subItem: SubItem,
            v: View
        ) {
            subAdapter.subClickListener?.invoke(subItem)
        }
    }
}
