package app.ui.text

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import app.ui.prompts.SettingsViewHelper
import com.main.coreai.R

object SpanUtils {
    fun buildSpannedText(context: Context, text: String, marker: Char, relativeSize: Float) =
        SpannableStringBuilder(text).apply {
            // Styling starts just after the marker, so the marker keeps its own look. If the marker is
            // missing, indexOf returns -1 and the whole text is styled.
            val index = text.indexOf(marker) + 1
            val end = text.length
            var typeface = ResourcesCompat.getFont(context, R.font.highlight)
            typeface = Typeface.create(typeface, Typeface.NORMAL)
            setSpan(RelativeSizeSpan(relativeSize), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The family name is unused because the typeface is applied directly.
            setSpan(
                CustomTypefaceSpan("", typeface!!),
                index,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    /**
     * The text with [start, end) in the given color.
     */
    fun colorSpan(text: CharSequence, color: Int, start: Int, end: Int): SpannableString =
        SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    /**
     * Sets the spans along with the text, tagged while it is set (SettingsViewHelper), so that the
     * field's own text watchers tell it from typing and do not set it again.
     */
    fun setSpannedText(editText: EditText, text: Spannable) {
        SettingsViewHelper.setSpannedText(editText, SpannableString(text))
    }

    fun setPromptText(editText: EditText, text: String) {
        editText.setText(text)
    }

    fun setTryText(editText: EditText, text: String) {
        editText.setText(text)
    }
}
