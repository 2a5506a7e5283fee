package app.styles.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter for displaying fragments within a FragmentActivity.
 */
class ActivityPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private var fragments: List<Fragment> = emptyList()

    /**
     * Returns the fragment at the given index, or null if index is out of bounds.
     */
    fun getFragmentAt(index: Int): Fragment? = fragments.getOrNull(index)

    /**
     * Sets the list of fragments to display.
     */
    fun setFragments(fragments: List<Fragment>) {
        // The list is kept by reference and no notify is sent.
        this.fragments = fragments
    }

    /**
     * A position past the list throws; getFragmentAt() returns null instead.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
