/*
 * Adds Hilt dependency injection to SaveSuccessTextToImageActivity on top of BaseActivity. The
 * constructor's context-available listener triggers inject(). inject() takes the component from
 * the ActivityComponentManager, which is built once on demand, casts it to
 * SaveSuccessTextToImageActivityEntryPoint and injects this instance.
 * getDefaultViewModelProviderFactory passes the base factory through DefaultViewModelFactories so
 * that the activity's view models are resolved by Hilt.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import base.BaseActivity;

public abstract class BaseSaveSuccessTextToImageActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Lazily assigned in componentManager(); volatile so the unlocked null check sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single pass per activity instance.
   */
  private boolean injected = false;

  /**
   * Package-private constructor, so only this package can subclass it.
   */
  BaseSaveSuccessTextToImageActivity() {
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
    // Double-checked locking: no monitor is taken after the manager exists, and the recheck under
    // the lock lets only one caller create it.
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
      // Marked before the inject call, so a re-entrant inject() in the middle of injection does
      // not inject again.
      injected = true;
      ((SaveSuccessTextToImageActivityEntryPoint) generatedComponent()).inject(UnsafeCasts.<SaveSuccessTextToImageActivity>unsafeCast(this));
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
