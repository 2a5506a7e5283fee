/*
 * Builds a Fresco ControllerListener2.Extras in one call by copying each argument onto a field of
 * a new instance and returning it. Bounds and position are optional, and a null for either leaves
 * the fields it would supply unset.
 */
package attribution

import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import com.facebook.fresco.ui.common.ControllerListener2.Extras as AttributionResult

object AttributionFactory {
  @JvmStatic
  fun create(
    componentAttribution: Map<String, Any>,
    shortcutAttribution: Map<String, Any>,
    packageAttribution: Map<String, Any>?,
    fallbackAttribution: Map<String, Any>?,
    bounds: Rect?,
    label: String?,
    position: PointF?,
    defaultAttribution: Map<String, Any>?,
    tag: Any?,
    enabled: Boolean,
    uri: Uri?
  ): AttributionResult {
    val data = AttributionResult()

    // Only the bounds' width and height are kept; their origin is dropped.
    bounds?.let {
      data.viewportWidth = it.width()
      data.viewportHeight = it.height()
    }

    data.scaleType = label
    position?.let {
      data.focusX = it.x
      data.focusY = it.y
    }

    data.callerContext = tag
    data.logWithHighSamplingRate = enabled
    data.mainUri = uri
    // The argument names do not match the field names: package goes to datasourceExtras, default
    // to imageExtras and fallback to imageSourceExtras.
    data.datasourceExtras = packageAttribution
    data.imageExtras = defaultAttribution
    data.shortcutExtras = shortcutAttribution
    data.componentExtras = componentAttribution
    data.imageSourceExtras = fallbackAttribution

    return data
  }
}
