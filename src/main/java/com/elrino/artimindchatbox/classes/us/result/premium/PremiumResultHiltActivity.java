/*
 * Base activity that adds Hilt injection to a permission activity. The constructor registers a
 * listener so that, once the activity has a context, inject() asks the lazily built activity
 * component, through PremiumResultActivityEntryPoint, to inject this instance as a
 * UsGeneratePremiumResultActivity. The same component backs generatedComponent(), and the default
 * view model factory is wrapped so Hilt view models can be created.
 */
package com.elrino.artimindchatbox.classes.us.result.premium;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.PermissionActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PremiumResultHiltActivity<T> extends PermissionActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager built under componentLock by one thread is seen fully built by
   * other threads that skip the lock.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  PremiumResultHiltActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates the ActivityComponentManager. Subclasses may override this to supply their own manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Makes injection run at most once per instance, however often inject() is called.
    if (!injected) {
      injected = true;
      ((PremiumResultActivityEntryPoint) generatedComponent()).injectActivity(UnsafeCasts.<UsGeneratePremiumResultActivity>unsafeCast(this));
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
