package uniform

import android.opengl.GLES20
import core.ShaderVariable
import core.Vector
import frame.Matrices

/**
 * set uploads at once, so the program must be in use; an optional uniform the program lacks
 * ignores it.
 */
abstract class Uniform<T>(name: String) : ShaderVariable<T>(name) {
    override fun locate(program: Int): Int = GLES20.glGetUniformLocation(program, name)

    fun set(value: T) {
        if (location != -1) upload(location, value)
    }

    protected abstract fun upload(location: Int, value: T)
}

class FloatUniform(name: String) : Uniform<Float>(name) {
    override fun upload(location: Int, value: Float) = GLES20.glUniform1f(location, value)
}

class IntUniform(name: String) : Uniform<Int>(name) {
    override fun upload(location: Int, value: Int) = GLES20.glUniform1i(location, value)
}

class Vec2Uniform(name: String) : Uniform<Vector>(name) {
    override fun upload(location: Int, value: Vector) = GLES20.glUniform2f(location, value.data[0], value.data[1])
}

class MatrixUniform(name: String) : Uniform<Matrices>(name) {
    override fun upload(location: Int, value: Matrices) = GLES20.glUniformMatrix4fv(location, 1, false, value.data, 0)
}

fun floatUniform(name: String) = FloatUniform(name)

fun intUniform(name: String) = IntUniform(name)

fun vec2Uniform(name: String) = Vec2Uniform(name)

/** A sampler takes the number of the texture unit it reads. */
fun samplerUniform(name: String) = IntUniform(name)
