package media

import android.util.Size

object SizeUtils {
    /**
     * 1080 becomes 1088, while 1920 stays 1920.
     */
    private fun roundUpTo16(value: Int): Int {
        return if (value % 16 > 0) (value / 16) * 16 + 16 else value
    }

    // Fits the longer side to maxWidth, keeping the aspect ratio, both sides rounded up to a multiple of 16
    fun computeSize(srcWidth: Int, srcHeight: Int, maxWidth: Int): Size {
        val outWidth: Int
        val outHeight: Int
        if (srcWidth > srcHeight) {
            outWidth = maxWidth
            outHeight = maxWidth * srcHeight / srcWidth
        } else {
            outWidth = maxWidth * srcWidth / srcHeight
            outHeight = maxWidth
        }
        return Size(roundUpTo16(outWidth), roundUpTo16(outHeight))
    }
}
