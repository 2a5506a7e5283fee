/*
 * Shader effect whose GLSL source is read from mirror_three.glsl on construction.
 */
package effect

import media.AssetReader
import shader.ShaderEffect

class MirrorThreeEffect : ShaderEffect(
    AssetReader.getInstance().readText(
        "effect/transform/mirror_three.glsl"
    )
)
