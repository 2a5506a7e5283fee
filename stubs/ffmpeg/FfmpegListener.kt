/*
 * Stand-in for the ffmpeg wrapper's callbacks (an ffmpeg build for Android that no registry here serves).
 */
package ffmpeg

interface FfmpegListener {
    fun onFFmpegStart()
    fun onFFmpegProgress(progress: Int?)
    fun onFFmpegSucceed(str: String?)
    fun onFFmpegFailed(str: String?)
    fun onFFmpegCancel()
}
