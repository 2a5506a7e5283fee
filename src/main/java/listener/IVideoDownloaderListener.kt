package listener

/**
 * Export events of the video preview (AiVideoView.exportVideo); progress is in percent.
 */
interface IVideoDownloaderListener {
    fun onProgress(progress: Int)
    fun onCancel()
    fun onError()
    fun onSuccess()
}
