/*
 * Base data-binding activity that adds Hilt injection for UsTextToImageResultActivity. The context
 * listener set up in the constructor calls inject(), which gets the lazily built activity
 * component and injects this instance once through UsTextToImageResultActivityEntryPoint.
 * generatedComponent() delegates to the same manager, and the default view model factory is
 * wrapped by Hilt.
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

public abstract class TextToImageResultHiltActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  TextToImageResultHiltActivity() {
    _initHiltInternal();
  }

  /**
   * Registered in the constructor so the listener is in place before the activity gets its
   * context; injection then happens as soon as the context is available.
   */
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
    if (!injected) {
      injected = true;
      ((UsTextToImageResultActivityEntryPoint) generatedComponent()).injectResultActivity(UnsafeCasts.<UsTextToImageResultActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns Hilt's factory built over the default one; it creates the view models whose keys
    // Hilt has registered and leaves all others to the default factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
