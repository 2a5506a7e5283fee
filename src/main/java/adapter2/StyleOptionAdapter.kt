/*
 * Shows a fixed set of option cards in a RecyclerView, each built from the title, subtitle and
 * background resources at the same index in three parallel lists. Tapping a card's action button
 * passes that card's position to the callback from setOnClickButton, which is read at tap time, so
 * it can be set before or after binding.
 */
package adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ButtonTextBinding
import com.elrino.artimindchatbox.R

class StyleOptionAdapter : RecyclerView.Adapter<StyleOptionAdapter.OptionViewHolder>() {

    /**
     * Stays null until setOnClickButton is called, and while it is null, button taps do nothing.
     */
    private var onClickButton: ((Int) -> Unit)? = null

    fun setOnClickButton(callback: (Int) -> Unit) {
        onClickButton = callback
    }

    private val titles = listOf(
        R.string.e2,
        R.string.f2,
        R.string.g2
    )

    private val subTitles = listOf(
        R.string.b2,
        R.string.c2,
        R.string.d2
    )

    private val backgrounds = listOf(
        R.drawable.J1,
        R.drawable.o1,
        R.drawable.p1
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ButtonTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count comes from titles alone, so subTitles and backgrounds need at least as many
        // entries, or bind throws an index error.
        return titles.size
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class OptionViewHolder(private val binding: ButtonTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.root.background = ContextCompat.getDrawable(binding.root.context, backgrounds[position])
            binding.subtitleText.text = binding.root.resources.getString(subTitles[position])
            binding.titleText.text = binding.root.resources.getString(titles[position])
            binding.actionButton.setOnClickListener {
                onClickButton?.invoke(position)
            }
        }
    }
}
