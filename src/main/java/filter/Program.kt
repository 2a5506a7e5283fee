package filter

import android.opengl.GLES20
import shaders.ShaderCompiler

/**
 * A fragment shader run over the full-frame quad; link compiles it once on the GL thread.
 */
class Program(val fragmentSource: String) {
    var id = -1
        private set

    fun link() {
        if (id != -1) return
        id = ShaderCompiler.compile(VERTEX_SOURCE, fragmentSource).program
    }

    fun use() = GLES20.glUseProgram(id)

    companion object {
        const val VERTEX_SOURCE = """
            uniform mat4 uMatrix;
            attribute vec4 vPosition;
            attribute vec2 vTextureCoordinate;
            varying vec2 texCoord;

            void main() {
                gl_Position = uMatrix * vPosition;
                texCoord = vTextureCoordinate;
            }
        """
    }
}
