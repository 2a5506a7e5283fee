/*
 * Holds twelve views of one screen as public final fields, so callers reach them without looking
 * them up. A concrete subclass finds the views and passes them to the protected constructor. That
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * then stores each view once.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Abstract holder for the views of TabsScreenBindingImpl's layout (activity_subscription), in its constructor order, under the names SubscriptionActivity reads.
 */
public abstract class TabsScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The five TextView parameters from tvTitle to textView5 sit next to each other. A subclass that
   * swaps two of them still compiles but puts the wrong view into tvPrivacyPolicy, tvTerms or
   * another of those fields.
   */
  protected TabsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubscribe,
      CardView cardView,
      ImageView btnExit,
      LinearLayout linearLayout,
      RecyclerView rvPlans,
      TabLayout tabLayout,
      TextView tvTitle,
      TextView textView2,
      TextView tvPrivacyPolicy,
      TextView tvTerms,
      TextView textView5,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.cardView = cardView;
    this.btnExit = btnExit;
    this.linearLayout = linearLayout;
    this.rvPlans = rvPlans;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.textView2 = textView2;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTerms = tvTerms;
    this.textView5 = textView5;
    this.viewPager = viewPager;
  }
}
