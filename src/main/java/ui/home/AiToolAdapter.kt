/*
 * Shows AI tools as fixed-size tiles in a RecyclerView and reports taps through the onClick
 * callback. submitTools replaces the whole list and redraws everything. Each view holder sets the
 * icon, the name and an optional tag, and passes the tool's type and coming-soon flag to onClick.
 */
package ui.home

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemTextBinding
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.AiTool

class AiToolAdapter(
    private val onClick: (Int, Boolean) -> Unit,
) : RecyclerView.Adapter<AiToolAdapter.ToolViewHolder>() {

    private val tools = mutableListOf<AiTool>()

    /**
     * Computed once per adapter from the whole screen, not from the parent, so every tile has the
     * same size.
     */
    private val thumbnailSize = computeThumbnailSize()

    private fun computeThumbnailSize(): Pair<Int, Int> {
        // Width is 20% of the screen and height is width / 1.04; a 1080 px screen gives 216 × 207
        // (207.69 is truncated).
        val width = (Resources.getSystem().displayMetrics.widthPixels * 0.2f).toInt()

        val height = (width / 1.04f).toInt()

        return Pair(width, height)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val binding =
            ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.container.apply {
            layoutParams.width = thumbnailSize.first
            layoutParams.height = thumbnailSize.second
        }
        return ToolViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitTools(tools: List<AiTool>) {
        this.tools.clear()
        this.tools.addAll(tools)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        holder.bind(tools[position])
    }

    override fun getItemCount(): Int = tools.size

    inner class ToolViewHolder(private val binding: ItemTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(tool: AiTool) {
            binding.icon.setImageResource(tool.iconRes)
            binding.subtitle.setText(tool.nameRes)

            binding.title.apply {
                // INVISIBLE rather than GONE keeps the tag's space, so tiles with and without a
                // tag line up.
                visibility = if (tool.isComingSoon || tool.isHot) View.VISIBLE else View.INVISIBLE
            }
            if (tool.isHot) {
                binding.title.setBackgroundResource(R.drawable.bg_tag_hot)
                binding.title.text = binding.title.context.getString(R.string.tag_hot)
            }
            // This runs after the hot branch, so a tool that is both hot and coming soon shows the
            // coming-soon tag.
            if (tool.isComingSoon) {
                binding.title.setBackgroundResource(R.drawable.bg_tag_coming_soon)
                binding.title.text = binding.title.context.getString(R.string.tag_coming_soon)
            }

            binding.root.setOnClickListener {
                onClick.invoke(tool.type, tool.isComingSoon)
            }
        }
    }
}
