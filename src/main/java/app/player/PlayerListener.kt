/*
 * Receives AudioPlayer's restart, end-of-playback and per-tick position callbacks.
 */
package app.player

interface PlayerListener {

    fun onStart()

    fun onStop()

    fun onProgress(position: Long)

}
