/*
 * Writes debug and error lines to the Android log under one tag. Each debug message is prefixed
 * with the line number, class and method of the calling code, read from the current stack trace.
 */
package media

import android.util.Log

object Logger {
    // Stack index 5 is the frame of the code that called debug()
    private fun getCallerClassName(): String {
        val className = Thread.currentThread().stackTrace[5].className
        // Drops the text up to the first dot, so 'app.ui.Main' becomes 'ui.Main'.
        return className.substring(className.indexOf('.') + 1)
    }

    private fun getCallerLineNumber(): Int {
        return Thread.currentThread().stackTrace[5].lineNumber
    }

    private fun getCallerMethodName(): String {
        return Thread.currentThread().stackTrace[5].methodName
    }

    private fun formatMessage(msg: String?): String {
        return "(${getCallerLineNumber()}) [${getCallerClassName()}].${getCallerMethodName()} $msg"
    }

    fun debug(msg: String?) {
        Log.d("VEP:", formatMessage(msg))
    }

    fun error(ex: Throwable?) {
        if (ex != null) {
            Log.e("VEP:", ex.toString())
        }
    }
}
