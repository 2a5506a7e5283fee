package app.transition

import androidx.annotation.MainThread
import coil.request.ImageResult

interface Transition {

    /**
     * Annotated main-thread only, so callers must invoke it on that thread.
     */
    @MainThread
    fun transition()

    interface Factory {

        companion object {
            /**
             * Factory2 falls back to this for non-o_2 and memory-cache results; JvmField exposes
             * it as a static field.
             */
            @JvmField
            val DEFAULT_FACTORY: Factory = DefaultTransition.DefaultFactory()
        }

        /**
         * Return the transition to perform on the target.
         *
         * @param target The target used to load the result drawable onto.
         * @param result The successful or failed result from the image request.
         */
        fun create(target: Target, result: ImageResult): Transition
    }
}
