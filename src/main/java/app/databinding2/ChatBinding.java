/*
 * Abstract binding type for activity_us_sub_multi_pack that exposes a subscribe button, an exit
 * image, a subscription RecyclerView and two footer text views. The constructor accepts sixteen
 * views in a fixed order but keeps only those five. The banner, footer layout, divider, six text
 * views and two plain views arrive as underscore-named arguments and are dropped. The static
 * inflate and bind methods pick the component and layout id and leave building the concrete
 * binding to the library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class ChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final RecyclerView rvSubscription;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTerms;

  /**
   * Position alone decides what each kept field receives; for example, btnExit is the second view
   * argument, rvSubscription the fifth, and tvPrivacyPolicy and tvTerms the thirteenth and
   * fourteenth.
   */
  protected ChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubscribe,
      ImageView btnExit,
      ImageView _imgBanner,
      LinearLayout _layoutFooter,
      RecyclerView rvSubscription,
      View _divider,
      TextView _textView9,
      TextView _textView8,
      TextView _textView7,
      TextView _textView5,
      TextView _textView10,
      TextView _textView13,
      TextView tvPrivacyPolicy,
      TextView tvTerms,
      View _view1,
      View _view2) {
    // The base class receives the root and the count of observable fields before the five fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Only these five assignments keep views; the other eleven arguments are unreachable after the
    // constructor returns.
    this.btnSubscribe = btnSubscribe;
    this.btnExit = btnExit;
    this.rvSubscription = rvSubscription;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the view is added to root; with false, root only
    // shapes layout params.
    return ViewDataBinding.<ChatBinding>inflateInternal(inflater, R.layout.activity_us_sub_multi_pack, root, attachToRoot, component);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false give a detached view with no parent layout params.
    return ViewDataBinding.<ChatBinding>inflateInternal(inflater, R.layout.activity_us_sub_multi_pack, null, false, component);
  }

  public static ChatBinding bind(@NonNull View view) {
    // For a view already inflated from activity_us_sub_multi_pack.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatBinding)bind(component, view, R.layout.activity_us_sub_multi_pack);
  }
}
