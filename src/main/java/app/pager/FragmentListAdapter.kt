/*
 * Feeds a replaceable list of fragment instances to a ViewPager2. Each fragment's hash code serves
 * as its item id, so the pager can tell which pages remain after the list is replaced.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private var fragments = emptyList<Fragment>()

    fun setFragments(fragments: List<Fragment>) {
        this.fragments = fragments
        this.notifyDataSetChanged()
    }

    /**
     * getItemId and containsItem must agree, and a page keeps its id across setFragments calls
     * only when the same fragment instance is passed again.
     */
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        fragments.map { it.hashCode().toLong() }.contains(itemId)

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
