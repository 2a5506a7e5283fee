package attribution

import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import model.Attribution.AttributionResult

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
    // Fields not set below keep their AttributionResult defaults.
    val data = AttributionResult()

    // A null bounds or position leaves size or coordinates unset. Rect(10, 20, 110, 70) gives
    // width 100 and height 50.
    bounds?.let {
      data.width = it.width()
      data.height = it.height()
    }

    data.label = label
    position?.let {
      data.x = it.x
      data.y = it.y
    }

    data.tag = tag
    data.enabled = enabled
    data.uri = uri
    data.packageAttribution = packageAttribution
    data.defaultAttribution = defaultAttribution
    data.shortcutAttribution = shortcutAttribution
    data.componentAttribution = componentAttribution
    data.fallbackAttribution = fallbackAttribution

    return data
  }
}
