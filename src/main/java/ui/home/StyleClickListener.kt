/*
 * Callback that StyleAdapter's rows call with the tapped style and its position.
 */
package ui.home

import com.main.coreai.model.StyleModel

interface StyleClickListener {
    fun onStyleClick(style: StyleModel, position: Int)
}
