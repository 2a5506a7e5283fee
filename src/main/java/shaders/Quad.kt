package shaders

/**
 * The full-frame quad drawn as a triangle strip.
 */
object Quad {
    fun positions(): FloatArray = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)

    fun textureCoords(): FloatArray = floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)
}
