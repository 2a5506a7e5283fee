package viewevents

import android.view.View
import io.reactivex.Observable

/**
 * Emits the view on each click while subscribed; disposing removes the listener.
 */
object ViewClicks {
    fun clicks(view: View): Observable<View> = Observable.create { emitter ->
        view.setOnClickListener { emitter.onNext(it) }
        emitter.setCancellable { view.setOnClickListener(null) }
    }
}
