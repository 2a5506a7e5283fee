/*
 * Shows the styles of one category in a two-column staggered grid. onCreate reads the category
 * arguments, asks UsStyleViewModel to load that category's styles and builds the adapter;
 * onViewCreated then sets up the grid, click handling and scroll reporting, and collects the style
 * flow while resumed, feeding each list to the adapter. A style click logs an event, records the
 * position in ModelStore and passes the style to the activity-scoped SharedStylesViewModel. The
 * host can scroll the grid to the top, set a scroll listener and start or cancel the adapter's
 * animator.
 */
package com.elrino.artimindchatbox.classes.us.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.HomeEvents
import app.ai.ModelStore
import app.callback.AdCallback
import app.databinding2.RecyclerListBinding
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist.SharedStylesViewModel
import com.elrino.artimindchatbox.manager.PremiumStateManager
import ui.home.StyleAdapter
import ui.home.StyleClickListener
import com.main.coreai.model.StyleModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UsStyleFragment : UsHomeFragmentBase() {
    private lateinit var binding: RecyclerListBinding
    private var styleAdapter: StyleAdapter? = null
    private val sharedStylesViewModel by activityViewModels<SharedStylesViewModel>()
    private val usStyleViewModel by viewModels<UsStyleViewModel>()
    private var gridListener: AdCallback? = null

    private var categoryId: String? = null
    private var categoryIndex: Int? = null

    companion object factory {
        /**
         * Builds the fragment with its category id and index stored as arguments, so onCreate can
         * read them back after the fragment is recreated.
         */
        fun newInstance(categoryId: String, categoryIndex: Int): UsStyleFragment {
            return UsStyleFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_CATEGORY_ID", categoryId)
                    putInt("ARG_CATEGORY_INDEX", categoryIndex)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryId = it.getString("ARG_CATEGORY_ID")
            // getInt returns 0 when the key is absent, so the fallback of 5 below is used only
            // when there are no arguments at all.
            categoryIndex = it.getInt("ARG_CATEGORY_INDEX")
        }
        // Starts loading before any view exists; with no arguments this requests category id ""
        // and index 5.
        usStyleViewModel.getStyleByCateId(categoryId = categoryId ?: "", categoryIndex ?: 5)
        styleAdapter = StyleAdapter(requireContext())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is created once in onCreate and reused for each new view, so it is detached
        // here from the RecyclerView being destroyed.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        usStyleViewModel.clearStyleFlow()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Only premium users get a full rebind of every item on resume.
        if (PremiumStateManager.getInstance().isPremium()) {
            styleAdapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGridStyles()
    }


    // Reports the scroll direction to the listener while the user drags the list
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Reports only while the user drags, not during a fling or settle; dy of 0 reports
            // nothing.
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (dy > 0) {
                    gridListener?.onStart()
                } else if (dy < 0) {
                    gridListener?.onError()
                }
            }
        }

    }

    private fun initGridStyles() {
        val staggeredGridLayoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = staggeredGridLayoutManager
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // The grid's own size does not depend on how many styles the adapter holds.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = styleAdapter
        styleAdapter?.setClickListener(object : StyleClickListener {
            override fun onStyleClick(item: StyleModel, position: Int) {
                HomeEvents.logHomeStyleClick(style = item, position = position)
                ModelStore.selectedIndex = position
                sharedStylesViewModel.selectStyle(item)
            }
        })
        binding.recyclerView.addOnScrollListener(scrollListener)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on each resume and stops on pause; collectLatest drops a list
            // still being handled when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                usStyleViewModel.styleFlow?.collectLatest {
                    // A fresh ArrayList is passed so the adapter does not share the emitted list.
                    styleAdapter?.setStyles(ArrayList(it))
                }
            }
        }
    }

    fun scrollToTop() {
        // The host may call this before onCreateView has set the binding.
        if (::binding.isInitialized) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    fun setGridListener(listener: AdCallback?) {
        this.gridListener = listener
    }

    fun startAnimator() {
        styleAdapter?.animator?.start()
    }

    fun cancelAnimator() {
        // Cancels only a running animator; a null or stopped animator is left alone.
        styleAdapter?.animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
    }
}
