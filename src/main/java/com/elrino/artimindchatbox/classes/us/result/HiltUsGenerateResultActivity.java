package com.elrino.artimindchatbox.classes.us.result;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.PermissionActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for UsGenerateResultActivity. Injection runs from the context-available callback, before
 * subclass code after super.onCreate() runs.
 */
public abstract class HiltUsGenerateResultActivity<T> extends PermissionActivity<T>
    implements GeneratedComponentManagerHolder {
  /**
   * This is the component manager. This is unsafe to use directly because we're not positive that
   * the subclass is also extending ComponentActivity (otherwise the unsafe cast will fail). Instead,
   * use {@link #componentManager()} and {@link #generatedComponent()}, which assume the subclass is
   * of the right type.
   */
  private volatile ActivityComponentManager activityComponentManager;

  /** Lock used to guard the activity component manager. */
  private final Object lock = new Object();

  /** Injected flag used to ensure the activity is injected before use. */
  private boolean injectionDone = false;

  /**
   * The listener must be registered here, before the context becomes available, or inject() never
   * runs.
   */
  HiltUsGenerateResultActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /** Returns the component manager for this activity. */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile field makes the unlocked read safe, and the second
    // check under the lock keeps the manager a single instance.
    if (activityComponentManager == null) {
      synchronized (lock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /** Creates a component manager for this Activity. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Setting the flag first makes repeated inject() calls do nothing.
    if (!injectionDone) {
      injectionDone = true;
      ((UsGenerateResultInjector) generatedComponent()).injectActivity(UnsafeCasts.<UsGenerateResultActivity>unsafeCast(this));
    }
  }

  /** Returns the generated component used for field injection. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keyed Hilt view models come from the Hilt factory. All others fall back to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
