/*
 * Shader effect whose GLSL source is read from two_screens_horizontal.glsl on construction.
 */
package effect

import media.AssetReader
import shader.ShaderEffect

class TwoScreensHorizontalEffect : ShaderEffect(
    AssetReader.getInstance().readText(
        "effect/transform/two_screens_horizontal.glsl"
    )
)
