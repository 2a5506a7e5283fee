package disposable

import io.reactivex.disposables.CompositeDisposable

/**
 * The bag that screens add their subscriptions to and clear or dispose when they end.
 */
typealias DisposableBag = CompositeDisposable
