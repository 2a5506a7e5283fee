package app.preload.nativead

import androidx.annotation.IntRange

data class NativeAdPreloadClientOption(
    val preloadAfterShow: Boolean = false,
    @IntRange(from = 1, to = 10) val preloadBuffer: Int = 1,
    val preloadOnResume: Boolean = true,
) {
    /**
     * Only preloadAfterShow can be set here; other fields keep their defaults.
     */
    class Builder {
        private var option = NativeAdPreloadClientOption()

        fun setPreloadAfterShow(preloadAfterShow: Boolean): Builder {
            // copy keeps each built option immutable once returned.
            option = option.copy(preloadAfterShow = preloadAfterShow)
            return this
        }

        fun build(): NativeAdPreloadClientOption {
            return option
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
