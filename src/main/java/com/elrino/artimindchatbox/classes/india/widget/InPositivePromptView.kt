/*
 * A prompt input bar built on ConstraintLayout: it keeps the typed text in promptText and colors
 * it in the input field, turning text red past an 800-character budget that the prompt shares with
 * a keyword tag string. It also turns red any blocked word matched by a regex built from
 * SubscriptionProducts.blockedWords. A TextWatcher restyles each edit, stores the text and passes
 * it to onPromptTextChange, while the host supplies callbacks through setters and pushes key tags
 * in through setDataAdapter. matches holds only the result of the latest highlight call, which
 * hasSensitiveWords and updateAlertVisibility read. The key tag list gets its adapter only after
 * the host calls setupKeyTagAdapter.
 */
package com.elrino.artimindchatbox.classes.india.widget

import app.adapter.KeyTagAdapter
import app.adapter.SpacingItemDecoration
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elrino.artimindchatbox.R
import app.ads.reward.SubscriptionProducts
import app.databinding2.InputBarBinding
import app.ui.text.SpanUtils
import app.prompt2.KeyTag
import app.prompt2.PromptPresets
import extensions.hide

class InPositivePromptView(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {
    /**
     * attachToParent is true, so the bar's views become children of this layout itself.
     */
    private val binding = InputBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapterKeyTag by lazy { KeyTagAdapter() }
    /**
     * Latest prompt text, set by the watcher and the two setters; the highlighters and
     * getCurrentText read it.
     */
    private var promptText = ""
    private var overLimit: Boolean = false
    private var onHistoryPromptClick: () -> Unit = {}
    private var onRemoveItem: (KeyTag) -> Unit = {}
    private var onRemoveAll: () -> Unit = {}
    private val spanCount = 3
    private val itemSpacing = 2
    private val itemPadding = 4
    private var onPromptTextChange: (String) -> Unit = {}
    /**
     * Text counted against MAX_TEXT_LENGTH together with the trimmed prompt; set through
     * setKeywordTagString.
     */
    private var keywordTag = ""

    // Alternation of all blocked words, each matched at the start or after whitespace
    private val regex by lazy {
        // For the words a and b this yields ((\s|^)(a))|((\s|^)(b)); each word is placed into the
        // pattern as it stands.
        var reg = ""
        SubscriptionProducts.blockedWords.forEachIndexed { index, s ->
            reg += if (index == SubscriptionProducts.blockedWords.size - 1) {
                "((\\s|^)($s))"
            } else {
                "((\\s|^)($s))|"
            }
        }
        reg
    }
    /**
     * findAll returns a lazy Sequence, so each later any() or forEach runs the search again over
     * the text captured at that call.
     */
    private var matches: Sequence<MatchResult>? = null

    init {
        initViews()
        setupListeners()
    }

    private fun highlightSensitiveWords() {
        val spannable = SpannableString(promptText)
        // keyword tag
        val totalPrompt = promptText.trim() + keywordTag
        // Red starts where the tag's share of the budget begins, e.g. a 50-character tag gives
        // 750; a tag longer than 800 clamps it to 0.
        var start = MAX_TEXT_LENGTH - keywordTag.length
        start = if (start < 0) 0 else start
        // check over limit
        if (totalPrompt.length >= MAX_TEXT_LENGTH) {
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                start,
                promptText.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // check sensitive words
        matches = Regex(pattern = regex).findAll(input = promptText)
        // The (\s|^) group is part of each match, so the space before a blocked word is colored
        // too.
        matches?.forEach { matchResult ->
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                matchResult.range.first,
                matchResult.range.last + 1,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        SpanUtils.setSpannedText(binding.inputField, spannable)
    }

    /**
     * Same matching as highlightSensitiveWords but ignoring case and without the over-limit
     * coloring; it also replaces matches.
     */
    fun highlightSensitiveWordsIgnoreCase() {
        val spannable = SpannableString(promptText)
        // check sensitive words
        matches =
            Regex(pattern = regex, option = RegexOption.IGNORE_CASE).findAll(input = promptText)
        matches?.forEach { matchResult ->
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                matchResult.range.first,
                matchResult.range.last + 1,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        SpanUtils.setSpannedText(binding.inputField, spannable)
    }

    fun updateAlertVisibility() {
        // Reflects the last highlight call, not necessarily the current text; every edit hides
        // actionLayout again in the watcher.
        binding.actionLayout.isVisible = hasSensitiveWords()
    }

    fun setKeyTagsVisible(visible: Boolean) {
        binding.resultList.isVisible = visible
    }

    fun getCurrentText(): String = promptText

    fun clearPromptFocus() {
        binding.inputField.clearFocus()
    }

    /**
     * The color switches only above the limit: 800 stays normal, 801 is over.
     */
    fun updateCharCount(length: Int) {
        binding.hintText.text = length.toString()
        binding.hintText.setTextColor(
            ContextCompat.getColor(
                context,
                if (length > MAX_TEXT_LENGTH) R.color.text_count_over_limit else R.color.text_count_normal
            )
        )
    }

    fun hasSensitiveWords(): Boolean {
        // any() runs the stored search; a sequence with no match gives false.
        return matches != null && matches!!.any()
    }

    private fun setupListeners() {
        binding.titleText.setOnClickListener {
            // Picks a random preset; Kotlin's random() throws on an empty list.
            val promptText = PromptPresets.getPrompts().random()
            setTryTextPrompt(promptText)
        }

        // Works as a clear action: it empties the prompt, drops matches so hasSensitiveWords
        // returns false, notifies the text listener, hides the alert and asks the host to remove
        // all key tags.
        binding.sendButton.setOnClickListener {
            setTextPrompt("")
            matches = null
            onPromptTextChange("")
            binding.actionLayout.hide()
            onRemoveAll()
        }

        binding.backButton.setOnClickListener {
            onHistoryPromptClick()
        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(seq: CharSequence?, start: Int, before: Int, count: Int) {
                // Restyling is skipped while the input field carries a non-null tag.
                if (seq != null && binding.inputField.tag == null) {
                    var spannable = SpannableString(seq)
                    val firstNonSpaceIndex = seq.indexOfFirst { !it.isWhitespace() }.let {
                        if (it != -1) it else null
                    }
                    // Leading whitespace is left unstyled, e.g. "  hi" gives 2; all-whitespace
                    // text gives -1 and falls back to 0.
                    val textStart = firstNonSpaceIndex ?: 0
                    spannable.setSpan(
                        ForegroundColorSpan(Color.WHITE),
                        textStart,
                        seq.length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The red start is shifted by the leading whitespace, because the limit is
                    // checked on trimmed length, e.g. a 100-character tag and 3 leading spaces
                    // give 703.
                    val start1 = MAX_TEXT_LENGTH - keywordTag.length + textStart
                    // Whitespace at both ends is not counted, and only a total above 800 counts as
                    // over.
                    overLimit = TextUtils.getTrimmedLength(seq) + keywordTag.length > MAX_TEXT_LENGTH
                    if (overLimit) {
                        try {
                            spannable.setSpan(
                                ForegroundColorSpan(Color.RED),
                                if (start1 < 0) 0 else start1,
                                seq.length,
                                SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Exception) {
                            // If the red span can't be set, the text falls back to a plain copy,
                            // which drops the white span as well.
                            spannable = SpannableString(seq)
                        }
                    }
                    // set text
                    SpanUtils.setSpannedText(binding.inputField, spannable)
                    // Puts the cursor after the inserted characters, e.g. typing one character at
                    // index 10 leaves it at 11.
                    binding.inputField.setSelection(start + count)
                    promptText = seq.toString()
                    onPromptTextChange(seq.toString())
                    // Any edit hides the alert until updateAlertVisibility runs again.
                    binding.actionLayout.isVisible = false
                }
                // Runs on every change, even when restyling was skipped.
                updateRemoveButtonVisibility()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun initViews() {
        binding.counterText.text = "/$MAX_TEXT_LENGTH"
        binding.hintText.text = promptText.length.toString()

        binding.headerText.setAlertText(context.getString(R.string.alert_sensitive_word))

        setupKeyTagRecycler()

        // While a finger is down the parent is told not to intercept, so the field can scroll its
        // own text inside a scrolling parent; ACTION_UP gives the parent back interception.
        // Returning false lets the field still handle the touch.
        binding.inputField.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    /**
     * Only removes focusability from the list and clears focus from the input; visibility is
     * untouched.
     */
    private fun hideKeyTagList() {
        binding.resultList.isFocusableInTouchMode = false
        binding.resultList.isFocusable = false
        binding.inputField.clearFocus()
    }

    private fun scrollKeyTagsToEnd(isAdded: Boolean) {
        if (!isAdded) {
            return
        }
        // Jumps to the last tag; reached only when the list grew.
        binding.resultList.scrollToPosition(adapterKeyTag.itemCount - 1)
    }

    // Removes the ** markers and shows the text between them bold and white
    private fun TextView.setAlertText(text: String) {
        // For "a **b** c", start is 2 and end is 5; after the markers are removed the text is "a b
        // c", and end - 2 subtracts the first marker's length, so the span covers 2 until 3, the
        // "b".
        val start = text.indexOf("**")
        val end = text.lastIndexOf("**")
        val spannable = SpannableStringBuilder(text.replace("**", ""))
        if (start != -1 && end != -1) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end - 2, SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                ForegroundColorSpan(Color.WHITE),
                start,
                end - 2,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        this.text = spannable
    }

    private fun setupKeyTagRecycler() {
        binding.resultList.apply {
            // Three rows that scroll sideways; the gap strategy lets items move between rows to
            // fill gaps.
            layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            }
            addItemDecoration(SpacingItemDecoration(context, itemSpacing, itemPadding))
            itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * The host has to call this for the tags to appear; it links each tag's remove action to
     * onRemoveItem.
     */
    fun setupKeyTagAdapter() {
        binding.resultList.run {
            adapterKeyTag.setOnRemove { onRemoveItem(it) }
            adapter = adapterKeyTag
        }
    }

    /**
     * Uses isInvisible, so the button keeps its space; it hides only when there are no tags and
     * the prompt is blank.
     */
    private fun updateRemoveButtonVisibility() {
        binding.sendButton.isInvisible =
            adapterKeyTag.itemCount <= 0 && promptText.isBlank()
    }

    fun setDataAdapter(keyTags: List<KeyTag>) {
        val oldSize = adapterKeyTag.itemCount
        val newSize = keyTags.size
        // Only growth scrolls the list to its end; removals and same-size updates leave the
        // position as it is.
        val isAdded = newSize > oldSize
        adapterKeyTag.setKeyTags(keyTags)
        updateRemoveButtonVisibility()
        scrollKeyTagsToEnd(isAdded)
        // Take focus away from the key tag list and the prompt input
        hideKeyTagList()
    }

    /**
     * Runs the case-sensitive highlight again so the red range uses the new tag length.
     */
    fun setKeywordTagString(keywordTag: String) {
        this.keywordTag = keywordTag
        highlightSensitiveWords()
    }

    fun setOnClickHistoryPrompt(onClick: () -> Unit) {
        this.onHistoryPromptClick = onClick
    }

    fun setOnPromptTextChange(onTextChanged: (String) -> Unit) {
        this.onPromptTextChange = onTextChanged
    }

    fun setRemoveAllKeyTag(onClear: () -> Unit) {
        this.onRemoveAll = onClear
    }

    fun setRemoveItemKeyTag(onRemove: (KeyTag) -> Unit) {
        this.onRemoveItem = onRemove
    }

    /**
     * Sets promptText directly, places the cursor at the end and focuses the field.
     */
    fun setTextPrompt(text: String) {
        promptText = text
        SpanUtils.setPromptText(binding.inputField, text)
        binding.inputField.setSelection(text.length)
        // focus
        binding.inputField.requestFocus()
    }

    /**
     * Same steps as setTextPrompt but through SpanUtils.setTryText; the title click uses it with a
     * random preset.
     */
    fun setTryTextPrompt(text: String) {
        promptText = text
        SpanUtils.setTryText(binding.inputField, text)
        binding.inputField.setSelection(text.length)
        // focus
        binding.inputField.requestFocus()
    }

    companion object {
        /**
         * Budget for the trimmed prompt plus keywordTag, shared by the counter, the watcher and
         * the highlighter.
         */
        private const val MAX_TEXT_LENGTH = 800
    }
}
