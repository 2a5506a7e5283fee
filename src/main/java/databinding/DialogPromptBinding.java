/*
 * Offers typed ways to inflate dialog_prompt or bind to an existing instance of it, and returns
 * its binding. All inflate overloads reach inflateInternal with R.layout.dialog_prompt, and all
 * bind overloads reach the base bind with that id. The plain overloads pass DataBindingUtil's
 * default component, which is null unless one was set. The concrete subclass picked from the
 * root's layout tag is what callers receive.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.synevan.R;

/**
 * Binding of layout dialog_prompt. The layout has no variables and no views with ids, so the binding holds
 * only its root.
 */
public abstract class DialogPromptBinding extends ViewDataBinding {
  /**
   * The subclass passes a local field count of 0, so no observable field is watched.
   */
  protected DialogPromptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/dialog_prompt_0" makes the mapper return DialogPromptBindingImpl.
   */
  @NonNull
  @Deprecated
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root, but the binding keeps the layout's
    // own root. With false, root only shapes the layout params.
    return ViewDataBinding.<DialogPromptBinding>inflateInternal(inflater, R.layout.dialog_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so layout_ attributes on the root are not applied and nothing
    // is attached.
    return ViewDataBinding.<DialogPromptBinding>inflateInternal(inflater, R.layout.dialog_prompt, null, false, component);
  }

  public static DialogPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated dialog_prompt. Its tag makes the mapper return
    // the concrete subclass that the cast needs.
    return (DialogPromptBinding)bind(component, view, R.layout.dialog_prompt);
  }
}
