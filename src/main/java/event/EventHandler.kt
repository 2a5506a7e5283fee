package event

import frame.Matrices
import texture.Texture

/**
 * A transition drawn into the bound frame: setup once on the GL thread, then per frame the
 * matrix, the view size, the ratio (share of the transition elapsed) and, last, the two textures
 * it blends, which draws.
 */
interface EventHandler {
    fun setup()
    fun setMatrix(matrix: Matrices)
    fun setResolution(width: Int, height: Int)
    fun setRatio(ratio: Float)
    fun setTextureIds(from: Texture, to: Texture)
}
