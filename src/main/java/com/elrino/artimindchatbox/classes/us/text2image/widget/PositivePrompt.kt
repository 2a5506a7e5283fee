/*
 * Builds a prompt input panel: a text field with a character counter, buttons that clear the
 * prompt, fill it with a random preset or open history, a horizontal list of key tags, and an
 * alert row for blocked words. Each edit passes through a TextWatcher that colours the text white
 * and any characters past the limit red, stores currentText and notifies the listener. keywordTag
 * counts toward the same limit. Blocked words are matched by a regex built from
 * SubscriptionProducts.blockedWords, and the highlight methods store the matches that
 * hasSensitiveWord and updateAlertVisibility read later. The key-tag list shows items only once
 * setupAdapter has attached the adapter.
 */
package com.elrino.artimindchatbox.classes.us.text2image.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ads.reward.SubscriptionProducts
import app.adapter.KeyTagAdapter
import app.adapter.SpacingItemDecoration
import app.databinding2.SearchBarBinding
import app.prompt2.KeyTag
import app.prompt2.PromptPresets
import app.ui.text.SpanUtils
import com.elrino.artimindchatbox.R
import extensions.hide

class PositivePrompt @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
) : ConstraintLayout(context, attributeSet) {
    private var isOverLimit = false

    /**
     * Holds the last match sequence found by a highlight method; null means no search has run
     * since the last clear.
     */
    private var matches: Sequence<MatchResult>? = null
    /**
     * Declared above init, because Kotlin runs initializers in declaration order and setupViews
     * needs the binding and the fields below.
     */
    private val binding = SearchBarBinding
        .inflate(LayoutInflater.from(context), this, true)
    private val adapterKeyTag: KeyTagAdapter by lazy { KeyTagAdapter() }
    var currentText = ""
    private set
    private var onClickHistoryPrompt: () -> Unit = {}
    private var onRemoveItemKeyTag: (KeyTag) -> Unit = {}
    private var onRemoveAllKeyTag: () -> Unit = {}

    private val spanCount: Int = 3
    private val decorationSpacing: Int = 2
    private val decorationPadding: Int = 4

    private var onPromptTextChange: (String) -> Unit = {}

    private var keywordTag = ""

    /**
     * Each word becomes a whole-word alternative, so ["a","b"] gives (\b(a)\b)|(\b(b)\b). The
     * words are inserted unescaped, so any regex syntax in them takes effect.
     */
    private val regex by lazy { SubscriptionProducts.blockedWords.joinToString("|") { "(\\b($it)\\b)" } }

    init {
        setupViews()
        setupListeners()
    }

    private fun onPromptTextChanged(s: CharSequence?, start: Int, count: Int) {
        // Restyling is skipped while the input field carries a tag.
        if (s != null && binding.inputField.tag == null) {
            var spannable: SpannableString = SpannableString(s)
            var offsetLeft = 0
            if (s.isNotEmpty()) {
                var p = 0
                // Leading whitespace is skipped so white starts at the first visible character; "
                // cat" gives 2, and all-whitespace text falls back to 0.
                while (p < s.length && s[p].isWhitespace()) p++
                offsetLeft = if(p != s.length) p else 0
            }
            spannable.setSpan(ForegroundColorSpan(Color.WHITE), offsetLeft, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Red starts where the room left by the tag ends, shifted by the skipped whitespace;
            // with an 800 limit, a 50-character tag and 2 leading spaces it starts at index 752.
            // The check uses the trimmed length, so 760 trimmed characters plus that tag gives
            // 810, which is over.
            val indexHighlight = MAX_LENGTH_INPUT_PROMPT - keywordTag.length + offsetLeft
            isOverLimit = TextUtils.getTrimmedLength(s)+ keywordTag.length > MAX_LENGTH_INPUT_PROMPT
            if ( isOverLimit) {
                try {
                    spannable.setSpan(
                        ForegroundColorSpan(Color.RED),
                        if (indexHighlight >= 0) indexHighlight else 0,
                        s.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    // If the red span cannot be set, a fresh plain SpannableString replaces the
                    // spannable, so the white span is lost as well.
                    spannable = SpannableString(s)

                }
            }
            SpanUtils.setSpannedText(binding.inputField, spannable)
            // Puts the cursor after the changed characters once the spanned text has been written
            // back.
            binding.inputField.setSelection(start + count)
            currentText = s.toString()
            onPromptTextChange(s.toString())
            // Any edit hides the alert row; only updateAlertVisibility or a clear shows it again.
            binding.chipsContainer.visibility = View.GONE
        }
    }

    /**
     * Unlike the watcher, this method counts the tag against the trimmed text with >=, and starts
     * the red span at the limit minus the tag length with no whitespace offset. It then marks
     * every case-sensitive blocked-word match in red.
     */
    private fun highlightSensitiveWords() {
        val spannable = SpannableString(currentText)
        val text = currentText.trim() + keywordTag
        val indexHighlight = MAX_LENGTH_INPUT_PROMPT - keywordTag.length
        if (text.length >= MAX_LENGTH_INPUT_PROMPT) {
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                if (indexHighlight >= 0) indexHighlight else 0,
                currentText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val found = Regex(regex).findAll(currentText)
        found.forEach { match ->
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                match.range.first,
                match.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // findAll is lazy and bound to the string it was given, so hasSensitiveWord later re-runs
        // the search on this text and not on whatever the field holds by then.
        matches = found
        SpanUtils.setSpannedText(binding.inputField, spannable)
    }

    /**
     * Marks blocked words regardless of case but applies no length highlight.
     */
    fun highlightIgnoringCase() {
        val spannable = SpannableString(currentText)
        val found = regex.toRegex(RegexOption.IGNORE_CASE).findAll(currentText)
        found.forEach { match ->
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                match.range.first,
                match.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        matches = found
        SpanUtils.setSpannedText(binding.inputField, spannable)
    }

    fun setKeyTagBoxVisible(isVisible: Boolean) {
        binding.messageList.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun clearPromptFocus() {
        binding.inputField.clearFocus()
    }

    /**
     * Set the keyword tags counted into the prompt length and highlight sensitive words.
     */
    fun setKeywordTagString(keywordTag: String) {
        this.keywordTag = keywordTag
        highlightSensitiveWords()
    }

    fun setTextPrompt(text: String) {
        currentText = text
        SpanUtils.setPromptText(binding.inputField, text)
        binding.inputField.setSelection(text.length)
        binding.inputField.requestFocus()
    }

    fun setTryTextPrompt(text: String) {
        currentText = text
        SpanUtils.setTryText(binding.inputField, text)
        binding.inputField.setSelection(text.length)
        binding.inputField.requestFocus()
    }

    fun setCharacterCount(count: Int) {
        binding.subtitleText.text = count.toString()
        binding.subtitleText.setTextColor(
            ContextCompat.getColor(
                context,
                if (count > MAX_LENGTH_INPUT_PROMPT) R.color.prompt_over_limit else R.color.prompt_active
            )
        )
    }

    /**
     * Check if input field contains sensitive words.
     */
    fun hasSensitiveWord(): Boolean {
        // Returns false when no search has run or the last clear reset matches to null.
        return matches?.any() == true
    }

    fun updateAlertVisibility() {
        binding.chipsContainer.visibility = if (hasSensitiveWord()) View.VISIBLE else View.GONE
    }

    fun setDataAdapter(keyTags: MutableList<KeyTag>) {
        // The list scrolls only when it grew, for example from 3 tags to 4; an empty list never
        // reaches the itemCount - 1 scroll.
        val scroll = keyTags.size > adapterKeyTag.itemCount
        adapterKeyTag.setKeyTags(keyTags)
        updateSendButtonState()
        scrollToLastKeyTag(scroll)
        disableRecyclerFocus()
    }

    private fun disableRecyclerFocus() {
        binding.messageList.isFocusableInTouchMode = false
        binding.messageList.isFocusable = false
        binding.inputField.clearFocus()
    }

    private fun scrollToLastKeyTag(scroll: Boolean) {
        if (!scroll) return
        binding.messageList.scrollToPosition(adapterKeyTag.itemCount - 1)
    }

    fun setOnClickHistoryPrompt(onClick: () -> Unit) {
        onClickHistoryPrompt = onClick
    }

    /**
     * Set listener to get text input change.
     */
    fun setOnPromptTextChange(onTextChanged: (String) -> Unit) {
        onPromptTextChange = onTextChanged
    }

    fun setRemoveAllKeyTag(onClear: () -> Unit) {
        onRemoveAllKeyTag = onClear
    }

    fun setRemoveItemKeyTag(onRemove: (KeyTag) -> Unit) {
        onRemoveItemKeyTag = onRemove
    }

    fun setupAdapter(
    ) {
        binding.messageList.adapter = adapterKeyTag.apply {
            setOnRemove { keyTag ->
                onRemoveItemKeyTag(keyTag)
            }
        }
    }

    private fun setupListeners() {
        binding.rightButton.setOnClickListener {
            // random() throws if the preset list is empty.
            val example = PromptPresets.getPrompts().random()
            setTryTextPrompt(example)
        }
        binding.centerButton.setOnClickListener {
            setTextPrompt("")
            // Clearing matches makes hasSensitiveWord false until the next highlight.
            matches = null
            onPromptTextChange("")
            binding.chipsContainer.hide()
            onRemoveAllKeyTag()
        }
        binding.leftButton.setOnClickListener {
            onClickHistoryPrompt()
        }
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Ignore event here.
            }

            override fun onTextChanged(p: CharSequence?, start: Int, before: Int, count: Int) {
                onPromptTextChanged(p, start, count)
                updateSendButtonState()
            }

            override fun afterTextChanged(s: Editable?) {
                // Ignore event here.
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun setupViews() {
        // The counter starts at 0 because currentText is still empty during init.
        binding.hintText.text = "/$MAX_LENGTH_INPUT_PROMPT"
        binding.subtitleText.text = currentText.length.toString()
        binding.titleText.setBoldAlertText(context.getString(R.string.prompt_sensitive_word_alert))
        setupKeyTagRecycler()

        // Keep touch events in the input field so its text scrolls instead of the parent
        binding.inputField.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // The parent may intercept touches again once the finger lifts; returning false leaves
            // the event to the text field.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    /**
     * Strips every "**" and bolds the text between the first and last marker. For "a **b** c" the
     * markers sit at 2 and 5, so the span runs from 2 to 3, which is "b" in "a b c"; subtracting 2
     * accounts for the removed opening marker.
     */
    private fun TextView.setBoldAlertText(text: String) {
        val startIndex = text.indexOf("**")
        val endIndex = text.lastIndexOf("**")

        val spannable = SpannableStringBuilder(text.replace("**", ""))
        if (startIndex != -1 && endIndex != -1) {
            spannable
                .apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex - 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(Color.WHITE),
                        startIndex,
                        endIndex - 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        }
        this.text = spannable
    }

    private fun setupKeyTagRecycler() {
        binding.messageList.apply {
            layoutManager = StaggeredGridLayoutManager(
                spanCount,
                StaggeredGridLayoutManager.HORIZONTAL
            ).apply {
                // Lets the layout manager move items between the three rows to close gaps when
                // tags are removed.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            }
            addItemDecoration(
                SpacingItemDecoration(
                    context,
                    decorationSpacing,
                    decorationPadding
                )
            )
            itemAnimator = DefaultItemAnimator()

        }
    }

    private fun updateSendButtonState() {
        // Sending is allowed when there is at least one tag or non-blank text; whitespace-only
        // text with no tags disables the button.
        val canSend = adapterKeyTag.itemCount > 0 || currentText.isNotBlank()
        val colorResId = if (canSend) R.color.prompt_active else R.color.prompt_disabled
        val color = ContextCompat.getColor(binding.centerButton.context, colorResId)
        binding.centerButton.setColorFilter(color)
        binding.centerButton.isEnabled = canSend
        binding.centerButton.isClickable = canSend
    }

    companion object {
        /**
         * This one limit drives the hint, the counter colour and both red length highlights.
         */
        private const val MAX_LENGTH_INPUT_PROMPT = 800
    }
}
