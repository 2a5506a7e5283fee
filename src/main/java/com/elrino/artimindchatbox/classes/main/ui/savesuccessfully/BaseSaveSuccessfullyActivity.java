/*
 * Adds Hilt dependency injection to SaveSuccessfullyActivity, here on top of PermissionActivity
 * rather than BaseActivity. The constructor registers a listener that calls inject() once a
 * context is available. inject() gets the component from the lazily created
 * ActivityComponentManager, casts it to SaveSuccessfullyActivityEntryPoint and injects this
 * instance. The default view-model factory is wrapped so that the activity's view models come from
 * Hilt.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.PermissionActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSaveSuccessfullyActivity<T> extends PermissionActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager() first runs; volatile so the double-checked lock publishes it.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures inject() does its work at most once.
   */
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package.
   */
  BaseSaveSuccessfullyActivity() {
    super();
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

  @Override
  public final ActivityComponentManager componentManager() {
    // Outer check skips the lock on later calls; the inner check under the lock prevents a second
    // manager when callers race.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Flag flips before injecting, so a nested inject() call does not inject twice.
    if (!injected) {
      injected = true;
      ((SaveSuccessfullyActivityEntryPoint) generatedComponent()).inject(UnsafeCasts.<SaveSuccessfullyActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
