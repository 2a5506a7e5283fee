/*
 * Four no-argument hooks for start, stop, error and completion.
 */
package app.callback

interface AdCallback {
    fun onStart()
    fun onStop()
    fun onError()
    fun onComplete()
}
