/*
 * Two small view helpers: styled text into an EditText, and an on or off icon into an ImageView.
 */
package app.ui.prompts

import android.text.SpannableString
import android.widget.EditText
import android.widget.ImageView
import com.elrino.artimindchatbox.R

object SettingsViewHelper {
    fun setSpannedText(text: EditText, string: SpannableString) {
        setTextWithTag(text, string)
    }

    fun setToggleIcon(view: ImageView, isOn: Boolean) {
        pickIconResource(view, isOn)
    }
}

private fun setTextWithTag(
    text: EditText,
    string: SpannableString
) {
    // The tag is set only while setText runs, so text-change listeners called during it can see
    // the tag; it is null again afterward.
    text.tag = "AdvancedSettingsBottomSheet"
    text.setText(string)
    text.tag = null
}

private fun pickIconResource(view: ImageView, isOn: Boolean) {
    if (isOn) {
        view.setImageResource(R.drawable.K0)
    } else {
        view.setImageResource(R.drawable.d1)
    }
}
