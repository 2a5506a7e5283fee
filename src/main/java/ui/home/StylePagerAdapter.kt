/*
 * Pages one UsStyleFragment per art category in a ViewPager2. The category list is given at
 * construction or through setCategories. Each page is built from its category's id and position
 * and receives the ad callback passed in here.
 */
package ui.home

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.callback.AdCallback
import app.style.CategoryArtModel
import com.elrino.artimindchatbox.classes.us.home.UsStyleFragment
import com.main.coreai.model.StyleModel

class StylePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val categories: MutableList<CategoryArtModel>,
    isEnable: Boolean,
    listener: AdCallback?,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Uses the fragment's child FragmentManager and its view lifecycle, so pages follow the host's
     * view rather than the fragment itself.
     */
    constructor(
        fragment: Fragment,
        listCategory: MutableList<CategoryArtModel>,
        isEnable: Boolean,
        listener: AdCallback?,
    ) : this(
        fragment.childFragmentManager,
        fragment.viewLifecycleOwner.lifecycle,
        listCategory,
        isEnable,
        listener,
    )

    private val stylesByCategory = HashMap<String, ArrayList<StyleModel>>()

    private val isEnable: Boolean

    private val listener: AdCallback?

    init {
        initBuckets()
        this.isEnable = isEnable
        this.listener = listener
    }

    private fun initBuckets() {
        for (i in categories.indices) {
            ArrayList<StyleModel>()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(listCategory: MutableList<CategoryArtModel>) {
        // Only fills an empty adapter; once categories are present, later calls are ignored.
        if (this.categories.isNotEmpty()) return
        this.categories.clear()
        this.categories.addAll(listCategory)
        initBuckets()
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment =
        UsStyleFragment.newInstance(categories[position].id, position).apply {
            setGridListener(listener)
        }

    override fun getItemCount(): Int = categories.size
}
