package app.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Base ViewHolder for binding-based adapters.
 *
 * @param T The DataBinding class generated from the layout XML.
 */
open class BindingViewHolder<T : ViewDataBinding>(binding: T) : RecyclerView.ViewHolder(
    binding.root
)
