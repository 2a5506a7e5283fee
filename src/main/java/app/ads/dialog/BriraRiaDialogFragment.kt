/*
 * Shows a bottom sheet where the user picks a category from one list and a style from a two-column
 * grid, then logs the pick and passes it to the host through a callback. onCreate clears the
 * activity-shared style selection and starts the data fetch. onViewCreated sizes the sheet,
 * observes the shared selection, builds both lists, then refreshes them whenever the view model
 * reports its data as loaded. A tap on a style stores its position in ModelStore and publishes the
 * style to the shared view model, whose observer logs it and calls styleCallback, so
 * setStyleCallback must be called before the user picks.
 */
package app.ads.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist.SharedStylesViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.main.coreai.R
import com.main.coreai.model.StyleModel
import app.style.adapter.OnStyleClickListener
import style.StyleAdapter
import app.style.adapter.StyleAdapter2
import com.chad.library.adapter.base.BaseQuickAdapter as AdapterBase
import app.ai.ModelStore
import app.ai.PhotoManager
import app.ads.reward.AnalyticsLogger
import app.ads.reward.WindowHelper
import app.briraria.BriraRiaViewModel
import app.databinding2.DualListBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BriraRiaDialogFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to this fragment and built through the view model's own factory.
     */
    private val viewModel: BriraRiaViewModel by viewModels { BriraRiaViewModel.factory }
    /**
     * Taken from the activity's provider, so the selected style is shared with whatever else in
     * that activity uses SharedStylesViewModel.
     */
    private lateinit var styleViewModel: SharedStylesViewModel
    private lateinit var binding: DualListBinding
    private lateinit var categoryAdapter: StyleAdapter
    private var dismissCallback: (() -> Unit)? = null
    /**
     * Called only from the selectedStyle observer, with the picked style and
     * ModelStore.selectedIndex, or 0 when that is null.
     */
    private var styleCallback: ((StyleModel, Int) -> Unit)? = null
    private lateinit var stylesAnimationAdapter: StyleAdapter2

    companion object

    fun setStyleCallback(callback: (StyleModel, Int) -> Unit) {
        this.styleCallback = callback
    }

    override fun getTheme(): Int {
        return R.style.a
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleViewModel = ViewModelProvider(requireActivity())[SharedStylesViewModel::class.java]
        // Clears any earlier selection before the observer in onViewCreated is attached, so a
        // style picked during an earlier showing is not replayed as a new pick; the observer skips
        // null.
        styleViewModel.selectStyle(null)

        // The result is read later through viewModel.loaded, which observeStyleSelection collects.
        viewModel.fetchData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DualListBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so full screen and hidden system bars
        // are reapplied each time the sheet starts.
        dialog?.window?.let { window ->
            WindowHelper.apply {
                setFullScreen(window)
                hideSystemBars(window)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logEvent("pregen_choose_style_view")
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog by default.
        val bottomSheetDialog = dialog as BottomSheetDialog

        val behavior = bottomSheetDialog.behavior
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Size the sheet relative to the screen height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The sheet takes 670/800 of the screen height; for a 1600 px screen that gives 1600 * 670
        // / 800 = 1340 px, with the multiplication done first so integer division loses little.
        behavior.peekHeight = displayMetrics.heightPixels * 670 / 800

        // Setting maxHeight to the peek height stops the sheet from being dragged taller than that
        // size.
        behavior.maxHeight = behavior.peekHeight
        styleViewModel.selectedStyle.observe(viewLifecycleOwner) { style ->
            style?.let {
                val bundle = Bundle().apply {
                    putString("template_name", it.name)
                    // Stores the adapter's current category in the PhotoManager singleton, then
                    // reads it back, so category_name is omitted when no category is selected.
                    PhotoManager.getInstance().styleCategory = categoryAdapter.getSelectedItem()
                    PhotoManager.getInstance().styleCategory?.let { category ->
                        putString("category_name", category.name)
                    }
                    // "no" only when type is exactly "free"; any other type, including null, gives
                    // "yes".
                    putString("ad_style", if (it.type == "free") "no" else "yes")
                }

                AnalyticsLogger.logEventWithBundle("pregen_choose_style_template_click", bundle)
                styleCallback?.invoke(it, ModelStore.selectedIndex ?: 0)
            }
        }

        // Both adapters must exist before observeStyleSelection runs, because its collector and
        // the selectedStyle observer use them.
        setupCategoryList()
        setupStylesList()
        observeStyleSelection()
    }

    private fun observeStyleSelection() {
        // Collected in the fragment's lifecycleScope; false emissions are ignored, and each true
        // emission refills both lists from the view model.
        viewModel.loaded.onEach { isLoaded ->
            if (isLoaded) {
                stylesAnimationAdapter.submitStyles(viewModel.selectedStyles)
                categoryAdapter.setList(viewModel.categories)
            }
        }.launchIn(lifecycleScope)

    }

    private fun setupCategoryList() {
        categoryAdapter = StyleAdapter().apply {
            setOnItemClickListener { baseAdapter, view, position ->
                onCategoryClicked(baseAdapter, view, position)
            }
            // Starts from whatever categories the view model already holds, which can be empty
            // until loaded emits true.
            setList(viewModel.categories)
        }

        binding.firstList.adapter = categoryAdapter
        (binding.firstList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun onCategoryClicked(baseAdapter: AdapterBase<*, *>, view: View, position: Int) {
        // The tapped position indexes viewModel.categories directly, so the adapter's list must
        // match it.
        val category = viewModel.categories[position]
        PhotoManager.getInstance().styleCategory = category
        AnalyticsLogger.logEventWithParam("pregen_choose_style_category_click", "category_name", category.name)
        categoryAdapter.setSelectedPosition(position)
        viewModel.selectCategory(viewModel.categories[position].id)
        // selectedStyles is read right after selectCategory so the grid shows the styles of the
        // new category.
        stylesAnimationAdapter.submitStyles(viewModel.selectedStyles)
        // Brings the style grid back to its top for the new category.
        binding.secondList.smoothScrollToPosition(0)
    }

    private fun setupStylesList() {
        stylesAnimationAdapter = StyleAdapter2(requireContext() ,Glide.with(this) )
        stylesAnimationAdapter.submitStyles(viewModel.selectedStyles)
        // Two columns laid out vertically.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.secondList.layoutManager = layoutManager
        (binding.secondList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.secondList.setHasFixedSize(true)
        binding.secondList.adapter = stylesAnimationAdapter

        stylesAnimationAdapter.onStyleClick(object : OnStyleClickListener {
            override fun onStyleClick(style: StyleModel, position: Int) {
                // The position is stored before selectStyle, because the observer reads
                // ModelStore.selectedIndex when it calls styleCallback.
                ModelStore.selectedIndex = position
                styleViewModel.selectStyle(style)
            }
        })
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Runs dismissCallback, if one is set, right after the sheet is queued for showing.
        dismissCallback?.invoke()
    }
}
