package rendering

import android.opengl.GLES20
import android.opengl.GLUtils
import android.opengl.Matrix
import frame.Matrices
import media.BitmapUtils
import texture.Texture

/**
 * A picture as a texture: initialize uploads the image at path (none: an empty texture), and
 * getBuffer is the matrix that fills the viewport with the picture's size (cropping the excess),
 * turned upright (bitmap rows run top-down).
 */
class RenderTarget(private val path: String? = null) : Texture() {
    private val buffer = Matrices.create()
    private var width = 1
    private var height = 1
    private var viewWidth = 1
    private var viewHeight = 1

    override fun initialize() {
        if (id != -1) return
        super.initialize()
        bind(GLES20.GL_TEXTURE_2D)
        applyParameters(GLES20.GL_TEXTURE_2D)
        path?.takeIf { it.isNotEmpty() }?.let { BitmapUtils.decodeFile(it) }?.let {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, it, 0)
            it.recycle()
        }
        unbind(GLES20.GL_TEXTURE_2D)
    }

    fun bindTexture(target: Int) = bind(target)

    fun setViewport(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        updateBuffer()
    }

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        updateBuffer()
    }

    fun getBuffer(): Matrices = buffer

    fun clear() = release()

    private fun updateBuffer() {
        if (width <= 0 || height <= 0 || viewWidth <= 0 || viewHeight <= 0) return
        val ratio = width.toFloat() / height
        val viewRatio = viewWidth.toFloat() / viewHeight
        Matrix.setIdentityM(buffer.data, 0)
        if (ratio > viewRatio) {
            Matrix.scaleM(buffer.data, 0, ratio / viewRatio, -1f, 1f)
        } else {
            Matrix.scaleM(buffer.data, 0, 1f, -viewRatio / ratio, 1f)
        }
    }
}
