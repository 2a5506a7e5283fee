/*
 * Draws a texture onto a quad, using a vertex shader that transforms positions by a matrix and a
 * fragment shader that samples a 2D texture. The shader sources and quad positions come from
 * constructor defaults that callers can replace. Shader variables register themselves through
 * addVariable() as properties initialize, so they are in place before setup() attaches them.
 * Callers set the matrix, aspect ratio and resolution. Then draw() binds the program, enables the
 * attributes, binds the texture on unit 0, pushes the uniforms and issues a triangle strip. The
 * on* hooks run at fixed points inside draw().
 */
package gl.program

import android.opengl.GLES20
import attributes.AttributeBuffer
import core.vectorOf
import frame.Matrices
import shaders.Quad
import texture.Texture
import uniform.MatrixUniform
import uniform.floatUniform
import uniform.samplerUniform
import uniform.vec2Uniform

open class TextureProgram(
    val textureId: Int = GLES20.GL_TEXTURE_2D,
    override val vertexShaderSource: String = """
            precision mediump float;

            uniform mat4 uMatrix;
            attribute vec4 vPosition;
            attribute vec2 vTextureCoordinate;
            attribute float alpha;
            varying vec2 texCoord;
            varying float inAlpha;
            
            void main(){
                gl_Position = uMatrix * vPosition;
                texCoord = vTextureCoordinate;
                inAlpha = alpha;
            }

        """,
    open val fragmentShader: String = """
            precision mediump float;

            uniform sampler2D texture;

            varying vec2 texCoord;

            void main() {
                gl_FragColor = texture2D(texture, texCoord);
            }
        """,
    private val coords: FloatArray = Quad.positions()
) : GlProgram() {
    /**
     * The base class reads fragmentSource, and this getter forwards to fragmentShader, so a
     * subclass can override either one.
     */
    override val fragmentSource: String
        get() = fragmentShader

    private var matrix = Matrices.create()
    private var aspectRatio = 1f
    /**
     * setResolution() changes this vector in place, so resolutionUniform gets the same object on
     * each draw.
     */
    val resolution = vectorOf(0f, 0f)
    open val textureCoordBuffer = AttributeBuffer("vTextureCoordinate", Quad.textureCoords(), 2).addVariable()
    open val vertexBuffer = AttributeBuffer("vPosition", coords, 2).addVariable()
    open val matrixUniform = MatrixUniform("uMatrix").addVariable()
    /**
     * The default shaders declare no ratio or uResolution uniform, so these two are flagged with
     * setOptional(true).
     */
    open val ratioUniform = floatUniform("ratio").apply { setOptional(true) }.addVariable()
    open val resolutionUniform = vec2Uniform("uResolution").apply { setOptional(true) }.addVariable()
    open val textureUniform = samplerUniform("texture").addVariable()

    fun setMatrix(matrix: Matrices) {
        this.matrix = matrix
    }

    fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
    }

    open fun setResolution(x: Float, y: Float) {
        resolution.setX(x)
        resolution.setY(y)
    }

    protected open fun bindUniforms() {
        matrixUniform.set(matrix)
        ratioUniform.set(aspectRatio)
        resolutionUniform.set(resolution)
        // The sampler value 0 points at GL_TEXTURE0, the unit draw() activates before binding the
        // texture.
        textureUniform.set(0)
    }

    override fun onReady() {}

    open fun onFinish() {}
    open fun onDrawEnd() {}
    open fun onPrepare() {}
    open fun onDrawStart() {}
    open fun draw(texture: Texture) = withProgram {
        vertexBuffer.enable()
        onPrepare()
        textureCoordBuffer.enable()
        // Unit 0 has to be active before texture.bind so that the texture lands on the unit the
        // sampler reads.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        texture.bind(textureId)
        texture.applyParameters(textureId)
        texture.update()

        bindUniforms()
        onDrawStart()
        textureCoordBuffer.draw(GLES20.GL_TRIANGLE_STRIP)
        onDrawEnd()
        // Teardown runs in the reverse order of setup, so onFinish runs while the vertex buffer is
        // still enabled, the same state onPrepare saw.
        texture.unbind(textureId)
        textureCoordBuffer.disable()
        onFinish()
        vertexBuffer.disable()
    }

    companion object
}
