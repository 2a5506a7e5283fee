package frame

import android.opengl.Matrix

/**
 * A 4x4 column-major matrix as GLES takes it; create gives the identity.
 */
class Matrices(val data: FloatArray) {
    companion object {
        fun create(): Matrices {
            val data = FloatArray(16)
            Matrix.setIdentityM(data, 0)
            return Matrices(data)
        }
    }
}
