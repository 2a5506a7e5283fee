package effects

import shader.ShaderEffect

/** An effect that moves the picture over time. */
open class ScrollEffect(fragmentShader: String) : ShaderEffect(fragmentShader)

/** An effect that scales the picture over time. */
open class ZoomEffect(fragmentShader: String) : ShaderEffect(fragmentShader)

/**
 * An effect applied to the picture in place: prepare sets its uniforms for the next draw of the
 * frame.
 */
open class ImageEffect(fragmentShader: String) : ShaderEffect(fragmentShader) {
    fun prepare() = withProgram { bindUniforms() }
}
