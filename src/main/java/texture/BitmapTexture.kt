package texture

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils

/**
 * upload keeps the bitmap; commit copies it into the bound texture.
 */
class BitmapTexture : Texture() {
    private var bitmap: Bitmap? = null

    fun upload(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    fun commit() {
        bitmap?.let { GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, it, 0) }
    }
}
