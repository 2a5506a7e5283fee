package shader

import gl.program.TextureProgram

/**
 * A TextureProgram whose fragment shader is the given source.
 */
open class ShaderEffect(fragmentShader: String) : TextureProgram(fragmentShader = fragmentShader)
