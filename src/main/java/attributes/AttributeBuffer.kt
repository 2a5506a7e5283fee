package attributes

import android.opengl.GLES20
import core.ShaderVariable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * A vertex attribute fed from a float array, size floats per vertex.
 */
class AttributeBuffer(name: String, values: FloatArray, private val size: Int) : ShaderVariable<FloatArray>(name) {
    private val count = values.size / size
    private val buffer: FloatBuffer = ByteBuffer.allocateDirect(values.size * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer().put(values).apply { position(0) }

    override fun locate(program: Int): Int = GLES20.glGetAttribLocation(program, name)

    fun enable() {
        if (location == -1) return
        GLES20.glEnableVertexAttribArray(location)
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, 0, buffer)
    }

    fun disable() {
        if (location != -1) GLES20.glDisableVertexAttribArray(location)
    }

    fun draw(mode: Int) = GLES20.glDrawArrays(mode, 0, count)
}
