/*
 * Mask filter that runs the circle crop shader and gives it the output aspect ratio.
 */
package app.transition.mask

import filter.FullFrameRectFilter
import filter.Program
import media.AssetReader
import uniform.FloatUniform
import uniform.floatUniform

class CircleCropMask : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/mask/circle_crop.glsl"))) {

    private var ratioUniform: FloatUniform = addUniform(floatUniform("ratio"))

    /**
     * Runs on each update, so the ratio follows the current output size.
     */
    override fun updateUniforms() {
        super.updateUniforms()
        // Aspect ratio of the output
        ratioUniform.set(outputSize().width / outputSize().height)
    }
}
