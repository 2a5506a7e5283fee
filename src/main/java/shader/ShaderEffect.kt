package shader

import gl.program.TextureProgram
import uniform.floatUniform

/**
 * A TextureProgram whose fragment shader is the given source; the optional "time" uniform gets
 * the timeline position in seconds.
 */
open class ShaderEffect(fragmentShader: String) : TextureProgram(fragmentShader = fragmentShader) {
    private val timeUniform = floatUniform("time").apply { setOptional(true) }.addVariable()
    private var position = 0L

    fun setPosition(position: Long) {
        this.position = position
    }

    fun setResolution(width: Int, height: Int) = setResolution(width.toFloat(), height.toFloat())

    override fun bindUniforms() {
        super.bindUniforms()
        timeUniform.set(position / 1000f)
    }
}
