package frame

import android.opengl.GLES20
import texture.Texture

/**
 * An offscreen frame: a framebuffer drawing into texture. resize and reset only record the
 * change; the GL objects are made (again) on the GL thread at the next onReady.
 */
class TargetFrame {
    val texture = Texture()
    private var frameBuffer = -1
    private var width = 0
    private var height = 0
    private var dirty = true

    fun reset() {
        dirty = true
    }

    fun resize(width: Int, height: Int) {
        if (width <= 0 || height <= 0) return
        this.width = width
        this.height = height
        dirty = true
    }

    /** Runs block with this frame bound as the draw target. */
    fun onReady(block: () -> Unit) {
        if (width <= 0 || height <= 0) return
        if (dirty) allocate()
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer)
        block()
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
    }

    private fun allocate() {
        if (frameBuffer != -1) GLES20.glDeleteFramebuffers(1, intArrayOf(frameBuffer), 0)
        texture.release()
        texture.initialize()
        texture.bind(GLES20.GL_TEXTURE_2D)
        texture.applyParameters(GLES20.GL_TEXTURE_2D)
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
        texture.unbind(GLES20.GL_TEXTURE_2D)
        val ids = IntArray(1)
        GLES20.glGenFramebuffers(1, ids, 0)
        frameBuffer = ids[0]
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer)
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture.id, 0)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        dirty = false
    }
}
