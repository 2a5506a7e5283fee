package clip

import media.AudioItem

/**
 * An audio file of duration ms; fetch hands it over as an AudioItem placed at the timeline's start.
 */
class ClipItem(private val id: String, private val path: String, private val duration: Long) {
    fun fetch(callback: (AudioItem) -> Unit) {
        callback(AudioItem(id, path, 0L, duration))
    }
}
