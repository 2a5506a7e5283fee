package app.utils

import android.view.View
import disposable.DisposableBag
import io.reactivex.disposables.Disposable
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

/**
 * click events of this view, as Unit
 */
fun View.clicks(): Observable<Unit> = clickEvents()

/**
 * Lets through only the first tap of every half second.
 */
fun <T> Observable<T>.debounceClicks(): Observable<T> {
    return this.throttleFirst(500, TimeUnit.MILLISECONDS)
}

/**
 * throttleClicks under the name some screens use.
 */
fun <T> Observable<T>.throttleFirst(): Observable<T> = throttleClicks()

fun Disposable.addTo(bag: DisposableBag): Disposable {
    bag.add(this)
    return this
}

fun Disposable.addToDisposable(bag: DisposableBag): Disposable = addTo(bag)

/**
 * The same helpers for callers that pass the receiver.
 */
object RxViewUtils {
    fun clicks(view: View): Observable<Unit> = view.clicks()

    fun <T> throttleFirst(observable: Observable<T>): Observable<T> = observable.throttleClicks()

    fun addTo(disposable: Disposable, bag: DisposableBag): Disposable = disposable.addTo(bag)
}
