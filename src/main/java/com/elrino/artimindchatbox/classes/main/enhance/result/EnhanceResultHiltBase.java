/*
 * Base class for EnhanceResultActivity that lazily builds a Hilt activity component and injects
 * the activity once its context is available. A listener registered in the constructor calls
 * injectActivity. injectActivity casts the component to EnhanceResultEntryPoint and passes this
 * instance to it. The manager is created once under componentLock and then shared by
 * componentManager and generatedComponent. ViewModel lookups use Hilt's activity factory, which
 * wraps the superclass factory.
 */
package com.elrino.artimindchatbox.classes.main.enhance.result;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import base.BaseActivity;

public abstract class EnhanceResultHiltBase<T extends ViewDataBinding>
      extends BaseActivity<T>
      implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked read in componentManager sees a completely built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before injecting, so repeated context callbacks leave the activity injected only once.
     */
    private boolean injected = false;

    EnhanceResultHiltBase() {
        super();
        // Injection happens when the context becomes available, not while the object is being
        // constructed.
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
        // The outer null check avoids the lock after the first call; the inner check, under the
        // lock, stops racing threads from each creating a manager.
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
     * Hook called at most once per instance from componentManager; by default it binds the manager
     * to this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // Track injection so it only happens once.
            injected = true;
            // The component implements EnhanceResultEntryPoint, so this cast exposes the injection
            // method for EnhanceResultActivity.
            EnhanceResultEntryPoint entryPoint = ((EnhanceResultEntryPoint) generatedComponent());
            entryPoint.injectEnhanceResultActivity(UnsafeCasts.<EnhanceResultActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call here can create the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is the fallback for ViewModels that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
