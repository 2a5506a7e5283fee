/*
 * Draws a two-texture transition over the full frame with one shader program. setup links the
 * program and attaches the quad's attributes and every registered uniform to it, once. The setters
 * only store the matrix, size and progress, and setTextureIds calls render. render runs queued
 * tasks, binds the textures to units 1 and 2, pushes the stored values into the uniforms, draws
 * the quad, and undoes the bindings. Subclasses hook in through onInit, prepareDraw,
 * updateUniforms and afterDraw, and must add any uniform of their own with addUniform before setup
 * runs, since only registered uniforms get attached.
 */
package filter

import android.opengl.GLES20
import android.util.SizeF
import attributes.AttributeBuffer
import event.EventHandler
import frame.Matrices
import shaders.Quad
import texture.Texture
import uniform.FloatUniform
import uniform.IntUniform
import uniform.MatrixUniform
import uniform.Uniform
import uniform.Vec2Uniform
import core.vectorOf
import java.util.LinkedList
import java.util.Queue

/**
 * A transition: program's shader blends "from" (texture unit 1) into "to" (unit 2) over the full
 * frame as "progress" goes from 0 to 1, drawn into the frame bound when setTextureIds is called.
 */
open class FullFrameRectFilter(private val program: Program) : EventHandler {
    /**
     * Guards setup, so a second call neither relinks the program nor reattaches anything.
     */
    private var initialized = false
    /**
     * Work that render drains at the start of each draw; subclasses reach it through pendingTasks.
     */
    private val tasks: Queue<Runnable> = LinkedList()
    private val frameBuffer = FrameBuffer()
    private val vertexArray = VertexArray()
    private val uniforms = mutableListOf<Uniform<*>>()

    private var matrix = Matrices.create()
    private var size = SizeF(1f, 1f)
    private var progress = 0f

    /**
     * These initializers run in declaration order after uniforms is created, so addUniform already
     * has a list to add to.
     */
    private val matrixUniform = addUniform(MatrixUniform("uMatrix")).apply { setOptional(true) }
    private val progressUniform = addUniform(FloatUniform("progress")).apply { setOptional(true) }
    private val resolutionUniform = addUniform(Vec2Uniform("resolution")).apply { setOptional(true) }
    private val fromUniform = addUniform(IntUniform("from")).apply { setOptional(true) }
    private val toUniform = addUniform(IntUniform("to")).apply { setOptional(true) }

    /**
     * Registers a uniform to be attached in setup and returns it, so a subclass can keep it in a
     * field in one step.
     */
    protected fun <T : Uniform<*>> addUniform(uniform: T): T {
        uniforms.add(uniform)
        return uniform
    }

    protected fun pendingTasks(): Queue<Runnable> = tasks

    protected fun frameBuffer(): FrameBuffer = frameBuffer

    protected fun vertexArray(): VertexArray = vertexArray

    protected fun outputSize(): SizeF = size

    /** Callers are on the GL thread already (the renderer's onDraw). */
    protected fun runOnGl(block: () -> Unit) = block()

    protected open fun onInit() {}

    override fun setup() {
        if (initialized) return
        // link comes first because the attach calls need program.id.
        program.link()
        vertexArray.attach(program.id)
        uniforms.forEach { it.attach(program.id) }
        // onInit runs after the uniforms are attached, so a subclass can already use them there.
        onInit()
        initialized = true
    }

    override fun setMatrix(matrix: Matrices) {
        this.matrix = matrix
    }

    override fun setResolution(width: Int, height: Int) {
        // Only stored here; updateUniforms sends it as the resolution vector at the next draw.
        size = SizeF(width.toFloat(), height.toFloat())
    }

    override fun setRatio(ratio: Float) {
        progress = ratio
    }

    override fun setTextureIds(from: Texture, to: Texture) = render(from, to)

    protected fun beforeDraw() = program.use()

    protected open fun prepareDraw() {}

    protected open fun updateUniforms() {
        matrixUniform.set(matrix)
        // Progress is clamped, so a ratio of 1.3 reaches the shader as 1 and a ratio of -0.2 as 0.
        progressUniform.set(progress.coerceIn(0f, 1f))
        resolutionUniform.set(vectorOf(size.width, size.height))
        // These unit numbers must match the glActiveTexture calls in render, with from on
        // GL_TEXTURE1 and to on GL_TEXTURE2.
        fromUniform.set(1)
        toUniform.set(2)
    }

    protected open fun afterDraw() {}

    protected fun finishDraw() = GLES20.glUseProgram(0)

    open fun render(tex1: Texture, tex2: Texture) {
        runOnGl {
            // The loop checks the queue again after each task, so a task queued by another task
            // also runs in this same pass, before anything is bound.
            while (!pendingTasks().isEmpty()) {
                pendingTasks().poll()?.run()
            }
            frameBuffer.bind()
            beforeDraw()
            vertexArray.bind()
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            tex1.bind(GLES20.GL_TEXTURE_2D)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
            tex2.bind(GLES20.GL_TEXTURE_2D)
            prepareDraw()
            // Uniforms are set only after beforeDraw has made the program current, because
            // glUniform calls apply to the program in use.
            updateUniforms()
            vertexArray.draw(GLES20.GL_TRIANGLE_STRIP)
            afterDraw()
            // tex2 is unbound while unit 2 is still active; then unit 1 is selected again for
            // tex1, and unit 0 is left active for later code.
            tex2.unbind(GLES20.GL_TEXTURE_2D)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            tex1.unbind(GLES20.GL_TEXTURE_2D)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            vertexArray.unbind()
            finishDraw()
            frameBuffer.unbind()
        }
    }

    /**
     * The target of the draw: the frame the caller has bound (a filter has no frame of its own).
     */
    class FrameBuffer {
        /**
         * Both are empty, so render draws into whatever framebuffer is bound when it is called,
         * such as a TargetFrame inside onReady.
         */
        fun bind() {}
        fun unbind() {}
    }

    /** The full-frame quad's positions and texture coordinates. */
    class VertexArray {
        private val positions = AttributeBuffer("vPosition", Quad.positions(), 2).apply { setOptional(true) }
        private val coords = AttributeBuffer("vTextureCoordinate", Quad.textureCoords(), 2).apply { setOptional(true) }

        fun attach(program: Int) {
            positions.attach(program)
            coords.attach(program)
        }

        fun bind() {
            positions.enable()
            coords.enable()
        }

        /**
         * Only positions issues the draw call; coords is enabled in bind, so it feeds the same
         * draw.
         */
        fun draw(mode: Int) = positions.draw(mode)

        fun unbind() {
            // Disabled in the reverse order of bind.
            coords.disable()
            positions.disable()
        }
    }
}
