package app.styles.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import us.jalbeno.UsBannerFragment

/**
 * A fragment adapter for ViewPager2 that supports replacing and removing fragments.
 * Supports creation from either [Fragment] or [FragmentManager] + [Lifecycle].
 */
class FragmentListAdapter : FragmentStateAdapter {

    /**
     * The list order defines page positions, and createFragment() hands out these same instances.
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * Constructor with explicit lifecycle parameters.
     */
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)

    /**
     * Secondary constructor for use within a parent fragment.
     * Automatically extracts [FragmentManager] and [Lifecycle].
     */
    constructor(fragment: Fragment) : this(
        fragment.childFragmentManager,
        fragment.viewLifecycleOwner.lifecycle
    )

    /**
     * Removes the placeholder fragment (if it exists) and notifies via [onRemoveFragment].
     *
     * @param onRemoveFragment Callback triggered after removal with the remaining size.
     */
    fun removeSelectedFragment(onRemoveFragment: (size: Int) -> Unit) {
        // This is -1 when no placeholder is found; then nothing is removed and the callback is not
        // called.
        val indexToRemove = fragments.indexOfFirst { it is UsBannerFragment && it.isPlaceholder }

        if (indexToRemove > -1) {
            fragments.removeAt(indexToRemove)
            notifyItemRemoved(indexToRemove)
            // Receives the size after removal.
            onRemoveFragment(fragments.size)
        }
    }

    /**
     * Replaces the entire set of fragments.
     *
     * @param fragments The new list of fragments to display.
     */
    fun setFragments(fragments: List<Fragment>) {
        this.fragments.clear()
        // No notify is sent here, so the caller must refresh the pager.
        this.fragments.addAll(fragments)
    }

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        fragments.any { it.hashCode().toLong() == itemId }
}
