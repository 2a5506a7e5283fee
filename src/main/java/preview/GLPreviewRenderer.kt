/*
 * Draws a preview of the AudioPlayer's current section with OpenGL ES 2.0 by passing it through
 * several offscreen TargetFrames. onSurfaceSize and drawFrame record size and setup state and
 * queue GL viewport resets, which run at the start of the next onDraw. onDraw renders the
 * section's video and the next section's target into two frames, mixes them with the transition
 * handler into frameC, then applies scroll and zoom text effects and draws frameC to the screen.
 * The isViewReady and isSetupPending flags gate drawing and release, and every draw and queued
 * reset issues GL calls.
 */
package preview

import android.content.Context
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Log
import android.util.Size
import androidx.lifecycle.MutableLiveData
import buffer.TextureBufferProgram
import effects.ImageEffect
import effects.ScrollEffect
import effects.ZoomEffect
import frame.Matrices
import frame.TargetFrame
import handler.NullHandler
import media.AssetReader
import media.Logger
import app.player.AudioPlayer
import gl.program.TextureProgram
import app.registry.HandlerRegistry
import rendering.RenderTarget
import media.Section
import java.util.LinkedList
import java.util.Queue

class GLPreviewRenderer(
  private val context: Context,
  private val previewManager: AudioPlayer
) : FrameRenderer {

  // region Fields
  private var isViewReady: Boolean = false
  private var setupComplete: Boolean = false
  /**
   * Set by drawFrame, then checked and cleared by releaseResources, so a release does its work at
   * most once per setup.
   */
  private var isSetupPending: Boolean = false

  /**
   * Stays -1 until the first onSurfaceSize, and queued viewport resets return early while either
   * value is -1.
   */
  var viewWidth: Int = -1
  var viewHeight: Int = -1

  /**
   * Tasks queued here run at the start of the next onDraw, so their GL calls happen while drawing;
   * drawQueue is drained at the end of each onDraw.
   */
  private val resetQueue: Queue<Runnable> = LinkedList()
  private val drawQueue: Queue<Runnable> = LinkedList()

  private var previewPosition = MutableLiveData<Long>()
  private var positionRunnable = NullHandler()

  /**
   * Used when a section, or its transition, has no target of its own.
   */
  private val playerTarget = RenderTarget()

  private val orthographicMatrix = Matrices.create()

  /**
   * videoInputFrame and drawingFrameB hold the two inputs to the transition, and frameC holds the
   * composite that is drawn last; drawingBufferFrame is the scratch frame for effects.
   */
  private var videoInputFrame = TargetFrame()
  private var drawingBufferFrame = TargetFrame()
  private var drawingFrameB = TargetFrame()
  private var frameC = TargetFrame()
  private var filterFrame = TargetFrame()
  private var finalOutputFrame = TargetFrame()

  /**
   * On the first call onSurfaceSize sets this to the new width, and later calls set it to the
   * width before the change: for example 1080 first, then 1080 again when the width changes to
   * 720.
   */
  private var previousViewWidth: Int = -1

  private val videoProgram = TextureProgram(
    GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
    fragmentShader = AssetReader.getInstance().readText("video_fragment_shader.glsl")
  )

  /**
   * This 2D-texture program performs every composite draw in onDraw.
   */
  private val colorProgram = TextureProgram(
    GLES20.GL_TEXTURE_2D,
    fragmentShader = AssetReader.getInstance().readText("image_fragment_shader.glsl")
  )

  private val textureProgram = TextureProgram(
    GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
    fragmentShader = AssetReader.getInstance().readText("apng_fragment_shader.glsl")
  )

  private val flipProgram = TextureBufferProgram()
  // endregion

  private fun resetLayers() {
    videoInputFrame.reset()
    drawingBufferFrame.reset()
    drawingFrameB.reset()
    frameC.reset()
    filterFrame.reset()
    finalOutputFrame.reset()
  }

  private fun releasePrograms() {
    videoProgram.release()
    colorProgram.release()
    flipProgram.release()
  }

  private fun releaseTargets() {
    playerTarget.clear()

    for (section in previewManager.sectionList) {
      section.getTarget()?.clear()
    }
  }

  /**
   * Polls until the queue is empty, so a task that enqueues another task also runs it in the same
   * pass.
   */
  private fun drainQueue(queue: Queue<Runnable>) {
    while (queue.isNotEmpty()) {
      queue.poll()?.run()
    }
  }

  private fun resetMatrix() {
    Matrix.setIdentityM(orthographicMatrix.data, 0)
  }

  private fun updateLayers() {
    videoInputFrame.resize(viewWidth, viewHeight)
    drawingFrameB.resize(viewWidth, viewHeight)
    frameC.resize(viewWidth, viewHeight)
    filterFrame.resize(viewWidth, viewHeight)
    drawingBufferFrame.resize(viewWidth, viewHeight)
  }

  private fun prepareImage() {
    colorProgram.setup()
  }

  /**
   * glClearColor sets the colour for later glClear calls, so this clear uses whatever colour was
   * set before. Every pending GL error is drained and logged in hex, and exceptions are logged
   * instead of thrown.
   */
  private fun clearScreen() {
    try {
      val e: Int
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
      GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
      e = GLES20.glGetError()
      var i: Int = e
      while (i != GLES20.GL_NO_ERROR) {
        val value = GLES20.glGetError()
        val hex = i.toString(16)
        Log.v("glScopeError", "GL Error: ClearColor\n 0x$hex")
        i = value
      }
    } catch (e2: Exception) {
      Logger.debug("ClearColor Error: " + e2.message)
    }
  }

  /**
   * Draws the section's target with its own buffer as the matrix, inside videoInputFrame's onReady
   * block.
   */
  private fun drawVideoFrame(target: RenderTarget) {
    clearScreen()

    val finalProgram = this.colorProgram

    videoInputFrame.onReady {
      finalProgram.setMatrix(target.getBuffer())
      finalProgram.draw(target)
    }
  }

  private fun applyFrame(
    section: Section,
    target: RenderTarget
  ) {
    target.initialize()
    target.setViewport(viewWidth, viewHeight)
    target.setSize(section.getWidth(), section.getHeight())
  }

  /**
   * Only Scroll and Zoom effects take part. Each effect draws frameC's texture inside
   * drawingBufferFrame's block, and the result is copied back into frameC, so each later effect
   * reads the output of the one before it.
   */
  private fun drawLayers() {
    val textItemList = previewManager.getActiveTextItems()

    for (currentTextItem in textItemList) {
      val effect = currentTextItem.effect

      if (effect !is ScrollEffect && effect !is ZoomEffect) {
        continue
      }

      effect.setup()

      drawingBufferFrame.onReady {
        clearScreen()
        effect.setPosition(previewManager.getPosition())
        effect.setMatrix(orthographicMatrix)
        effect.setResolution(viewWidth, viewHeight)
        effect.setAspectRatio(2.0f)
        effect.draw(frameC.texture)
      }
      frameC.onReady {
        clearScreen()
        val orthoMatrix = Matrices.create()
        colorProgram.setMatrix(orthoMatrix)
        colorProgram.draw(drawingBufferFrame.texture)
      }
    }
  }

  /**
   * Only sets up and configures ImageEffect items and calls prepare on them; nothing is drawn
   * here.
   */
  private fun updateFilters() {
    for (currentTextItem in previewManager.getActiveTextItems()) {
      val effect = currentTextItem.effect
      if (effect is ImageEffect) {
        effect.setup()
        effect.setPosition(previewManager.getPosition())
        effect.setMatrix(orthographicMatrix)
        effect.prepare()
      }
    }
  }

  /**
   * Same as drawVideoFrame, but draws the transition's target inside drawingFrameB.
   */
  private fun drawPrimary(target: RenderTarget) {
    clearScreen()

    val finalProgram = this.colorProgram

    drawingFrameB.onReady {
      finalProgram.setMatrix(target.getBuffer())
      finalProgram.draw(target)
    }
  }

  /**
   * The next section's size is applied only when a next section exists; otherwise only the
   * viewport is set.
   */
  private fun applyTransition(
    section: Section?,
    target: RenderTarget
  ) {
    if (section != null) {
      target.initialize()
      target.setViewport(viewWidth, viewHeight)
      target.setSize(section.getWidth(), section.getHeight())
    } else {
      target.setViewport(viewWidth, viewHeight)
      target.initialize()
      target.setViewport(viewWidth, viewHeight)
    }
  }

  private fun applyEffect(currentSection: Section) {
    frameC.onReady {
      // The !! throws NullPointerException if the current section has no transition.
      val transition = currentSection.getTransition()!!

      val handlerId = transition.handlerId()
      val renderer = HandlerRegistry.getHandler(handlerId)

      renderer.setup()
      renderer.setMatrix(Matrices.create())
      renderer.setResolution(viewWidth, viewHeight)
      // For example, a start of 10000, a duration of 1000 and a position of 9500 give a ratio of
      // 0.5.
      renderer.setRatio(
        computeRatio(
          previewManager.getPosition(),
          transition.duration,
          currentSection.getStartTime()
        )
      )

      // The video frame is passed as the first texture and the primary frame as the second.
      renderer.setTextureIds(videoInputFrame.texture, drawingFrameB.texture)
    }
  }

  private fun enableBlending() {
    try {
      GLES20.glEnable(GLES20.GL_BLEND)
      // Standard alpha blending, in which the source is weighted by its alpha and the destination
      // by one minus that alpha.
      GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
      val e: Int
      e = GLES20.glGetError()
      var i: Int = e
      while (i != GLES20.GL_NO_ERROR) {
        val value = GLES20.glGetError()
        val hex = i.toString(16)
        Log.v("glScopeError", "GL Error: EnableBlending\n 0x$hex")
        i = value
      }
    } catch (e2: Exception) {
      Logger.debug("EnableBlending Error: " + e2.message)
    }
  }

  // Share of the transition elapsed once the position is within sectionDuration of sectionStartTime, else 0
  private fun computeRatio(
    currentPosition: Long,
    sectionDuration: Long,
    sectionStartTime: Float
  ): Float {
    val duration = sectionDuration.toFloat()
    // With a start of 10000 and a duration of 1000, endTime is 9000: a position of 8000 gives 0,
    // and 10500 gives 1.5 because the result is not clamped; a duration of 0 gives Infinity for
    // any position past the start.
    val endTime = (sectionStartTime - duration)
    val position = currentPosition.toFloat()
    return if (position > endTime) {
      (position - endTime) / duration
    } else {
      0.0f
    }
  }

  fun releaseResources() {
    // This returns early unless drawFrame has completed setup, so repeated calls do nothing.
    if (!isSetupPending) return
    isSetupPending = false
    // Clearing the flag makes onDraw return false until the renderer is set up again.
    isViewReady = false

    releasePrograms()
    releaseTargets()

    resetLayers()
  }

  // Release through the Renderer interface frees the GL resources, not FrameRenderer's default.
  override fun release() = releaseResources()

  override fun onSurfaceSize(surfaceSize: Size) {
    // Marked not ready while the layers are reset and resized, then marked ready again before the
    // viewport task is queued.
    isViewReady = false
    previousViewWidth = if (previousViewWidth == -1) surfaceSize.width else viewWidth
    viewWidth = surfaceSize.width
    viewHeight = surfaceSize.height

    resetLayers()
    updateLayers()
    isViewReady = true

    resetQueue.add {
      if (viewWidth == -1 || viewHeight == -1) return@add
      resetMatrix()
      GLES20.glViewport(0, 0, viewWidth, viewHeight)

      var errorCode = GLES20.glGetError()
      while (errorCode != GLES20.GL_NO_ERROR) {
        val nextCode = GLES20.glGetError()
        Log.v("glScopeError", "GL Error: SetViewport\n 0x${errorCode.toString(16)}")
        errorCode = nextCode
      }
    }
  }

  override fun drawFrame() {
    // Setup runs only while the view is not marked ready; setViewReady(true) or an earlier
    // onSurfaceSize call makes this method return at once.
    if (isViewReady) return

    // The handler map is built here, before applyEffect looks handlers up through HandlerRegistry.
    HandlerRegistry.buildHandlerMap()
    playerTarget.initialize()
    playerTarget.bindTexture(GLES20.GL_TEXTURE_2D)

    prepareImage()
    updateLayers()

    resetQueue.add {
      if (viewWidth == -1 || viewHeight == -1) return@add
      resetMatrix()
      previousViewWidth = viewWidth
      GLES20.glViewport(0, 0, viewWidth, viewHeight)

      var errorCode = GLES20.glGetError()
      while (errorCode != GLES20.GL_NO_ERROR) {
        val nextCode = GLES20.glGetError()
        Log.v("glScopeError", "GL Error: SetViewport\n 0x${errorCode.toString(16)}")
        errorCode = nextCode
      }
    }

    isSetupPending = true
    isViewReady = true
  }

  /**
   * Only calls to onDraw are serialized against each other; the other methods do not take this
   * lock.
   */
  @Synchronized
  override fun onDraw(): Boolean {
    if (!isViewReady) return false

    // Queued viewport and matrix resets are applied before anything is drawn.
    drainQueue(resetQueue)

    enableBlending()
    clearScreen()

    val currentSection = previewManager.getCurrentSection()
    if (currentSection != null) {
      if (!isViewReady) return false

      videoInputFrame.onReady { clearScreen() }
      drawingFrameB.onReady { clearScreen() }
      filterFrame.onReady { clearScreen() }

      // Both targets fall back to playerTarget when the section or its transition does not supply
      // one.
      val target = currentSection.getTarget() ?: playerTarget
      val effectTarget = currentSection.getTransition()?.target ?: playerTarget

      // The order matters: the video and primary frames must be filled before applyEffect mixes
      // them into frameC, and text effects then work on that result.
      applyFrame(currentSection, target)
      applyTransition(previewManager.getNextSection(), effectTarget)
      drawVideoFrame(target)
      drawPrimary(effectTarget)
      applyEffect(currentSection)

      drawLayers()
      updateFilters()

      // frameC, which now holds the composite, is drawn in a final pass with a fresh matrix.
      val orthoMatrix = Matrices.create()
      colorProgram.setMatrix(orthoMatrix)
      colorProgram.draw(frameC.texture)
    }
    // This runs even when there is no current section, and the method returns true in that case
    // too.
    drainQueue(drawQueue)
    return true
  }

  /**
   * Setting this to true both enables onDraw and makes drawFrame skip its setup.
   */
  fun setViewReady(ready: Boolean) {
    isViewReady = ready
  }

  companion object
}
