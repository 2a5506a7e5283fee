/*
 * Checks that throttleClicks lets only one value through per second of the test clock. The
 * TestScheduler is installed as the computation scheduler through RxJavaPlugins, and time moves
 * only when advanceTimeBy is called.
 */
package app.utils

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Test
import java.util.concurrent.TimeUnit

class RxExtensionsTest {

    private val clock = TestScheduler()

    init {
        // Set in init, before any test builds its stream; @After resets it so that other classes
        // get the normal schedulers.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun aDoubleTapWithinASecondActsOnce() {
        val taps = PublishSubject.create<Unit>()
        val actions = taps.throttleClicks().test()

        taps.onNext(Unit)
        clock.advanceTimeBy(400, TimeUnit.MILLISECONDS)
        taps.onNext(Unit)
        actions.assertValueCount(1)

        clock.advanceTimeBy(700, TimeUnit.MILLISECONDS)
        // This third tap comes at 1100 ms, past the second that began with the first tap at 0, so
        // it passes.
        taps.onNext(Unit)
        actions.assertValueCount(2)
    }
}
