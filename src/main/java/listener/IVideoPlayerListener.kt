package listener

/**
 * Playback events of the video preview (AiVideoView).
 */
interface IVideoPlayerListener {
    fun onReady() = onPause()
    fun onPause() {}
    fun onPlay()
    fun onStop()
    fun onComplete()
}
