/*
 * Base fragment that adds Hilt injection to an androidx fragment. On attach it builds a context
 * wrapper tied to this fragment, then injects the instance through PremiumResultFragmentEntryPoint
 * using the lazily built fragment component. getContext() and the layout inflater hand out that
 * wrapper instead of the host context, and the default view model factory is wrapped so Hilt view
 * models can be created.
 */
package com.elrino.artimindchatbox.classes.us.result.premium;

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

public abstract class PremiumResultHiltFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once, from the host context, on the first attach or getContext() call, then reused.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Set only while building the wrapper, when the host context reports the get-context fix
   * disabled; getContext() then keeps returning the existing wrapper even once super.getContext()
   * is null.
   */
  private boolean contextWrapperFixDisabled;

  PremiumResultHiltFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      if (FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())) {
        contextWrapperFixDisabled = true;
      }
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Creates the FragmentComponentManager. Subclasses may override this to supply their own manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PremiumResultFragmentEntryPoint) generatedComponent()).injectFragment(UnsafeCasts.<PremiumResultFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a fragment that has no host context reports null, as a plain fragment
    // would.
    if (super.getContext() == null && !contextWrapperFixDisabled) {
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

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) calls onAttach(Activity) when the host is an activity, so the
    // override below may already have built the wrapper and injected; the null check in
    // ensureContextWrapper() and the flag in inject() stop both from running twice.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a context wrapper tied to this fragment, so views inflated through
    // it get that wrapper as their context rather than the bare host context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment = */ this));
  }

  @MainThread
  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // An existing wrapper must belong to the activity this fragment is being attached to.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    inject();
  }
}
