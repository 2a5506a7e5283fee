package media

import android.graphics.BitmapFactory
import rendering.RenderTarget

/**
 * One picture of the timeline, shown from start to end (ms); timing is the transition into the
 * next section, which starts fadeDuration before this one ends.
 */
class Section(val id: String, val name: String, val path: String, val length: Long) {
    var nextId: String? = null
    var start: Long = 0
    var end: Long = 0
    val timing = Timing()
    private val target = RenderTarget(path)
    private val bounds by lazy {
        BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, this)
        }
    }

    fun getTarget(): RenderTarget? = target

    fun getTransition(): Timing? = timing

    fun getWidth(): Int = bounds.outWidth

    fun getHeight(): Int = bounds.outHeight

    /** The moment the transition into the next section completes: this section's end. */
    fun getStartTime(): Float = end.toFloat()

    /**
     * offset is the transition's handler id (-1: none), fadeDuration its length in ms; target is
     * the picture it leads to.
     */
    class Timing {
        var offset: Long = -1L
        var fadeDuration: Long = 0L
        var target: RenderTarget? = null

        val duration: Long
            get() = fadeDuration

        fun handlerId(): Long = offset
    }
}
