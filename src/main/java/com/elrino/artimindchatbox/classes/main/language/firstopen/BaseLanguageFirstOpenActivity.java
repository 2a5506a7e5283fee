/*
 * Adds Hilt dependency injection to LanguageFirstOpenActivity on top of BaseActivity. The
 * constructor registers a context-available listener, so inject() runs once the activity has a
 * context. inject() takes the component from the lazily built ActivityComponentManager, casts it
 * to LanguageFirstOpenActivityEntryPoint and injects this instance.
 * getDefaultViewModelProviderFactory wraps the base factory so that the activity's view models can
 * be resolved through Hilt.
 */
package com.elrino.artimindchatbox.classes.main.language.firstopen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseLanguageFirstOpenActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first componentManager() call creates it; volatile so the double-checked
   * lock below hands other threads a fully built manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() run its body at most once, even if the context callback fires again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can subclass it.
   */
  BaseLanguageFirstOpenActivity() {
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
    // Double-checked locking: the unlocked read skips the monitor once the manager exists, and the
    // second read under the lock stops two threads from each building one.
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
      // Set before the inject call, so a re-entrant inject() during injection returns without
      // injecting a second time.
      injected = true;
      ((LanguageFirstOpenActivityEntryPoint) generatedComponent()).inject(UnsafeCasts.<LanguageFirstOpenActivity>unsafeCast(this));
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
