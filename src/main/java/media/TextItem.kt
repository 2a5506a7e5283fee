package media

import shader.ShaderEffect

/**
 * An overlay shown from start to end (ms) on a layer, drawn by its effect when it has one.
 */
class TextItem(val id: String, val layer: Int, val start: Long, val end: Long, val text: String) {
    var effect: ShaderEffect? = null
}
