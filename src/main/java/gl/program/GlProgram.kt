/*
 * Wraps a vertex and fragment shader pair as one GL program whose handles start at -1 and are
 * filled in by link(). setup() links, attaches every variable registered through addVariable() to
 * the program, then calls onReady(). Subclasses register variables as their properties initialize,
 * so that has to happen before setup() runs. withProgram() binds, runs the block and unbinds, and
 * binding throws unless a linked program exists. deleteProgram() clears the handle and the linked
 * flag, so a later setup() compiles again.
 */
package gl.program

import android.opengl.GLES20
import android.util.Log
import core.ShaderVariable
import shaders.ShaderCompiler

/**
 * Helps manage a shader program and automate all the redundant tasks that go around its setup
 * */
abstract class GlProgram {
    abstract val vertexShaderSource: String
    protected abstract val fragmentSource: String

    abstract fun onReady()

    private var linked = false
    // -1 marks a handle that has not been created
    private var vertexShader = -1
    private var fragmentShader = -1
    private var programId = -1

    private val variables = mutableListOf<ShaderVariable<*>>()

    protected fun <T : ShaderVariable<*>> T.addVariable(): T {
        variables.add(this)
        return this
    }

    protected fun link() {
        // This guard makes repeated setup() calls reuse the existing program instead of compiling
        // the sources again.
        if (linked) return

        val res =
            ShaderCompiler.compile(
                vertexShaderSource,
                fragmentSource
            )

        vertexShader = res.vertexShader
        fragmentShader = res.fragmentShader

        programId = res.program

        linked = true
    }

    protected open fun unbind() = GLES20.glUseProgram(0)

    protected open fun bind() {
        checkValid()

        GLES20.glUseProgram(programId)
    }

    protected open fun applyVariables() {
        // Each variable resolves itself against programId; setup() calls this right after link(),
        // so the handle is already set.
        variables.forEach { it.attach(programId) }
    }

    protected fun hasProgram(): Boolean {
        return programId != -1
    }

    open fun release() {
        deleteProgram()
        var error = GLES20.glGetError()
        while (error != GLES20.GL_NO_ERROR) {
            val nextError = GLES20.glGetError()
            Log.v("glScopeError", "GL Error: \n 0x" + error.toString(16))
            error = nextError
        }
    }

    fun deleteProgram() {
        // Shaders are detached while programId still holds the old handle, so this step must come
        // before the handle is reset to -1.
        detachShaders()
        GLES20.glDeleteProgram(programId)
        linked = false
        programId = -1
        var error = GLES20.glGetError()
        while (error != GLES20.GL_NO_ERROR) {
            val nextError = GLES20.glGetError()
            Log.v("glScopeError", "GL Error: \n 0x" + error.toString(16))
            error = nextError
        }
    }

    fun detachShaders() {
        GLES20.glDetachShader(programId, fragmentShader)
        GLES20.glDetachShader(programId, vertexShader)


        // glGetError returns one pending flag per call, so the loop keeps reading until
        // GL_NO_ERROR and logs each code in hex.
        var error = GLES20.glGetError()
        while (error != GLES20.GL_NO_ERROR) {
            val nextError = GLES20.glGetError()
            Log.v("glScopeError", "GL Error: \n 0x" + error.toString(16))
            error = nextError
        }
    }

    open fun setup() {
        link()
        applyVariables()
        onReady()
    }

    fun withProgram(block : () -> Unit) {
        bind()
        block()
        unbind()
    }

    protected fun checkValid() {
        // deleteProgram() resets both the handle and the flag, so this also rejects a program that
        // was deleted and never set up again.
        if (!hasProgram() || !linked) throw RuntimeException("Program is invalid!")
    }
}
