/*
 * Mask filter that blends two input textures through the luma shader, which also samples a bitmap
 * read from assets. onInit loads that bitmap and prepares its texture, so it must run before
 * render. Each render binds the frame buffer and vertex array, puts the two inputs on texture
 * units 1 and 2 and the bitmap on unit 3, then draws a triangle strip. The shader's luma sampler
 * is then set to unit 3. After the draw, everything is unbound in reverse order.
 */
package app.transition.mask

import android.graphics.Bitmap
import android.opengl.GLES10
import filter.FullFrameRectFilter
import filter.Program
import media.AssetReader
import texture.BitmapTexture
import texture.Texture
import uniform.IntUniform
import uniform.intUniform

class LumaMask : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/mask/luma.glsl"))) {

    /**
     * Set only in onInit; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var lumaBitmap: Bitmap

    /**
     * Texture for the luma bitmap, created in onInit and filled again on every render.
     */
    private val texture = BitmapTexture()

    private var lumaUniform: IntUniform = addUniform(intUniform("luma"))

    override fun render(tex1: Texture, tex2: Texture) {
        runOnGl {

            // Run the tasks queued for the GL thread
            while (!pendingTasks().isEmpty()) {
                val runnable = pendingTasks().poll()
                runnable?.run()
            }
            val frameBuffer = frameBuffer()
            frameBuffer.bind()

            beforeDraw()

            val vertexArray = vertexArray()
            vertexArray.bind()

            // Input textures on units 1 and 2, the luma map on unit 3
            GLES10.glActiveTexture(GLES10.GL_TEXTURE1)
            tex1.bind(GLES10.GL_TEXTURE_2D)
            GLES10.glActiveTexture(GLES10.GL_TEXTURE2)
            tex2.bind(GLES10.GL_TEXTURE_2D)
            GLES10.glActiveTexture(GLES10.GL_TEXTURE3)
            texture.bind(GLES10.GL_TEXTURE_2D)

            // The bitmap texture is still bound on unit 3 here, so the parameters and the upload
            // apply to it. The bitmap is uploaded again on every frame.
            texture.applyParameters(GLES10.GL_TEXTURE_2D)
            texture.upload(lumaBitmap)
            texture.commit()

            prepareDraw()

            updateUniforms()

            vertexArray.draw(GLES10.GL_TRIANGLE_STRIP)

            afterDraw()

            // Unbinding runs in reverse order of binding: the luma texture first, then the second
            // input, then the first.
            texture.unbind(GLES10.GL_TEXTURE_2D)

            tex2.unbind(GLES10.GL_TEXTURE_2D)

            tex1.unbind(GLES10.GL_TEXTURE_2D)

            vertexArray.unbind()

            finishDraw()

            frameBuffer.unbind()
        }
    }

    override fun onInit() {
        super.onInit()
        lumaBitmap = AssetReader.getInstance().readBitmap("transition/data/map3.png")
        texture.initialize()
    }

    /**
     * The value 3 must stay equal to the GL_TEXTURE3 unit used in render, or the shader samples
     * the wrong texture.
     */
    override fun updateUniforms() {
        super.updateUniforms()
        lumaUniform.set(3)
    }
}
