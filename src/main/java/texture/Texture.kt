package texture

import android.opengl.GLES20

/**
 * A GL texture name; initialize creates it on the GL thread.
 */
open class Texture {
    var id = -1
        protected set

    open fun initialize() {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        id = ids[0]
    }

    open fun bind(target: Int) = GLES20.glBindTexture(target, id)

    open fun unbind(target: Int) = GLES20.glBindTexture(target, 0)

    open fun applyParameters(target: Int) {
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    }

    /** Takes in new content before a draw; a plain texture has none. */
    open fun update() {}

    open fun release() {
        if (id != -1) GLES20.glDeleteTextures(1, intArrayOf(id), 0)
        id = -1
    }
}
