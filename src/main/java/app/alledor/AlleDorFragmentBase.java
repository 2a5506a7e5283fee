/*
 * Attaches a Hilt fragment component to a data-bound fragment and injects it as an
 * AlleDorFragment. On attach it wraps the host context, builds the component manager on first use
 * and injects once through the component's injectAlleDor. getContext and the layout inflater hand
 * out wrapped contexts, so anything that resolves through them reaches the fragment's component,
 * and the default view model factory is Hilt's. The wrapper is created on the first attach and
 * kept; a later attach to a different activity fails a state check.
 */
package app.alledor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.fragment.BaseFragment;

public abstract class AlleDorFragmentBase<T extends ViewDataBinding>
        extends BaseFragment<T> implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    /**
     * Set only when the wrapper is created; until then it is false.
     */
    private boolean fragmentGetContextFixDisabled;
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment (no base context) yields null here rather than the wrapper kept from
        // an earlier attach, unless the fix flag read at wrapper creation is set.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone see a context wrapping the fragment, so they can reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field makes a published manager visible to other
        // threads, and the lock lets only one thread create it.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // Both onAttach overloads call this, so the flag keeps injection to a single run per
        // instance.
        if (!injected) {
            injected = true;
            AlleDorFragment_GeneratedInjector injector = ((AlleDorFragment_GeneratedInjector) generatedComponent());
            // Unchecked cast. If this instance is not an AlleDorFragment, the assignment
            // throws ClassCastException.
            AlleDorFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectAlleDor(fragment);
        }
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper from an earlier attach belongs to another activity, this throws
        // IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
