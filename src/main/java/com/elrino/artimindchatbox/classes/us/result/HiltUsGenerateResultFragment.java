package com.elrino.artimindchatbox.classes.us.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for UsGenerateResultFragment. Unlike the activities, injection happens in onAttach rather
 * than from a context listener.
 */
public abstract class HiltUsGenerateResultFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  /**
   * This is the component manager. This is unsafe to use directly because we're not positive that
   * the subclass is also extending fragment (otherwise the unsafe cast will fail). Instead, use
   * {@link #componentManager()} and {@link #generatedComponent()}, which assume the subclass is of
   * the right type.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  /** Context wrapper built lazily from the fragment's base context. */
  private ContextWrapper contextWrapper;

  /**
   * True when the base context disables the getContext() fix. In that case getContext() keeps
   * returning the cached wrapper even after the fragment detaches.
   */
  private boolean fragmentGetContextFixDisabled;

  /** Lock used to guard the fragment component manager. */
  private final Object lock = new Object();

  /** Injected flag used to ensure the fragment is injected before use. */
  private boolean injectionDone = false;

  // Creates the context wrapper once and reads the getContext() fix flag from the base context.
  private void ensureContextWrapper() {
    // The wrapper is built only once. Later attaches reuse the first one, which is why
    // onAttach(Activity) checks that the activity has not changed.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  HiltUsGenerateResultFragment() {}

  /** Returns the component manager for this fragment. */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field, so at most one manager is ever created.
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /** Creates a component manager for this Fragment. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Both onAttach overloads call inject(). This flag keeps the second call from injecting again.
    if (!injectionDone) {
      injectionDone = true;
      ((UsGenerateResultFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<UsGenerateResultFragment>unsafeCast(this));
    }
  }

  /** Returns the generated component used for field injection. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix on, a detached fragment returns null like a plain Fragment instead of a stale
    // wrapper.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so the base context exists before it is wrapped.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater is cloned so views inflated by this fragment get the wrapped context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure that the base context stored inside contextWrapper is either null or the one passed
    // into onAttach(); if it is different, then onAttach() got called with two different contexts.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // Reached only after the state check, so the cached wrapper always belongs to this activity.
    ensureContextWrapper();
    inject();
  }
}
