/*
 * Shows a bottom sheet for picking a style, with a category list (firstList) above a two-column
 * grid of styles (secondList). onCreate resets the activity-scoped SharedStylesViewModel and asks
 * BriraRiaViewModel to fetch data, and observeStyleUpdates refills both adapters once loading
 * reports true. Tapping a style stores its position in ModelStore and publishes the model through
 * the shared model. The observer in onViewCreated then logs analytics, records the category in
 * PhotoManager and calls styleCallback. Tapping a category selects it in the view model and
 * scrolls the grid back to the top, and dismissCallback runs whenever the sheet closes.
 */
package app.briraria

import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ads.reward.AnalyticsLogger
import app.ads.reward.WindowHelper
import app.ai.ModelStore
import app.ai.PhotoManager
import app.databinding2.DualListBinding
import app.styles.adapter.StyleSelectListener
import app.styles.adapter.StylesAnimationAdapter
import style.StyleAdapter
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist.SharedStylesViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.main.coreai.R
import com.main.coreai.model.StyleModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BriraRiaDialogFragment : BottomSheetDialogFragment() {

    companion object {
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Scoped to this fragment and built by BriraRiaViewModel.FACTORY, so each sheet instance gets
     * its own category and style data.
     */
    private val chooseViewModel: BriraRiaViewModel by viewModels { BriraRiaViewModel.FACTORY }
    var styleCallback: ((StyleModel, Int) -> Unit)? = null

    /**
     * The public var already generates a JVM setter named setStyleCallback taking the same
     * function type, so this method needs a different JVM name to avoid a signature clash.
     */
    @JvmName("applyStyleCallback")
    fun setStyleCallback(callback: (StyleModel, Int) -> Unit) {
        styleCallback = callback
    }

    private lateinit var sharedViewModel: SharedStylesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize ViewModel and shared ViewModel
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedStylesViewModel::class.java)
        // The shared model belongs to the activity and can outlive this sheet, so its selection is
        // cleared with null here, and the observer in onViewCreated ignores null values.
        sharedViewModel.selectStyle(null)
        chooseViewModel.fetchData()
    }

    private lateinit var binding: DualListBinding
    private lateinit var categoryAdapter: StyleAdapter
    private lateinit var stylesAdapter: StylesAnimationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate view binding
        binding = DualListBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Configure dialog for fullscreen mode
        dialog?.window?.let {
            WindowHelper.setFullScreen(it)
            WindowHelper.hideSystemBars(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Log view event
        AnalyticsLogger.logEvent("pregen_choose_style_view")

        // Configure bottomsheet dialog
        val dialog = dialog as BottomSheetDialog
        val bottomSheet: BottomSheetBehavior<FrameLayout> = dialog.behavior
        val displayMetrics = DisplayMetrics()

        // Calculate dialog height
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather than collapsed.
        bottomSheet.state = 3
        // Peek height is 670/800 of the full display height, multiplied before dividing to keep
        // integer precision; a 1600 px screen gives 1600 * 670 / 800 = 1340 px. Max height equals
        // peek height, so the sheet cannot be dragged taller.
        bottomSheet.peekHeight = displayMetrics.heightPixels * 670 / 800
        bottomSheet.maxHeight = bottomSheet.peekHeight

        // Handle style selection
        sharedViewModel.selectedStyle.observe(viewLifecycleOwner) { style ->
            style?.let {
                // Log selection analytics
                val bundle = Bundle()
                bundle.putString("template_name", it.name)

                val photoManager = PhotoManager.getInstance()
                // The category is read from the adapter's current selection when the style is
                // picked, overwriting any category set earlier.
                photoManager.styleCategory = categoryAdapter.getSelectedItem()
                photoManager.styleCategory?.let { category ->
                    bundle.putString("category_name", category.name)
                }
                // Only a type exactly equal to "free" reports "no"; every other value, including
                // null, reports "yes".
                bundle.putString("sub_template", if ("free" == it.type) "no" else "yes")
                AnalyticsLogger.logEventWithBundle("pregen_choose_style_template_click", bundle)

                // Invoke callback
                styleCallback?.invoke(it, ModelStore.selectedIndex ?: 0)
            }
        }

        setupCategories()
        setupStyles()

        observeStyleUpdates()
    }

    private var dismissCallback: (() -> Unit)? = null
    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback stored by setDismissCallback runs when the sheet is dismissed.
        dismissCallback?.invoke()
    }

    private fun setupCategories() {
        categoryAdapter = StyleAdapter()
        categoryAdapter.setOnItemClickListener { _, _, position ->
            val items = chooseViewModel.categories
            // The position indexes chooseViewModel.categories directly, which relies on that list
            // being the same one given to the adapter in observeStyleUpdates.
            PhotoManager.getInstance().styleCategory = items[position]
            AnalyticsLogger.logEventWithParam(
                "pregen_choose_style_category_click",
                "category_name",
                items[position].name
            )

            categoryAdapter.setSelectedPosition(position)
            chooseViewModel.selectCategory(chooseViewModel.categories[position].id)
            // Scrolls the grid to the top so the styles of the newly chosen category are shown
            // from their first item.
            binding.secondList.smoothScrollToPosition(0)
        }

        // Assign adapter to category list
        binding.firstList.adapter = categoryAdapter
        val categoryItemAnimator: SimpleItemAnimator =
            binding.firstList.itemAnimator as SimpleItemAnimator
        // Turning off change animations stops the cross-fade flicker when an item is rebound, for
        // example when its selected state changes.
        categoryItemAnimator.supportsChangeAnimations = false
    }

    private fun setupStyles() {
        // Setup adapter with selected styles
        stylesAdapter = StylesAnimationAdapter(requireContext())
        // At this point the list can still be empty; it is refilled when loaded becomes true.
        stylesAdapter.setStyles(chooseViewModel.selectedStyles)
        val gridLayoutManager = StaggeredGridLayoutManager(2 /* span count */, StaggeredGridLayoutManager.VERTICAL)
        binding.secondList.layoutManager = gridLayoutManager
        val styleItemAnimator: SimpleItemAnimator =
            binding.secondList.itemAnimator as SimpleItemAnimator
        styleItemAnimator.supportsChangeAnimations = false
        binding.secondList.setHasFixedSize(true)
        binding.secondList.adapter = stylesAdapter

        stylesAdapter.listener = object : StyleSelectListener {


            override fun onStyleSelected(model: StyleModel, position: Int) {
                // Track selected style
                ModelStore.selectedIndex = position
                sharedViewModel.selectStyle(model)
            }
        }
    }


    // Update category and style lists when data changes
    private fun observeStyleUpdates() {
        // Collected in the fragment's lifecycleScope. Every true emission replaces the contents of
        // both adapters, while false emissions change nothing.
        chooseViewModel.loaded.onEach { loaded ->
            if(loaded){
                // Refresh style list
                stylesAdapter.setStyles(chooseViewModel.selectedStyles)
                // Update category data
                categoryAdapter.setList(chooseViewModel.categories)
            }
        }.launchIn(lifecycleScope)

    }
}
