/*
 * Renderer with an extra drawFrame step; its default release just calls drawFrame.
 */
package preview

interface FrameRenderer: Renderer {
  fun drawFrame()
  override fun release(){
    drawFrame()
  }
}
