/*
 * Plays a timeline of sections, audio items and text items by polling the clock on the Android
 * main looper. load builds sections from template items, and recalculateOffsets lays them end to
 * end, each overlapping the next by its fade duration. play captures a start position and time and
 * posts updateRunnable, which derives the position, moves currentIndex, reports progress and
 * starts or stops each audio item by its range. seekTo, stop and the runnable share playerState,
 * position and currentIndex.
 */
package app.player

import android.os.Handler
import android.os.Looper
import media.AudioItem
import media.Section
import media.TextItem
import template.TemplateItem
import util.TimeConverter

class AudioPlayer {

    var listener: PlayerListener? = null

    var isSaved = false
        private set

    var playerState = PlayerState.STOP
        private set

    private var ratio = AspectRatio.RATIO_4_5

    val sectionList: MutableList<Section> = arrayListOf()

    val audioItems: MutableList<AudioItem> = arrayListOf()

    private val textItems: MutableList<TextItem> = arrayListOf()

    /**
     * Index into sectionList of the current section; moved forward by the runnable and
     * advanceSection, and set by seekTo.
     */
    private var currentIndex: Int = 0

    private var totalDuration: Long = 0

    private var position: Long = 0

    /**
     * Set by play together with startTime; each tick computes position as startPosition plus the
     * milliseconds elapsed since startTime.
     */
    private var startPosition: Long = 0

    private var startTime: Long = 0

    private var savedPosition: Long = 0

    private val handler = Handler(Looper.getMainLooper())

    fun getCurrentSection(): Section? {
        if (sectionList.size > currentIndex) {
            return sectionList[currentIndex]
        }
        return null
    }

    fun getNextSection(): Section? {
        if (currentIndex < sectionList.size - 1 && currentIndex >= 0) {
            return sectionList[currentIndex + 1]
        }
        return null
    }

    val duration: Long
        get() = totalDuration

    fun getPosition(): Long {
        return position
    }

    /**
     * Example: lengths 5000 and 4000 with a 1000 fade on the first give starts 0 and 4000, ends
     * 5000 and 8000, and total 8000; the last section's fade is forced to 0, so it adds its full
     * length.
     */
    private suspend fun recalculateOffsets() {
        var totalDuration: Long = 0

        sectionList.lastIndex.takeIf { it >= 0 }?.let { lastIndex ->
            sectionList.forEachIndexed { index, item ->
                if (index < lastIndex) {
                    item.nextId = sectionList[index + 1].id
                    item.timing.target = sectionList[index + 1].getTarget()
                } else {
                    item.nextId = null
                    item.timing.offset = -1L
                    item.timing.fadeDuration = 0L
                }
                val duration = item.length
                item.start = totalDuration
                item.end = item.start + duration

                // sections overlap by their fade duration
                totalDuration += duration - item.timing.fadeDuration
            }
        }

        this.totalDuration = totalDuration
    }

    fun getActiveTextItems(): List<TextItem> {
        val list: ArrayList<TextItem> = arrayListOf()
        textItems.forEach {
            // An item ending exactly where the current section starts is left out; both bounds are
            // otherwise inclusive.
            if (it.start <= position && position <= it.end && getCurrentSection()?.start != it.end) {
                list.add(it)
            }
        }
        return list
    }

    fun syncItems(time: Long) {
        if(audioItems.isEmpty()) {
            return
        }
        audioItems.forEach { item ->
            if (time <= item.end && item.start <= time) {
                item.play(time)
            } else {
                item.stop()
            }
        }
    }

    // Re-posts itself on the main looper while the player is alive.
    private val updateRunnable = object : Runnable {
        // The section index is updated from the previous tick's position before the new position
        // is computed. The runnable reposts itself with zero delay after each run, except when it
        // returns early because sectionList is empty while playing.
        override fun run() {
            if (playerState == PlayerState.PLAYING) {

                if (sectionList.isEmpty()) {
                    return
                }

                val section = sectionList[currentIndex]
                // Example: a section ending at 5000 with a 1000 fade keeps its index for positions
                // 4000 to 4999.
                if (section.end - section.timing.fadeDuration <= position && position < section.end && currentIndex < sectionList.lastIndex) {
                    // fading into the next section: keep the current index
                } else if (position > section.end && currentIndex < sectionList.lastIndex) {
                    currentIndex++
                } else if (position > totalDuration) {
                    stop()
                    listener?.onStop()
                }

                position = (startPosition + (System.currentTimeMillis() - startTime))
                listener?.onProgress(position)
                // Checked again because stop() above may have left the PLAYING state.
                if (playerState == PlayerState.PLAYING) {
                    syncItems(position)
                }
            }
            handler.postDelayed(this, 0)
        }
    }

    fun advanceSection(newPosition: Long) {
        position = newPosition
        val section = sectionList[currentIndex]
        if (position > section.end && currentIndex < sectionList.size - 1) {
            currentIndex++
        }
    }

    /**
     * A seek within 10 ms of the end snaps to totalDuration, so 7995 of 8000 becomes 8000. Where
     * sections overlap, the first section containing the time wins, and if no section contains it,
     * currentIndex is kept.
     */
    fun seekTo(time: Long) {
        if (playerState == PlayerState.SEEKING) return
        val seekTo = time
        playerState = PlayerState.SEEKING
        var index = 0
        stopItems()
        var adjustedTime = seekTo
        if (totalDuration - seekTo < 10) {
            adjustedTime = totalDuration
        }
        for (item in sectionList) {
            if (adjustedTime <= item.end && item.start <= adjustedTime) {
                currentIndex = index
                break
            }
            index++
        }

        // Leaves the player in STOP whatever state it was called from.
        playerState = PlayerState.STOP
        position = adjustedTime
    }

    /**
     * Appends to any sections already loaded; seconds become milliseconds, so 3 seconds gives
     * 3000.
     */
    suspend fun load(list: ArrayList<TemplateItem>) {
        list.forEach {
            val section = Section(it.id, it.name, it.imagePath, (it.seconds * 1000).toLong())
            if (it.transition != null) {
                section.timing.offset = it.transition!!.programKey
                section.timing.fadeDuration = (it.transition!!.duration * 1000).toLong()
            }
            sectionList.add(section)
        }

        recalculateOffsets()
    }

    fun saveAndRewind() {
        isSaved = true
        savedPosition = position
        seekTo(0)
        stopItems()
    }

    fun stop() {
        if (playerState != PlayerState.PLAYING) return
        playerState = PlayerState.STOP
        stopItems()
        handler.removeCallbacks(updateRunnable)
    }

    fun addAudioItems(vararg listAudioItem: AudioItem) {
        for (item in listAudioItem) {
            audioItems.add(item)
        }
    }

    fun addTextItem(id: String, time: Long, start: Long, end: Long) {
        val item = TextItem(
            id,
            0,
            start,
            end,
            TimeConverter.toDisplay(time)
        )
        textItems.add(item)
    }

    /**
     * Position, playerState and the saved position are not reset here.
     */
    fun clear() {
        sectionList.clear()
        textItems.clear()
        audioItems.clear()
        currentIndex = 0
        totalDuration = 0
    }

    fun restorePosition() {
        position = savedPosition
        isSaved = false
        seekTo(position)
    }

    private fun stopItems() {
        if (audioItems.isEmpty()) return
        audioItems.forEach { item ->
            item.stop()
        }
    }

    fun play() {
        if (playerState == PlayerState.PLAYING) return

        // At or past the end, playback restarts from 0 and the listener is told through onStart.
        if (position >= totalDuration) {
            position = 0L
            currentIndex = 0
            listener?.onStart()
        }

        playerState = PlayerState.PLAYING
        startPosition = position
        startTime = System.currentTimeMillis()

        // Removing first keeps a single copy of the runnable queued.
        handler.removeCallbacks(updateRunnable)
        handler.postDelayed(updateRunnable, 0)
    }
}
