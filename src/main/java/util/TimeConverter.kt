package util

object TimeConverter {
    /** Milliseconds as m:ss, e.g. 65000 gives "1:05". */
    fun toDisplay(ms: Long): String {
        val seconds = ms / 1000
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }
}
