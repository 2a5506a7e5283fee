/*
 * Shows the current model's name in the model label through a format string, then marks both the
 * label and its layout as selected.
 */
package app.texttoimage

import app.prompt2.AdvancedSettingsState
import com.elrino.artimindchatbox.R

internal suspend fun InTextToImageFragment.trackNameUpdate(trackItem: AdvancedSettingsState) {
	val trackName = trackItem.model.name
	binding.tvModelName.text = binding.tvModelName.resources.getString(R.string.model_name_format, trackName)
	binding.tvModelName.isSelected = true
	binding.layoutModel.isSelected = true
}
