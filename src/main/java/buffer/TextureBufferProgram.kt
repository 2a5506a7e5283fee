package buffer

import gl.program.TextureProgram

/**
 * Draws a 2D texture as it is (TextureProgram's default shaders).
 */
class TextureBufferProgram : TextureProgram()
