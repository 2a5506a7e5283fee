/*
 * Turns GLSL vertex and fragment source into a linked GLES 2.0 program. compile runs compileShader
 * on each source, attaches both shaders to a new program and links it. It checks the status after
 * each step and throws a RuntimeException carrying the GL info log when one fails. Every call must
 * run on a thread with a current GL context.
 */
package shaders

import android.opengl.GLES20

object ShaderCompiler {
    /**
     * Holds the GL names of both shaders and the program; the shaders stay attached, so the caller
     * owns all three.
     */
    class Result(val vertexShader: Int, val fragmentShader: Int, val program: Int)

    /**
     * Compiles both shaders and links them into a new program; throws with the GL log on failure.
     */
    fun compile(vertexSource: String, fragmentSource: String): Result {
        val vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource)
        val fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vertexShader)
        GLES20.glAttachShader(program, fragmentShader)
        GLES20.glLinkProgram(program)
        /**
         * GL writes the status into this one-element array.
         */
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        if (status[0] != GLES20.GL_TRUE) {
            val log = GLES20.glGetProgramInfoLog(program)
            GLES20.glDeleteProgram(program)
            throw RuntimeException("Could not link program: $log")
        }
        return Result(vertexShader, fragmentShader, program)
    }

    private fun compileShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        // The info log is read before glDeleteShader, because a deleted shader name no longer has
        // one.
        if (status[0] != GLES20.GL_TRUE) {
            val log = GLES20.glGetShaderInfoLog(shader)
            GLES20.glDeleteShader(shader)
            throw RuntimeException("Could not compile shader: $log")
        }
        return shader
    }
}
