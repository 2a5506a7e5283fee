/*
 * Feeds a pager fragments with their titles; addFragment keeps the two lists index-aligned, and
 * fragments added after attachment need notifyDataSetChanged.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A null manager throws here because of !!.
 */
class TabPagerAdapter(manager: FragmentManager?) : FragmentPagerAdapter(manager!!) {
    private var fragments = ArrayList<Fragment>()
    private var titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Position must be below getCount; the same index selects the title.
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
