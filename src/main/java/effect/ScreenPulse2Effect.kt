/*
 * Shader effect whose GLSL source is read from screen_pulse_2.glsl on construction.
 */
package effect

import media.AssetReader
import shader.ShaderEffect

class ScreenPulse2Effect : ShaderEffect(
    AssetReader.getInstance().readText(
        "effect/transform/screen_pulse_2.glsl"
    )
)
