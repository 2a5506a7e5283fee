package com.elrino.artimindchatbox.classes.us.loading;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.PermissionActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for UsGenerateLoadingActivity. Injection runs from the context-available callback, so
 * injected fields are set before subclass code that follows super.onCreate() runs.
 */
public abstract class HiltUsGenerateLoadingActivity<T> extends PermissionActivity<T> implements GeneratedComponentManagerHolder {
    /**
     * This is the component manager. This is unsafe to use directly because we're not positive that the
     * subclass is also extending ComponentActivity (otherwise
     * the unsafe cast will fail). Instead, use {@link #componentManager()} and
     * {@link #generatedComponent()}, which assume the subclass is of the right type.
     */

    private volatile ActivityComponentManager activityComponentManager;

    /**
     * Lock used to guard the activity component manager.
     */
    private final Object lock = new Object();

    /**
     * Injected flag used to ensure the activity is injected before use.
     */
    private boolean injectionDone = false;

    /**
     * Registered in the constructor so the listener exists before the context becomes available.
     * Registering later would miss the callback, and the activity would never be injected.
     */
    HiltUsGenerateLoadingActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Returns the component manager for this activity.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked first read see a fully
        // built manager, and the second check under the lock stops two threads from creating two
        // managers.
        if (activityComponentManager == null) {
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Creates a component manager for this Activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before the injector call, so a repeated callback or an overriding
        // subclass calling inject() again does nothing.
        if (!injectionDone) {
            injectionDone = true;
            ((UsGenerateLoadingInjector) generatedComponent()).injectActivity(UnsafeCasts.<UsGenerateLoadingActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
