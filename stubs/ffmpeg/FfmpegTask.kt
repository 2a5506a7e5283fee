/*
 * Stand-in for the ffmpeg wrapper's task (an ffmpeg build for Android that no registry here serves). It does not
 * run ffmpeg: it copies the video track of the first input ("-i path") into the output (the last argument)
 * with MediaMuxer, so the filters (here the audio mix) are not applied, and reports through the listener.
 */
package ffmpeg

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer

class FfmpegTask {
    private var listener: FfmpegListener? = null
    @Volatile
    private var cancelled = false

    fun setListener(listener: FfmpegListener): FfmpegTask {
        this.listener = listener
        return this
    }

    fun execute(args: Array<String>) {
        Thread {
            listener?.onFFmpegStart()
            try {
                copyVideo(args[args.indexOf("-i") + 1], args.last())
                if (cancelled) listener?.onFFmpegCancel() else listener?.onFFmpegSucceed(args.last())
            } catch (e: Exception) {
                listener?.onFFmpegFailed(e.message)
            }
        }.start()
    }

    fun cancel(mayInterrupt: Boolean) {
        cancelled = true
    }

    fun cancelFfmpeg() {
        cancelled = true
    }

    private fun copyVideo(input: String, output: String) {
        val extractor = MediaExtractor()
        extractor.setDataSource(input)
        val track = (0 until extractor.trackCount).first {
            extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true
        }
        extractor.selectTrack(track)
        val muxer = MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        val outTrack = muxer.addTrack(extractor.getTrackFormat(track))
        muxer.start()
        val buffer = ByteBuffer.allocate(1 shl 20)
        val info = MediaCodec.BufferInfo()
        while (!cancelled) {
            info.size = extractor.readSampleData(buffer, 0)
            if (info.size < 0) break
            info.offset = 0
            info.presentationTimeUs = extractor.sampleTime
            info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
            muxer.writeSampleData(outTrack, buffer, info)
            listener?.onFFmpegProgress((info.presentationTimeUs / 1000).toInt())
            extractor.advance()
        }
        muxer.stop()
        muxer.release()
        extractor.release()
    }
}
