/*
 * Lazily builds one Hilt ActivityComponentManager for a PermissionActivity and uses it to inject
 * the activity at most once. The constructor registers a context listener, so injection runs as
 * soon as a context is attached. Injection reaches the component through generatedComponent, which
 * shares the cached manager with componentManager.
 */
package com.elrino.artimindchatbox.classes.india.loading;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.PermissionActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLoadingActivityBase<T> extends PermissionActivity<T> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltLoadingActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltLoadingActivityBase.this.injectOnContextAvailable();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets callers skip the lock once it is set, and
    // the inner check stops two threads from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnContextAvailable() {
    // The flag stops repeat calls from injecting twice. The cast assumes the concrete class is an
    // INGenerateLoadingActivity, the only type that inject accepts.
    if (!injected) {
      injected = true;
      ((LoadingActivityEntryPoint) generatedComponent()).inject(UnsafeCasts.<INGenerateLoadingActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Hilt builds the ViewModels whose class names are in its key set and passes all others to the
   * superclass factory.
   */
  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
