/*
 * Mask filter that runs the stereo viewer transition shader from assets.
 */
package app.transition.mask

import filter.FullFrameRectFilter
import filter.Program
import media.AssetReader

class StereoViewerMask : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/mask/stereo_viewer.glsl")))
