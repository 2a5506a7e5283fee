/*
 * Lists one category's styles as cards and reports a tap as the style and its position through
 * onSelectStyle. replaceStyles swaps in a new list. refresh rebinds every card without changing
 * data. Because the premium badge is read from PremiumStateManager at bind time, a change in
 * premium state reaches visible cards only after a rebind. Inflation uses the constructor context
 * rather than the parent's.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ads.reward.loadResource
import app.ads.reward.loadUrl
import app.databinding2.CardItemBinding
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.main.coreai.R as CoreR
import com.main.coreai.model.StyleModel

class StyleAdapter(
    private val myContext: Context,
    private val onSelectStyle: (StyleModel, Int) -> Unit,
) : RecyclerView.Adapter<StyleAdapter.StyleViewHolder>() {

    private val styles = arrayListOf<StyleModel>()

    class StyleViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)

    private fun onItemClick(item: StyleModel, position: Int, view: View) {
        onSelectStyle(item, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val item = styles[position]
        // Reset on every bind so a recycled holder reports the current item and position.
        holder.binding.root.setOnClickListener {
            onItemClick(
                item,
                position,
                it
            )
        }
        holder.binding.labelText.text = item.name
        // The badge shows only when type is exactly "premium" and the user is not premium; a null
        // isPremium() counts as not premium.
        holder.binding.iconView.isVisible = !(PremiumStateManager.getInstance().isPremium() == true) && item.type == "premium"
        // isNoneTrue items show a bundled drawable. Other items load thumbnails["key"] and load
        // nothing when that entry is absent.
        if (item.isNoneTrue()) {
            holder.binding.photoView.loadResource(CoreR.drawable.r)
        } else {
            item.thumbnails["key"]?.let {
                holder.binding.photoView.loadUrl(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val binding = CardItemBinding.inflate(
            LayoutInflater.from(myContext),
            parent,
            false
        )
        return StyleViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceStyles(list: List<StyleModel>) {
        styles.clear()
        styles.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return styles.size
    }
}
