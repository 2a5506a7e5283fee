package listener

/**
 * Playback events of the video preview (AiVideoView).
 */
interface IVideoPlayerListener {
    fun onReady() {}
    fun onPause() {}
    fun onPlay()
    fun onStop()
    fun onComplete()
}
