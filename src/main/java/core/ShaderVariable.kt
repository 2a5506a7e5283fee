package core

/**
 * A named input of a shader program (uniform or attribute). attach looks its location up once the
 * program is linked; a variable that the linked program lacks throws unless it is optional.
 */
abstract class ShaderVariable<T>(val name: String) {
    protected var location = -1
    private var optional = false

    fun setOptional(optional: Boolean) {
        this.optional = optional
    }

    protected abstract fun locate(program: Int): Int

    open fun attach(program: Int) {
        location = locate(program)
        if (location == -1 && !optional) throw RuntimeException("$name is not in the program")
    }
}
