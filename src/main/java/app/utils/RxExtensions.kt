package app.utils

import android.view.View
import disposables.Disposable
import disposables.DisposableBag
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import mappers.UnitMapper
import viewevents.ViewClicks

/**
 * click event
 */
fun View.clickEvents(): Observable<Unit> {
    return ViewClicks.clicks(this).map(UnitMapper)
}

/**
 * add to bag
 */
fun Disposable.addToBag(bag: DisposableBag): Boolean {
    return bag.add(this)
}

/**
 * Lets through only the first item of every one-second window.
 */
fun <T> Observable<T>.throttleClicks(): Observable<T> {
    // Taps within a second of the first are dropped, so a double tap triggers one action.
    return this.throttleFirst(1000, TimeUnit.MILLISECONDS)
}
