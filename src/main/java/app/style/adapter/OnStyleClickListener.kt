/*
 * Single-method callback that receives the tapped style and its adapter position.
 */
package app.style.adapter

import com.main.coreai.model.StyleModel

fun interface OnStyleClickListener {
    fun onStyleClick(style: StyleModel, position: Int)
}
