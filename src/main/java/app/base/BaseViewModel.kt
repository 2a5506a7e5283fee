package app.base

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel

/**
 * Base ViewModel for MVVM architecture.
 * Provides logging support and safe cleanup lifecycle.
 *
 * Subclasses can override [onCleared] to clear references or cancel subscriptions.
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * The simple name of the runtime subclass, so a subclass named FooViewModel gets
     * "FooViewModel".
     */
    private val tag: String

    /**
     * Initializes the ViewModel with a log tag based on the subclass name.
     */
    init {
        this.tag = javaClass.getSimpleName()
    }

    /**
     * Returns a non-null log tag for debugging purposes.
     */
    val activityTag: String
        get() = tag

    /**
     * Called when the ViewModel is no longer used and is being cleared.
     * Override this method in subclasses to release resources or cancel background tasks.
     */
    @CallSuper
    public override fun onCleared() {
        // Subclasses that override must call super, as @CallSuper requires.
        super.onCleared()
    }
}
