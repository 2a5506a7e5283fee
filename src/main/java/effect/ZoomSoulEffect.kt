/*
 * Shader effect whose GLSL source is read from zoom_soul.glsl on construction.
 */
package effect

import media.AssetReader
import shader.ShaderEffect

class ZoomSoulEffect : ShaderEffect(
    AssetReader.getInstance().readText(
        "effect/transform/zoom_soul.glsl"
    )
)
