package handler

import filter.FullFrameRectFilter
import filter.Program

/**
 * The handler of "no transition" (id -1, the last section) and of an unknown id: it shows the
 * current picture as it is.
 */
class NullHandler : FullFrameRectFilter(Program(SHADER)) {
    companion object {
        private const val SHADER = """
            precision mediump float;

            uniform sampler2D from;
            varying vec2 texCoord;

            void main() {
                gl_FragColor = texture2D(from, texCoord);
            }
        """
    }
}
