/*
 * Three callbacks for a renderer: surface size changes, a per-frame draw reporting whether it
 * drew, and release.
 */
package preview

import android.util.Size

interface Renderer {
  fun onSurfaceSize(surfaceSize: Size)
  fun onDraw(): Boolean
  fun release()
}
