package com.ixlaro.aivideo.core

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Size
import android.view.Surface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import preview.FrameRenderer

/**
 * The GL thread of the video preview and export: an EGL context on its own thread that draws the
 * composer into the attached display (the preview's SurfaceTexture) or into a render target (the
 * encoder's input surface). Drawing is driven from outside: each release() lets one frame through.
 */
class Studio private constructor() {
    private val thread = HandlerThread("Studio").apply { start() }
    private val handler = Handler(thread.looper)
    private var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY
    private var eglContext: EGLContext = EGL14.EGL_NO_CONTEXT
    private var eglConfig: EGLConfig? = null
    private var composer: FrameRenderer? = null
    private var attached: StudioDisplay? = null
    private var size: Size? = null
    private val readyTasks = ArrayList<Runnable>()

    /** True once the studio has shut down; it then draws nothing more. */
    var isReleased = false
        private set

    val display = StudioDisplay()

    companion object {
        /**
         * Starts the GL thread; onCreated runs on the main thread once the EGL context exists.
         */
        fun create(activity: FragmentActivity, onCreated: Studio.(Studio) -> Unit): Studio {
            val studio = Studio()
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    studio.shutdown()
                }
            })
            studio.handler.post {
                studio.setupEgl()
                Handler(Looper.getMainLooper()).post {
                    if (!activity.isFinishing) studio.onCreated(studio)
                }
            }
            return studio
        }
    }

    /** A window surface the studio draws into. */
    inner class StudioDisplay {
        internal var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE

        fun attachSurface(surface: SurfaceTexture) {
            handler.post { eglSurface = createWindowSurface(surface) }
        }

        internal fun detach() {
            if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(eglDisplay, eglSurface)
            eglSurface = EGL14.EGL_NO_SURFACE
        }
    }

    /** The encoder's input surface as a draw target. */
    inner class RenderTarget {
        private var surface: Surface? = null
        private val display = StudioDisplay()

        fun setSurface(surface: Surface) {
            this.surface = surface
        }

        fun eglSurface(): RenderTarget = this

        /** Stamps the frame about to be swapped, in nanoseconds. */
        fun setPresentationTime(nanos: Long) {
            EGLExt.eglPresentationTimeANDROID(eglDisplay, display.eglSurface, nanos)
        }

        internal fun attach(): StudioDisplay {
            display.eglSurface = createWindowSurface(surface!!)
            return display
        }
    }

    fun attachDisplay(display: StudioDisplay) {
        handler.post { attached = display }
    }

    fun setSize(size: Size) {
        this.size = size
        handler.post { composer?.onSurfaceSize(size) }
    }

    /** Draws into a new surface of width x height; callback gets the display. */
    fun setSurface(surface: SurfaceTexture, width: Int, height: Int, isRecreate: Boolean, callback: (StudioDisplay) -> Unit) {
        val newSize = Size(width, height)
        size = newSize
        handler.post {
            if (isRecreate || (attached?.eglSurface ?: EGL14.EGL_NO_SURFACE) == EGL14.EGL_NO_SURFACE) {
                attached?.detach()
                display.eglSurface = createWindowSurface(surface)
                attached = display
            }
            composer?.onSurfaceSize(newSize)
            Handler(Looper.getMainLooper()).post { callback(display) }
        }
    }

    /** The composer sets itself up on the GL thread, then takes the current size. */
    fun setComposer(renderer: FrameRenderer) {
        handler.post {
            composer = renderer
            makeCurrent(attached)
            renderer.drawFrame()
            size?.let { renderer.onSurfaceSize(it) }
            synchronized(readyTasks) {
                readyTasks.forEach { it.run() }
                readyTasks.clear()
            }
        }
    }

    /** Lets one frame through: the composer draws into the display. */
    fun release() {
        handler.post {
            if (isReleased) return@post
            val target = attached ?: return@post
            if (target.eglSurface == EGL14.EGL_NO_SURFACE) return@post
            makeCurrent(target)
            if (composer?.onDraw() == true) EGL14.eglSwapBuffers(eglDisplay, target.eglSurface)
        }
    }

    /** Runs block on the GL thread once a composer is set. */
    fun runWhenReady(block: () -> Unit) {
        handler.post {
            if (composer != null) block() else synchronized(readyTasks) { readyTasks.add(Runnable(block)) }
        }
    }

    fun queueEvent(block: () -> Unit) {
        handler.post(block)
    }

    fun createRenderTarget(): RenderTarget = RenderTarget()

    /** Later frames go to target at size. */
    fun attachRenderTarget(size: Size, target: RenderTarget) {
        handler.post {
            attached = target.attach()
            makeCurrent(attached)
            composer?.onSurfaceSize(size)
        }
    }

    /** Draws one frame on the GL thread (from queueEvent): beforeSwap, swap, then afterSwap. */
    fun renderFrame(afterSwap: () -> Unit, beforeSwap: () -> Unit) {
        val target = attached ?: return
        makeCurrent(target)
        composer?.onDraw()
        beforeSwap()
        EGL14.eglSwapBuffers(eglDisplay, target.eglSurface)
        afterSwap()
    }

    private fun setupEgl() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1)
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0)
        eglConfig = configs[0]
        eglContext = EGL14.eglCreateContext(
            eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
        )
    }

    private fun shutdown() {
        handler.post {
            isReleased = true
            composer = null
            attached?.detach()
            display.detach()
            attached = null
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            if (eglContext != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(eglDisplay, eglContext)
            eglContext = EGL14.EGL_NO_CONTEXT
            EGL14.eglReleaseThread()
            thread.quitSafely()
        }
    }

    private fun createWindowSurface(surface: Any): EGLSurface =
        EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surface, intArrayOf(EGL14.EGL_NONE), 0)

    private fun makeCurrent(target: StudioDisplay?) {
        val surface = target?.eglSurface ?: EGL14.EGL_NO_SURFACE
        EGL14.eglMakeCurrent(eglDisplay, surface, surface, eglContext)
    }
}
