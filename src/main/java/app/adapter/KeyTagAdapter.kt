/*
 * Lists key tags by name, each with an icon that passes its tag to a removal callback. The adapter
 * only reports the tap; the caller must change the list and pass it back through setKeyTags, which
 * rebinds every row.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.EmptyStateBinding
import app.prompt2.KeyTag

class KeyTagAdapter : RecyclerView.Adapter<KeyTagAdapter.ViewHolder>() {
    private var keyTags = listOf<KeyTag>()
    private var onRemove: (KeyTag) -> Unit = {}

    fun setKeyTags(keyTags: List<KeyTag>) {
        this.keyTags = keyTags
        notifyDataSetChanged()
    }

    fun setOnRemove(onRemove: (KeyTag) -> Unit) {
        this.onRemove = onRemove
    }

    inner class ViewHolder(private val binding: EmptyStateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(keyTag: KeyTag) {
            binding.labelView.text = keyTag.name
            // Set during bind rather than at creation, so a recycled holder reports the tag it
            // currently shows.
            binding.iconView.setOnClickListener {
               onRemove.invoke(keyTag)
            }
        }
    }

    override fun getItemCount(): Int = keyTags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            EmptyStateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(keyTags[position])
    }

}
