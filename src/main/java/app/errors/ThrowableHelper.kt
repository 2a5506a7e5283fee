/*
 * Exposes Throwable's suppressed-exception support through reflection behind overridable methods,
 * and hands out the default random source from createStrategy.
 */
package app.errors

import kotlin.random.Random
import java.lang.reflect.Method

open class ThrowableHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        (SuppressedMethodHolder.addSuppressedMethod ?: return).invoke(cause, exception)
    }

    open fun createStrategy(): Random = Random.Default

    // Reflective handles to Throwable's suppressed-exception methods, null when absent.
    private object SuppressedMethodHolder {
        val addSuppressedMethod: Method? =
            Throwable::class.java
                .methods
                .find {
                    it.name == "addSuppressed" &&
                        it.parameterTypes.size == 1 &&
                        it.parameterTypes.single() == Throwable::class.java
                }

        val getSuppressedMethod: Method? =
            Throwable::class.java
                .methods
                .find {
                    it.name == "getSuppressed"
                }
    }
}
