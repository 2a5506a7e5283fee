/*
 * Renders a studio timeline frame by frame into a surface-fed H.264 encoder, muxes the encoded
 * stream into an MP4 at pathPreview, and then writes the final file at pathPro. That final step is
 * either a plain copy or an ffmpeg run that mixes the player's audio clips over the video. Callers
 * use setSize (optional), then prepareEncoder, then startExport, because startExport renders into
 * the surface that prepareEncoder creates. The encoder, muxer, muxerStarted and trackIndex state
 * is shared by prepareEncoder, drainEncoder and releaseCodec. Rendering reports progress from 0 up
 * to progressBase, and the final step reports from progressBase up to 100.
 */
package com.ixlaro.aivideo.core

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Size
import android.view.Surface
import ffmpeg.FfmpegListener
import ffmpeg.FfmpegTask
import media.CodecUtils
import media.Logger
import app.player.AudioPlayer
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.Buffer

/**
 * pathPreview is both the muxer's output and the input of the final step; pathPro receives the
 * finished file.
 */
class VideoExporter(private val studio: Studio, private val previewManager: AudioPlayer, private val pathPreview: String, private val pathPro: String, private val listener: ExportListener?) {
    private var encoder: MediaCodec? = null
    private var muxer: MediaMuxer? = null
    private lateinit var surface: Surface
    private var muxerStarted = false
    private var trackIndex = -1
    private val iFrameInterval = 1
    /**
     * Share of the 0..100 progress range given to rendering; progressSpan is left for the copy or
     * ffmpeg step, and startExport switches the split to 95/5 for timelines shorter than 10
     * seconds.
     */
    var progressBase = 80
        private set
    var progressSpan = 20
        private set
    private val frameRate = 30
    private var bufferInfo: MediaCodec.BufferInfo
    val totalFrames: Long
    var isRunning = false
    val ffmpegArgs: ArrayList<String> = arrayListOf()
    var isCancelled = false
    /**
     * Defaults used unless setSize is called before prepareEncoder.
     */
    private var width = 854
    private var height = 480
    private val bitrate = 2000000
    private val mimeType = MediaFormat.MIMETYPE_VIDEO_AVC
    var clipCount = 0
        private set

    init {
        // Duration in ms times 30 fps, truncated: 12500 ms gives 375 frames.
        totalFrames = previewManager.duration * frameRate / 1000
        bufferInfo = MediaCodec.BufferInfo()
    }

    /**
     * Rounds up to a multiple of 16, e.g. 854 becomes 864 while 480 stays 480.
     */
    private fun alignTo16(d: Int) = if (d % 16 > 0) d / 16 * 16 + 16 else d

    // Presentation time of a frame in nanoseconds
    private fun frameTimestamp(iter: Long) = iter * 1000000000L / frameRate

    /**
     * Surface color format lets frames arrive through the encoder's input surface; bit rate scales
     * with pixels, e.g. 864x480 gives 1,244,160 bps, with a key frame every second.
     */
    private fun createVideoFormat2(): MediaFormat {
        val format = MediaFormat.createVideoFormat(mimeType, width, height)
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 3)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval)
        Logger.debug("format=$format")
        return format
    }

    /**
     * Moves every ready encoded buffer into the muxer. With endOfStream false it returns as soon
     * as no output is ready; with true it signals end of input and keeps polling until the
     * end-of-stream buffer arrives. The first format-changed event adds the single track and
     * starts the muxer; a second one throws.
     */
    private fun drainEncoder(endOfStream: Boolean) {
        encoder?.let { enco ->
            if (endOfStream) {
                enco.signalEndOfInputStream()
            }

            loop@ while (true) {
                // Timeout is in microseconds, so each poll waits up to 10 ms.
                val outputBufferIndex = enco.dequeueOutputBuffer(bufferInfo, 10000)
                when (outputBufferIndex) {
                    MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                        if (muxerStarted) {
                            throw RuntimeException("format changed twice")
                        }
                        val newFormat = enco.outputFormat
                        trackIndex = muxer!!.addTrack(newFormat)
                        muxer!!.start()
                        muxerStarted = true
                    }
                    MediaCodec.INFO_TRY_AGAIN_LATER -> {
                        if (!endOfStream) {
                            break@loop
                        }
                        Logger.debug("no output available, spinning to await EOS")
                    }
                    MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
                        // Nothing to do, buffers are fetched by index
                    }
                    else -> {
                        if (outputBufferIndex < 0) {
                            Logger.debug("unexpected result from encoder.dequeueOutputBuffer: $outputBufferIndex")
                            continue@loop
                        }
                        val encodedData = CodecUtils.getOutputBuffer(enco, outputBufferIndex)
                            ?: throw RuntimeException("encoderOutputBuffer $outputBufferIndex was null")

                        // Codec config data is already carried by the output format given to
                        // addTrack, so it is not written as a sample.
                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                            Logger.debug("ignoring BUFFER_FLAG_CODEC_CONFIG")
                            bufferInfo.size = 0
                        }

                        // Narrows the buffer to the valid region before writing; samples before
                        // the muxer starts are rejected.
                        if (bufferInfo.size != 0) {
                            if (!muxerStarted) {
                                throw RuntimeException("muxer hasn't started")
                            }
                            (encodedData as Buffer).position(bufferInfo.offset)
                            (encodedData as Buffer).limit(bufferInfo.offset + bufferInfo.size)
                            muxer!!.writeSampleData(trackIndex, encodedData, bufferInfo)
                        }
                        // Returns the buffer to the encoder whether or not it was written.
                        enco.releaseOutputBuffer(outputBufferIndex, false)
                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            if (!endOfStream) {
                                Logger.debug("reached end of stream unexpectedly")
                            } else {
                                Logger.debug("end of stream reached")
                            }
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * A single atempo is chained for speeds above 2: speed 3.0 gives "atempo=2.0,atempo=1.5".
     */
    private fun atempoFilter(speed: Float): String {
        return if (speed > 2f) {
            "atempo=2.0,atempo=${speed / 2f}"
        } else {
            "atempo=$speed"
        }
    }

    /**
     * index is the clip count: zero copies the preview file, anything else runs the ffmpeg command
     * asynchronously and reports through its listener.
     */
    private fun runFfmpeg(index: Int, x: List<String>, duration: Int) {
        // Without extra audio clips the preview file is copied as the final output
        if (index == 0) {
            var desFile: InputStream? = null
            var source: FileOutputStream? = null
            try {
                val destination = File(pathPro)
                if (!destination.exists()) {
                    destination.createNewFile()
                }
                val sourceFile = File(pathPreview)

                desFile = FileInputStream(sourceFile)
                source = FileOutputStream(destination)
                var read: Int
                val buffer = ByteArray(1024)
                var writer = 0
                while (desFile.read(buffer).also { read = it } > 0) {
                    writer += read
                    source.write(buffer, 0, read)
                    // Maps bytes copied onto the remaining range: with base 80 and span 20, half
                    // the file copied gives 90; capped at 100.
                    var progress = (progressBase + progressSpan.toLong() * writer / sourceFile.length()).toInt()
                    if (progress > 100) {
                        progress = 100
                    }
                    Logger.debug("download progress : $progress")
                    listener?.onProgress(progress)
                }
                listener?.onSuccess()
            } catch (e: Exception) {
                e.printStackTrace()
                listener?.onError()
                Logger.debug("Copy file error : $e")
            } finally {
                desFile?.close()
                source?.close()
                // Cleared in every outcome so the exporter is no longer reported as running.
                isRunning = false
            }
            return
        }

        Logger.debug(x.joinToString(" "))
        val ffmpegTask = FfmpegTask()
        // Only values above progressBase are forwarded from ffmpeg progress, since onFFmpegStart
        // already reports progressBase itself.
        val min = progressBase + 1

        ffmpegTask.setListener(object : FfmpegListener {
            override fun onFFmpegCancel() {
                Logger.debug("onFFmpegCancel")
                isRunning = false
                listener?.onCancel()
            }

            override fun onFFmpegStart() {
                Logger.debug("onFFmpegStart")
                listener?.onProgress(progressBase)
            }

            override fun onFFmpegFailed(str: String?) {
                Logger.debug("onFFmpegFailed : $str")
                isRunning = false
                listener?.onError()
            }

            override fun onFFmpegProgress(progress: Int?) {
                Logger.debug("onFFmpegProgress : $progress")
                // Scales progress linearly over duration into the span: base 80, span 20, duration
                // 10000, progress 5000 gives 80 + 5000*20/10000 = 90.
                val progressPercent = progressBase+(progress!! * progressSpan / duration)
                if (min <= progressPercent && progressPercent < 101) {
                    listener?.onProgress(progressPercent)
                }

                // Cancellation is only polled here, so it takes effect on the next progress
                // callback.
                if (isCancelled) {
                    ffmpegTask.cancel(true)
                    ffmpegTask.cancelFfmpeg()
                }
            }

            override fun onFFmpegSucceed(str: String?) {
                Logger.debug("onFFmpegSucceed")
                isRunning = false
                listener?.onProgress(100)
                listener?.onSuccess()
            }
        }).execute(x.toTypedArray())
    }

    // Mixes every audio clip (trimmed, sped up and delayed) into the video track
    private fun buildFfmpegArgs(path1: String, path2: String, duration: Int) {
        var sampleInput = ""
        var filterInput = ""
        var index = 0
        val audioFilter = "volume=1.0"

        val x : MutableList<String> = mutableListOf()
        // Input 0 is the video, so clip inputs are numbered from 1 to match [1:a], [2:a] and so
        // on.
        clipCount = previewManager.audioItems.size
        ffmpegArgs.clear()

        for (track in previewManager.audioItems) {
            index++
            val trimDuration =  ((track.endTime-track.startTime)*track.speed).toLong()
            val atempo = atempoFilter(track.speed)

            // Each clip runs through the labels b, c, d and e: trim and reset timestamps, change
            // tempo, delay both channels by startTime, then apply volume; all e labels feed amix.
            sampleInput += "[$index:a]atrim=start=0ms:end=${trimDuration}ms,asetpts=PTS-STARTPTS[b$index];" +
                    "[b$index]$atempo[c$index];" +
                    "[c$index]adelay=${track.startTime}|${track.startTime}[d$index];" +
                    "[d$index]$audioFilter[e$index];"

            filterInput += "[e$index]"
            x.add("-i")
            x.add(track.path)
        }
        val ffmpegCommand = arrayListOf(
            "-i",
            path1,
            "-filter_complex",
            "$sampleInput${filterInput}amix=inputs=$clipCount[audio]",
            "-map",
            "0:v",
            "-map",
            "[audio]",
            "-t",
            "${duration}ms",
            "-codec:v",
            "copy",
            path2
        )
        ffmpegArgs.addAll(ffmpegCommand)
        // Inserts the clip inputs right after "-i path1", keeping input order aligned with the
        // filter labels.
        ffmpegArgs.addAll(2, x)
    }

    /**
     * Resets bufferInfo and the muxer state so a new export starts clean; the muxer writes to
     * pathPreview.
     */
    fun prepareEncoder() {
        try {
            bufferInfo = MediaCodec.BufferInfo()
            val format = createVideoFormat2()
            val enco = MediaCodec.createEncoderByType(mimeType)
            enco.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            // The input surface has to be created between configure and start.
            surface = enco.createInputSurface()
            enco.start()
            encoder = enco

            muxer = MediaMuxer(pathPreview, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            muxerStarted = false
            trackIndex = -1
        } catch (exc: Exception) {
            // Failures are logged and a started encoder is released; encoder then stays null and
            // surface uninitialized, which startExport's catch reports as an error.
            Logger.debug("Create $exc")
            releaseCodec()
        }
    }

    /**
     * Nulls the fields after releasing, so calling it again does nothing; the muxer is stopped
     * only if it was started, which finalizes the MP4.
     */
    fun releaseCodec() {
        try {
            muxer?.apply {
                if (muxerStarted) stop()
                release()
            }
            muxer = null
            encoder?.apply {
                stop()
                release()
            }
            encoder = null
        } catch (exc: Exception) {
            Logger.debug("Release error : $exc")
        }
    }

    /**
     * Must be called before prepareEncoder, which reads width and height into the format.
     */
    fun setSize(width: Int, height: Int) {
        this.width = alignTo16(width)
        this.height = alignTo16(height)
    }

    /**
     * Binds a render target to the encoder surface and builds the ffmpeg arguments, then queues
     * the render loop on the studio; the work after setup happens inside the queued event.
     */
    fun startExport() {
        try {
            Logger.debug("MuxHandler: started")
            isRunning = true

            if (previewManager.duration < 10000L) {
                progressBase = 95
                progressSpan = 5
            }

            val currentTime = System.currentTimeMillis()
            val segment = studio.createRenderTarget()

            segment.setSurface(surface)
            studio.attachRenderTarget(Size(width, height), segment)
            buildFfmpegArgs(pathPreview, pathPro, previewManager.duration.toInt())

            studio.queueEvent {
                previewManager.saveAndRewind()
                // Frame i is sampled at duration*i/totalFrames: with 12500 ms and 375 frames, i =
                // 30 lands at 1000 ms.
                for (i in 1 until totalFrames) {
                    previewManager.advanceSection(previewManager.duration * i / totalFrames)
                    val progress = i.toFloat() * progressBase / totalFrames
                    // The first lambda drains the encoder; the second stamps the frame with
                    // frameTimestamp(i), e.g. i = 30 gives 1,000,000,000 ns.
                    studio.renderFrame(
                        { drainEncoder(false) },
                        { segment.eglSurface().setPresentationTime(frameTimestamp(i)) })

                    Logger.debug("Frame $i , total $totalFrames")
                    listener?.onProgress(progress.toInt())

                    // Cancellation is checked after each frame; it releases the codec and skips
                    // the final step.
                    if (isCancelled) {
                        isRunning = false
                        listener?.onCancel()
                        releaseCodec()
                        break
                    }
                }
                // Still true only without cancellation; the encoder is flushed and the muxer
                // stopped so the preview file is complete before it is copied or passed to ffmpeg.
                if (isRunning) {
                    drainEncoder(true)
                    releaseCodec()
                    runFfmpeg(clipCount, ffmpegArgs, previewManager.duration.toInt())
                    Logger.debug("Time : ${System.currentTimeMillis() - currentTime}")
                }
            }
        } catch (e: Exception) {
            // Covers setup failures, such as the uninitialized surface left by a failed
            // prepareEncoder.
            isRunning = false
            Logger.debug("${e}")
            listener?.onError()
            releaseCodec()
        }
    }

    /**
     * Progress values passed to onProgress fall within 0..100.
     */
    interface ExportListener {
        fun onError()
        fun onProgress(progress: Int)
        fun onCancel()
        fun onSuccess()
    }

}
