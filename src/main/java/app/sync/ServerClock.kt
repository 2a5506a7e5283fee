/*
 * Keeps one process-wide offset between server and device clocks so callers read corrected time;
 * the offset stays 0 until setServerTime runs.
 */
package app.sync

object ServerClock {
    private var timeOffset: Long = 0

    var cachedValue: String = ""
    var cachedName: String = ""
    var cachedCode: String = ""

    fun getCorrectedTime(): Long {
        return System.currentTimeMillis() + timeOffset
    }

    fun setServerTime(serverTime: Long) {
        timeOffset = serverTime - System.currentTimeMillis()
    }
}
