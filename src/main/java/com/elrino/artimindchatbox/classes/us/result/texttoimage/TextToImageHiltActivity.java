/*
 * Base data-binding activity that adds Hilt injection. Its constructor registers a listener so
 * that, once a context is available, inject() fetches the lazily built activity component and
 * injects this instance through TextToImageLoadingActivityEntryPoint as a
 * TextToImageLoadingActivity. componentManager() builds the manager once under a lock, and the
 * default view model factory is wrapped so Hilt view models can be created.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TextToImageHiltActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  TextToImageHiltActivity() {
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
  // Double-checked locking: the volatile field lets later calls skip the lock, and the second
  // check stops two threads that both saw null from building two managers.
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
    // The flag makes injection run at most once per instance.
    if (!injected) {
      injected = true;
    ((TextToImageLoadingActivityEntryPoint) generatedComponent()).injectLoadingActivity(UnsafeCasts.<TextToImageLoadingActivity>unsafeCast(this));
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
