/*
 * Ties a Studio to a GLPreviewRenderer and a surface, holding back composer setup until the
 * Studio's create callback has produced a display. That callback stores the display, binds surface
 * and size, then runs the pending queue. attachVideoComposer passes the current view size to the
 * composer and applies it at once or queues it.
 */
package com.ixlaro.aivideo.core

import android.graphics.SurfaceTexture
import android.util.Size
import androidx.fragment.app.FragmentActivity
import java.util.LinkedList
import java.util.Queue
import preview.GLPreviewRenderer

/**
 * Built with this constructor alone, studio stays null, so attachVideoComposer only configures the
 * composer and queues nothing.
 */
class StudioController(private var width: Int, private var height: Int) {
    private var composer: GLPreviewRenderer? = null
    var studio: Studio? = null
        private set
    private lateinit var display: Studio.StudioDisplay
    private val pendingTasks: Queue<Runnable> = LinkedList()


    constructor(
        activity: FragmentActivity,
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) : this(width, height) {
        // The lambda's receiver is the newly created Studio
        studio = Studio.create(activity) { _ ->
            this@StudioController.display = display
            this@StudioController.display.attachSurface(surface)
            attachDisplay(this@StudioController.display)
            setSize(Size(width, height))
            // Runs only after display is set, so each queued applyComposer finds a ready display;
            // tasks run in the order they were added.
            while (pendingTasks.isNotEmpty()) {
                pendingTasks.poll()?.run()
            }
        }
    }

    @Synchronized
    fun releaseStudio() {
        // The isReleased check stops a second call from releasing the same Studio again.
        if (studio != null && !studio!!.isReleased) {
            studio?.release()
        }
    }

    fun releaseComposer() {
        composer?.releaseResources()
    }

    fun updateSurface(
        surface: SurfaceTexture, width: Int, height: Int, isRecreate: Boolean = false
    ) {
        // Stored even when studio is null, so a later attachVideoComposer sizes the composer to
        // this surface.
        this.width = width
        this.height = height
        studio?.setSurface(surface, width, height, isRecreate) {
            display = it
        }
    }

    fun attachVideoComposer(videoComposer: GLPreviewRenderer, isResume: Boolean) {
        composer = videoComposer
        composer?.setViewReady(isResume)
        composer?.viewWidth = width
        composer?.viewHeight = height
        // Applied at once when the create callback has run, else through the pending queue it
        // drains; nothing is queued without a studio.
        studio?.let { currentStudio ->
            if (::display.isInitialized) {
                applyComposer(currentStudio, videoComposer, isResume)
            } else {
                pendingTasks.add {
                    applyComposer(currentStudio, videoComposer, isResume)
                }
            }
        }
    }

    private fun applyComposer(
        targetStudio: Studio,
        previewComposer: GLPreviewRenderer,
        isResume: Boolean
    ) {
        targetStudio.setComposer(previewComposer)
        if (!isResume) {
            targetStudio.release()
            targetStudio.release()
        }
    }
}
