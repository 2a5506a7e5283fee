/*
 * Holds the preload settings for native ads, with a builder that sets the two boolean flags and
 * leaves the buffer size at its default.
 */
package app.preload.nativead

import androidx.annotation.IntRange

data class NativeAdPreloadClientOption(
    val preloadAfterShow: Boolean = false,
    @IntRange(from = 1, to = 10) val preloadBuffer: Int = 1,
    val preloadOnResume: Boolean = true,
) {
    /**
     * preloadBuffer keeps its default.
     */
    class Builder {
        /**
         * Starts from all defaults; each setter swaps in a modified copy.
         */
        private var option = NativeAdPreloadClientOption()

        fun setPreloadAfterShow(preloadAfterShow: Boolean): Builder {
            option = option.copy(preloadAfterShow = preloadAfterShow)
            return this
        }

        /**
         * Options already built stay unchanged by later setter calls, since setters replace the
         * instance rather than mutating it.
         */
        fun build(): NativeAdPreloadClientOption {
            return option
        }

        fun setPreloadOnResume(preloadOnResume: Boolean): Builder {
            option = option.copy(preloadOnResume = preloadOnResume)
            return this
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
