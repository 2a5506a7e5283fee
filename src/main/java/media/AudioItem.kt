package media

import android.media.MediaPlayer

/**
 * An audio clip placed on the timeline from start to end (ms); startTime..endTime is the part of
 * the file it plays, at speed.
 */
class AudioItem(val id: String, val path: String, val start: Long, val end: Long) {
    val startTime: Long = 0L
    val endTime: Long = end - start
    val speed: Float = 1f
    private var player: MediaPlayer? = null

    /** Plays from the file position matching the timeline time; a playing clip goes on. */
    fun play(time: Long) {
        val mediaPlayer = player ?: MediaPlayer().apply {
            setDataSource(path)
            prepare()
        }.also { player = it }
        if (mediaPlayer.isPlaying) return
        mediaPlayer.seekTo((startTime + (time - start) * speed).toInt())
        mediaPlayer.start()
    }

    fun stop() {
        player?.release()
        player = null
    }
}
