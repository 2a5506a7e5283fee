/*
 * Shader effect whose GLSL source is read from four_screens.glsl on construction.
 */
package effect

import media.AssetReader
import shader.ShaderEffect

class FourScreensEffect : ShaderEffect(
    AssetReader.getInstance().readText(
        "effect/transform/four_screens.glsl"
    )
)
