/*
 * Mask filter that runs the cannabis leaf transition shader from assets.
 */
package app.transition.mask

import filter.FullFrameRectFilter
import filter.Program
import media.AssetReader

class CannabisLeafMask : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/mask/cannabisleaf.glsl")))
