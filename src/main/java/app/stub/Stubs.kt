/*
 * Fixed no-op answers: isEnabled is false, lookup and resolve return null, wrapRunnable returns
 * its argument unchanged, and release and reportError do nothing.
 */
package app.stub

import java.lang.Runnable

object Stubs {
    @JvmStatic
    fun isEnabled(): Boolean = false
    @JvmStatic
    fun lookup(name: String?): Any? = null
    @JvmStatic
    fun wrapRunnable(runnable: Runnable?, tag: String?): Runnable? = runnable
    @JvmStatic
    fun resolve(obj: Any?, name: String?): Any? = null
    @JvmStatic
    fun release(obj: Any?) {}
    @JvmStatic
    fun reportError(tag: Any?, error: Throwable) {}
}
