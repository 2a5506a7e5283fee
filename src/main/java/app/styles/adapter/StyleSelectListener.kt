package app.styles.adapter

import com.main.coreai.model.StyleModel

/**
 * Callback interface for handling style selection events.
 */
interface StyleSelectListener {

    /**
     * Called when a style is selected.
     *
     * @param styleModel The selected style.
     * @param position The position of the style in the list.
     */
    fun onStyleSelected(styleModel: StyleModel, position: Int)
}
