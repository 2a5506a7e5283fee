/*
 * Gives SplashActivity Hilt dependency injection on top of BaseActivity. The constructor hooks
 * inject() to the moment the activity gains a context. inject() fetches the component from the
 * ActivityComponentManager, which is created once on first use, casts it to
 * SplashActivityEntryPoint and injects this instance. The view-model factory is wrapped by
 * DefaultViewModelFactories so that the activity's view models come from Hilt.
 */
package com.elrino.artimindchatbox.classes.main.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSplashActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first componentManager() call; volatile so that the double-checked lock
   * publishes a complete object.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes later calls to inject() do nothing after the first.
   */
  private boolean injected = false;

  /**
   * Package-private constructor: only classes in this package can extend this base.
   */
  BaseSplashActivity() {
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
    // First null check avoids locking after setup; the second, under the lock, keeps concurrent
    // callers from creating two managers.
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
    if (!injected) {
      // Flag is set before injecting, so a nested inject() call during injection does nothing.
      injected = true;
      ((SplashActivityEntryPoint) generatedComponent()).inject(UnsafeCasts.<SplashActivity>unsafeCast(this));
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
