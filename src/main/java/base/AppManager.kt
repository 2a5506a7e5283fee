package base

/** Conversions for the values custom views compute in floating point. */
object AppManager {
    /** A pixel size, dropping the fraction. */
    fun toSize(size: Float): Int = size.toInt()

    /** A Paint alpha (0..255), dropping the fraction; 51.0 is 20 %. */
    fun toAlpha(alpha: Double): Int = alpha.toInt().coerceIn(0, 255)
}
