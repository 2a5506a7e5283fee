package handler

import event.EventHandler
import frame.Matrices
import texture.Texture

/**
 * The handler of an unknown id: it draws nothing.
 */
class NullHandler : EventHandler {
    override fun setup() {}
    override fun setMatrix(matrix: Matrices) {}
    override fun setResolution(width: Int, height: Int) {}
    override fun setRatio(ratio: Float) {}
    override fun setTextureIds(from: Texture, to: Texture) {}
}
