/*
 * A FrameLayout that previews a template project on a TextureView and can export it to a file.
 * Setup loads the template's items, text segments and first origin clip into an AudioPlayer on an
 * IO coroutine, then builds a GLPreviewRenderer and a TextureView once that job has been joined.
 * When parentActivity is set, each layout pass installs a surface listener, and a StudioController
 * is created on the first available surface. Measure and layout fit the texture to the selected
 * AspectRatio and center it. Export runs through VideoExporter, whose callbacks are forwarded to
 * the downloader listener and also delete temporary files.
 */
package com.ixlaro.aivideo.ui.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.player.AspectRatio
import app.player.AudioPlayer
import app.player.PlayerListener
import app.player.PlayerState
import com.ixlaro.aivideo.core.StudioController
import com.ixlaro.aivideo.core.VideoExporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import media.AssetReader
import media.Logger
import media.SizeUtils
import media.VideoFileUtils
import preview.GLPreviewRenderer
import listener.IVideoDownloaderListener
import listener.IVideoPlayerListener
import clip.ClipItem
import template.Segment
import template.TemplateProject
import java.io.File
import java.util.UUID
import kotlin.coroutines.CoroutineContext

class AiVideoView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), PlayerListener, CoroutineScope,
    VideoExporter.ExportListener {

    var textureView: TextureView? = null
    private var player: AudioPlayer? = null
    /**
     * Stays null until the first surface becomes available; exportVideo and changeRatio return
     * early while it is null.
     */
    private var preview: StudioController? = null
    private var previewHelper: GLPreviewRenderer? = null
    var parentActivity: FragmentActivity? = null
    private var iVideoPlayerListener: IVideoPlayerListener? = null
    /**
     * Temporary file in the external cache, deleted on success, cancel and error; outputPath is
     * deleted only on cancel and error.
     */
    private var previewPath = ""
    private var outputPath = ""
    private var exporter: VideoExporter? = null
    /**
     * Read by measureTexture on every measure pass, so a new value takes effect on the next
     * requestLayout.
     */
    private var ratio: AspectRatio = AspectRatio.RATIO_1_1
    private var iVideoDownloaderListener: IVideoDownloaderListener? = null

    /**
     * Every coroutine launched from this view runs on IO under scope. Cancelling scope stops all
     * of them. A cancelled Job is replaced when the view is attached again.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + scope

    /**
     * The coroutineContext getter reads this on each access, so replacing it in onAttachedToWindow
     * applies to later launches.
     */
    private var scope = Job()

    init {
        AssetReader.getInstance().init(resources)
    }

    /**
     * Builds a fresh player and sets this view as its listener before the segments and the clip
     * are added.
     */
    private fun launchSetupVideoJob(templateProject: TemplateProject): Job {
        return launch(Dispatchers.IO) {
            player = AudioPlayer()
            player?.load(templateProject.items)
            player?.listener = this@AiVideoView
            addSegments(templateProject.segments)
            // Only the first origin path is used; an empty list or an empty path adds no clip.
            if (templateProject.originPaths.isNotEmpty() && templateProject.originPaths[0].path.isNotEmpty()) {
                addClip(templateProject.originPaths[0].path)
            }
        }
    }

    /**
     * Reuses the current player, rewinding it before clearing. When player is null, every player
     * call here does nothing.
     */
    private fun launchReplaceTemplateJob(templateProject: TemplateProject): Job {
        return launch(Dispatchers.IO) {
            player?.seekTo(0)
            player?.clear()
            player?.load(templateProject.items)
            addSegments(templateProject.segments)

            if (templateProject.originPaths.isNotEmpty() && templateProject.originPaths[0].path.isNotEmpty()) {
                addClip(templateProject.originPaths[0].path)
            }
        }
    }

    /**
     * Each segment becomes a text item with a random id, with seconds converted to milliseconds:
     * start 1.5 and duration 2.0 give 1500 to 3500.
     */
    private fun addSegments(templateProject: ArrayList<Segment>) {
        for (segment in templateProject) {
            player?.addTextItem(
                UUID.randomUUID().toString(),
                segment.startMs,
                (segment.start * 1000).toLong(),
                ((segment.start + segment.duration) * 1000).toLong()
            )
        }
    }

    /**
     * The duration is read from the file right away, while the audio items are added in the fetch
     * callback to whatever player is current when it fires.
     */
    private fun addClip(clipPath: String) {
        if (clipPath.isEmpty()) return
        ClipItem(
            UUID.randomUUID().toString(),
            clipPath,
            VideoFileUtils.getVideoDuration(clipPath),
        ).fetch {
            player?.addAudioItems(it)
        }
    }

    /**
     * Stops and drops the old player, views and controller before building new ones.
     */
    fun resetAndSetupPreview(templateProject: TemplateProject) {
        reset()

        setupVideoPreview(templateProject)
    }

    /**
     * runBlocking holds the calling thread until the IO job has finished, then schedules
     * releaseStudio and reports ready.
     */
    fun replaceTemplate(templateProject: TemplateProject) {
        var job = launchReplaceTemplateJob(templateProject)
        runBlocking {
            job.join()
            schedulePreviewResume()

            iVideoPlayerListener?.onReady()
            job.cancel()
        }
    }

    /**
     * Blocks until the IO job has created the player, which player!! requires. Adding the texture
     * and calling requestLayout leads to onMeasure and onLayout, and onLayout installs the surface
     * listener.
     */
    fun setupVideoPreview(templateProject: TemplateProject) {
        val launchSetupVideoJob = launchSetupVideoJob(templateProject)
        runBlocking {
            launchSetupVideoJob.join()
            val context = context
            previewHelper = GLPreviewRenderer(context, player!!)

            textureView = TextureView(context)
            addView(textureView!!)
            requestLayout()

            launchSetupVideoJob.cancel()
        }
    }

    /**
     * Runs stop first, while player is still set, so playback halts and the listener hears onStop.
     */
    private fun reset() {
        stop()
        removeAllViews()
        player = null
        textureView = null
        previewHelper = null
        preview = null
        requestLayout()
    }

    fun play() {
        // An empty sectionList makes play and stop do nothing. A null player passes this check, so
        // the listener is still notified even though nothing plays.
        if (player?.sectionList?.isEmpty() == true) return
        player?.play()
        iVideoPlayerListener?.onPlay()
    }

    fun stop() {
        if (player?.sectionList?.isEmpty() == true) return
        player?.stop()
        iVideoPlayerListener?.onStop()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A cancelled Job cannot start new children, so launches after reattaching need a new one.
        if (scope.isCancelled) {
            scope = Job()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels pending setup jobs first, then stops playback, releases the composer and flags
        // any running export.
        scope.cancel()
        stop()
        player?.clear()
        preview?.releaseComposer()
        stopExport()
    }

    /**
     * Only the texture is laid out, and super is not called. The listener is reinstalled on every
     * layout pass while parentActivity is set.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (textureView != null && player?.isSaved == false) {
            layoutTexture(textureView!!)

            if (parentActivity != null) {
                setupSurfaceListener()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (textureView != null && player?.isSaved == false) {
            measureTexture(textureView!!, widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun setupSurfaceListener() {
        textureView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                Logger.debug("onSurfaceTextureAvailable $width x $height")

                if (preview == null) {
                    // Relies on parentActivity being non-null, which onLayout checks before
                    // installing this listener.
                    preview = StudioController(parentActivity!!, surfaceTexture, width, height)

                    if (previewHelper != null) {
                        preview?.attachVideoComposer(previewHelper!!, false)
                    }

                    // Same 500 ms delayed releaseStudio call as in schedulePreviewResume.
                    textureView?.postDelayed({
                        preview?.releaseStudio()
                    }, 500)
                } else {
                    // Later surfaces reuse the existing controller instead of creating a new one.
                    preview?.updateSurface(surfaceTexture, width, height)
                }

                iVideoPlayerListener?.onReady()
            }

            override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                Logger.debug("onSurfaceTextureSizeChanged $width x $height")
            }

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                Logger.debug("onSurfaceTextureDestroyed")
                preview?.releaseComposer()
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
            }
        }
    }

    // Centers the texture view inside this view.
    private fun layoutTexture(textureView: View) {
        // Example: a 1080x608 texture inside a 1080x1920 view gets left 0 and top 656.
        val left = (width - textureView.measuredWidth) / 2
        val top = (height - textureView.measuredHeight) / 2
        textureView.layout(
            left,
            top,
            left + textureView.measuredWidth,
            top + textureView.measuredHeight
        )
    }

    // Fits the texture view into the available space while keeping the selected ratio.
    private fun measureTexture(textureView: View, widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val viewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val viewHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        val ratioAspect = (ratio.width.toFloat() / ratio.height)
        val viewRatioAspect = viewWidth / viewHeight.toFloat()
        // Example: ratio 16:9 in 1080x1920 gives 1.78 > 0.5625, so width 1080 and height 607.
        // Ratio 9:16 in 1080x1080 gives 0.5625 < 1, so width 607 and height 1080.
        val (w, h) = if (ratioAspect > viewRatioAspect) {
            viewWidth to (ratio.height.toFloat() / ratio.width * viewWidth).toInt()
        } else {
            (ratio.width.toFloat() / ratio.height * viewHeight).toInt() to viewHeight
        }
        val width = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
        textureView.measure(width, height)
    }

    /**
     * This is the PlayerListener progress callback, separate from the exporter's integer progress;
     * it calls releaseStudio on each tick while the player is not saved.
     */
    override fun onProgress(progressMs: Long) {
        if (player?.isSaved == false) {
            preview?.releaseStudio()
        }
    }

    /**
     * A cancelled export removes both files and restores the player position.
     */
    override fun onCancel() {
        iVideoDownloaderListener?.onCancel()
        try {
            File(previewPath).delete()
            File(outputPath).delete()
        } catch (e: Exception) {
            Logger.debug("Delete error : $e")
        }
        player?.restorePosition()
    }

    /**
     * Unlike cancel, an error deletes both files but does not restore the player position.
     */
    override fun onError() {
        iVideoDownloaderListener?.onError()

        try {
            File(previewPath).delete()
            File(outputPath).delete()
        } catch (e: Exception) {
            Logger.debug("Delete error : $e")
        }
    }

    override fun onProgress(progress: Int) {
        iVideoDownloaderListener?.onProgress(progress)
    }

    override fun onStart() {
    }

    /**
     * The player stopping is reported to the player listener as completion.
     */
    override fun onStop() {
        iVideoPlayerListener?.onComplete()
    }

    /**
     * A successful export keeps the output file and deletes only the temporary preview.
     */
    override fun onSuccess() {
        try {
            File(previewPath).delete()
        } catch (e: Exception) {
            Logger.debug("Delete error : $e")
        }
        iVideoDownloaderListener?.onSuccess()
        player?.restorePosition()
    }

    fun setIVideoPlayerListener(listener: IVideoPlayerListener?) {
        iVideoPlayerListener = listener
    }

    fun setIVideoDownloaderListener(listener: IVideoDownloaderListener?) {
        iVideoDownloaderListener = listener
    }

    fun setupDefaultRatio(ratio: AspectRatio) {
        this.ratio = ratio
    }

    /**
     * Only sets a flag for the exporter to observe; the export is not stopped here.
     */
    fun stopExport() {
        if (exporter != null && exporter!!.isRunning) {
            exporter?.isCancelled = true
        }
    }

    /**
     * Needs both the controller and the texture; otherwise it reports an error at once.
     */
    fun exportVideo(outPath: String, quality: Int) {
        if (preview == null || textureView == null) {
            iVideoDownloaderListener?.onError()
            return
        }

        player?.stop()

        // The millisecond timestamp keeps each temporary preview file name distinct.
        previewPath = File(
            context.externalCacheDir,
            "video_preview_" + System.currentTimeMillis() + ".mp4"
        ).path

        outputPath = outPath

        try {
            // Size is derived from the texture's current on-screen size and the quality value.
            val size = SizeUtils.computeSize(
                textureView!!.width, textureView!!.height, quality
            )

            exporter = VideoExporter(
                preview?.studio!!,
                player!!,
                previewPath,
                outputPath,
                this
            )

            exporter?.setSize(size.width, size.height)
            exporter?.prepareEncoder()

            // Encoding starts only once the studio is ready. Exceptions thrown while building or
            // preparing the exporter go to onError, which deletes both files.
            preview?.studio?.runWhenReady {
                exporter?.startExport()
            }
        } catch (e: Exception) {
            onError()
        }
    }

    fun schedulePreviewResume() {
        textureView?.postDelayed({
            preview?.releaseStudio()
        }, 500)
    }

    /**
     * False when there is no player.
     */
    fun isStopped(): Boolean {
        return player?.playerState == PlayerState.STOP
    }

    /**
     * Returns silently before the first surface is available.
     */
    fun changeRatio(newRatio: AspectRatio) {
        Log.v("adawdadad","onRatioChange ${preview} - ${textureView}")
        if (preview == null || textureView == null) {
            return
        }

        stop()

        ratio = newRatio

        var videoWidth = width
        var videoHeight = height

        // Integer fit inside this view: a 1080x1920 view with ratio 1:1 gives 1 > 0.5625, so the
        // height becomes 1080.
        if (ratio.width.toFloat() / ratio.height > videoWidth.toFloat() / videoHeight) {
            videoHeight = (videoWidth * ratio.height) / ratio.width
        } else {
            videoWidth = (videoHeight * ratio.width) / ratio.height
        }

        textureView?.also { textureView ->
            textureView.surfaceTexture?.setDefaultBufferSize(videoWidth, videoHeight)

            if (preview != null) {
                preview?.updateSurface(textureView.surfaceTexture!!, videoWidth, videoHeight, isRecreate = true)
            }
        }

        // Re-measures the texture with the new ratio through measureTexture.
        requestLayout()
    }
}
