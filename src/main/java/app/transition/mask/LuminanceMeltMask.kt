/*
 * Mask filter that runs the luminance melt transition shader from assets.
 */
package app.transition.mask

import filter.FullFrameRectFilter
import filter.Program
import media.AssetReader

class LuminanceMeltMask : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/mask/luminance_melt.glsl")))
