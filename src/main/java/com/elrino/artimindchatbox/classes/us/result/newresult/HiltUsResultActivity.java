package com.elrino.artimindchatbox.classes.us.result.newresult;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import base.BaseActivity;

/**
 * Base for UsResultActivity, whose binding type must extend ViewDataBinding. Injection runs from
 * the context-available callback, before subclass code after super.onCreate() runs.
 */
public abstract class HiltUsResultActivity<T extends ViewDataBinding> extends BaseActivity<T>
        implements GeneratedComponentManagerHolder {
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
     * The listener must be registered here, before the context becomes available. Registering
     * later means inject() is never called.
     */
    HiltUsResultActivity() {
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
        // Double-checked locking. The volatile field makes the first unlocked read safe, and the
        // locked recheck keeps a single manager.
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
        // The flag is set before injecting, so a second inject() call does nothing.
        if (!injectionDone) {
            injectionDone = true;
            ((UsResultInjector) generatedComponent()).injectActivity(UnsafeCasts.<UsResultActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keyed Hilt view models come from the Hilt factory. Others fall back to the superclass
        // default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
