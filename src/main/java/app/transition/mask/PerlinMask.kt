/*
 * Mask filter that runs the Perlin noise transition shader from assets.
 */
package app.transition.mask

import filter.FullFrameRectFilter
import filter.Program
import media.AssetReader

class PerlinMask : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/mask/perlin.glsl")))
