/*
 * Gives MainActivity's base class a Hilt activity component and fills the activity's injected
 * members once it has a context. The constructor registers a context listener, and that listener
 * calls injectActivity. injectActivity gets the component through componentManager, casts it to
 * MainActivityEntryPoint and hands this activity to it. The component manager is shared state,
 * built under a lock the first time it is asked for. ViewModel lookups go through Hilt's activity
 * factory, which wraps the factory from the superclass.
 */
package com.elrino.artimindchatbox.classes.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import base.BaseActivity;

public abstract class HiltMainActivityBase<T extends ViewDataBinding>
      extends BaseActivity<T>
      implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager if
     * another thread published it.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the entry point is called, so a repeated or re-entrant context callback cannot
     * inject a second time.
     */
    private boolean injected = false;

    HiltMainActivityBase() {
        super();
        // Registering here ties injection to the moment the activity gets its context, not to
        // construction.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: after the first call, reads skip the lock, and the second check
        // inside the lock stops two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook that componentManager calls at most once per instance; the default binds
     * the manager to this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // Track injection so it only happens once.
            injected = true;
            // The component object implements the entry point interface, so this cast exposes the
            // method that injects this activity's members.
            MainActivityEntryPoint entryPoint = ((MainActivityEntryPoint) generatedComponent());
            entryPoint.injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager, so the first call here may also create the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate, so ViewModels that Hilt does not know
        // about are still created through it.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
