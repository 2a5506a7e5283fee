package adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are data bindings: the subclass makes a row's binding and fills it for
 * an item; the items are the adapter's own list.
 */
abstract class BaseBindingAdapter<T, B : ViewDataBinding> :
    RecyclerView.Adapter<BaseBindingAdapter.BindingViewHolder<B>>() {

    val items = mutableListOf<T>()

    abstract fun createBinding(parent: ViewGroup): B

    abstract fun bindItem(binding: B, item: T, position: Int)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B> =
        BindingViewHolder(createBinding(parent))

    override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        bindItem(holder.binding, items[position], position)
        holder.binding.executePendingBindings()
    }

    class BindingViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
