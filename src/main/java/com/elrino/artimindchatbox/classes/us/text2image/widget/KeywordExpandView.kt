/*
 * Collapsible panel for picking keyword tags. A header toggles a category list and a horizontally
 * scrolling tag grid, and a summary row shows the current tag text and count. Selecting a category
 * reloads the tag grid from that category's keywords and marks those in keyTags as selected;
 * setKeyTags refreshes the grid the same way. Callers must call bindAdapters to attach the tag
 * adapter and the category selection listener. They must also register the remove-all, tag-toggle
 * and remove-popup callbacks, which otherwise do nothing.
 */
package com.elrino.artimindchatbox.classes.us.text2image.widget

import app.adapter.CategoryAdapter
import app.adapter.KeyTagSelectionAdapter
import app.adapter.SpacingItemDecoration
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elrino.artimindchatbox.R
import app.databinding2.HistoryBinding
import app.prompt2.KeyTag
import app.prompt2.KeywordCategory
import app.prompt2.getKeywords

class KeywordExpandView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    /**
     * Starts false; onExpandToggle flips it and shows or hides the toolbar and both lists
     * together.
     */
    private var expanded = false
    private var binding: HistoryBinding = HistoryBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapterKeywordTag: KeyTagSelectionAdapter by lazy { KeyTagSelectionAdapter() }
    private val adapterKeywordCategory by lazy { CategoryAdapter() }
    private var tagsVisible = true  // trạng thái ẩn/hiện keywordTag

    /**
     * Holds the currently selected tags. An empty list makes the remove button do nothing, and the
     * list is passed to the tag adapter to mark selections.
     */
    private var keyTags: List<KeyTag> = emptyList()

    // Callback
    private var onRemoveAllKeyword: () -> Unit = {}
    private var onShowKeywordTag: (Boolean) -> Unit = {}
    private var onShowPopupRemove: () -> Unit = {}

    // Const RecyclerView
    private val spanCount = 4
    private val decorationSpacing: Int = 2
    private val decorationPadding: Int = 6

    init {
        initViews()
        bindClicks()
    }

    private fun initViews() {
        setupRecyclerViews()
    }

    // region Setup RecyclerViews
    private fun setupRecyclerViews() {
        binding.firstList.run {
            adapter = adapterKeywordCategory
            itemAnimator = null
        }
        binding.secondList.run {
            // With HORIZONTAL orientation the four spans are rows, so tags fill four rows and
            // scroll sideways. The gap strategy lets items shift between rows to close gaps left
            // by uneven item widths.
            val staggeredLayoutManager =
                StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL)
            layoutManager = staggeredLayoutManager
            staggeredLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            addItemDecoration(
                SpacingItemDecoration(context, decorationSpacing, decorationPadding)
            )
            // With no item animator, updates from changing categories or selections redraw without
            // change animations.
            itemAnimator = null
        }
    }
    // endregion

    // region Event bindings
    private fun bindClicks() {
        binding.run {
            headerLayout.setOnClickListener {
                onExpandToggle(it)
            }

            nextButton.setOnClickListener {
                onTagBackgroundToggle(it)
            }

            backButton.setOnClickListener {
                onRemoveClick(it)
            }
        }
    }

    private fun onExpandToggle(view: View) {
        expanded = !expanded
        binding.run {
            firstImage.setImageResource(if (expanded) R.drawable.P else R.drawable.O)
            toolbarLayout.isVisible = expanded
            firstList.isVisible = expanded
            secondList.isVisible = expanded
        }
    }

    private fun onTagBackgroundToggle(view: View) {
        tagsVisible = !tagsVisible
        view.setBackgroundResource(if (tagsVisible) R.drawable.m0 else R.drawable.n0)
        onShowKeywordTag.invoke(tagsVisible)
    }

    private fun onRemoveClick(view: View) {
        // Only asks the host to show the remove popup when at least one tag is selected.
        if (keyTags.isEmpty()) {
            return
        } else {
            onShowPopupRemove.invoke()
        }
    }
    // endregion

    fun setKeywordTag(keywordTagString: String, count: Int) {
        // A blank string switches to the placeholder text and the other tint; the subtitle formats
        // count into its string.
        val colorInt = if (keywordTagString.isBlank()) R.color.e else R.color.v

        binding.run {
            titleView.text =
                if (keywordTagString.isBlank()) context.getString(R.string.R3) else keywordTagString
            subtitleView.text = context.getString(R.string.S3, count)
            backButton.setColorFilter(ContextCompat.getColor(context, colorInt))
        }
    }


    fun resetCategories() {
        adapterKeywordCategory.setCategories(KeywordCategory.entries)
    }

    fun bindAdapters() {
        binding.run {
            // Reassigns the adapter already set in setupRecyclerViews, now with the selection
            // listener. Each pick scrolls the grid back to its start before loading the new
            // keywords.
            firstList.adapter = adapterKeywordCategory.apply {
                setOnSelectCategory { category ->
                    secondList.scrollToPosition(0)
                    val keywords = category.getKeywords()
                    adapterKeywordTag.update(keywords, keyTagSelected = keyTags)
                }
            }

            secondList.adapter = adapterKeywordTag
        }
    }

    private fun refreshTags() {
        // Reloads the currently selected category's keywords so that newly stored keyTags show as
        // selected.
        val keywords =
            adapterKeywordCategory.getSelectedCategory().getKeywords()
        adapterKeywordTag.update(keywords, keyTagSelected = keyTags)
    }

    fun showRemoveAllPopup(manager: FragmentManager) {
        // onRemoveAllKeyword is read when the dialog is built, so setOnRemoveAllKeyword must run
        // before this call for the positive button to reach the new callback. The negative
        // button's handler does nothing.
        val dialog = ConfirmDialogFragment.create(
            title = context.getString(R.string.P3),
            content = context.getString(R.string.N3),
            textNegative = context.getString(R.string.u),
            textPositive = context.getString(R.string.V),
            onClickNegative = {},
            onClickPositive = onRemoveAllKeyword
        )

        dialog.show(manager, "PopUpConfirmAction")
    }

    fun setKeyTags(keyTags: List<KeyTag>) {
        this.keyTags = keyTags
        refreshTags()
    }

    fun setOnRemoveAllKeyword(onRemove: () -> Unit) {
        onRemoveAllKeyword = onRemove
    }

    fun setOnShowKeywordTag(onShow: (Boolean) -> Unit) {
        onShowKeywordTag = onShow
    }

    fun setOnShowPopupRemove(onShow: () -> Unit) {
        onShowPopupRemove = onShow
    }

    /**
     * Forwards the listener to the tag adapter; this view keeps no copy of it.
     */
    fun setSelectedKeyword(onSelectedKey: (KeyTag) -> Unit) {
        adapterKeywordTag.setOnSelectedKey(onSelectedKey)
    }
}
