package bus

import io.reactivex.subjects.PublishSubject

/**
 * One app-wide subject: a screen posts an event (true when a style was picked) for whoever listens.
 */
class RxBus private constructor() {
    val subject: PublishSubject<Any> = PublishSubject.create()

    fun events(): PublishSubject<Any> = subject

    companion object {
        private val instance = RxBus()

        @JvmStatic
        fun getInstance(): RxBus = instance
    }
}
