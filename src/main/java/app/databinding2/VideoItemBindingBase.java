/*
 * Holds sixteen views of one layout as public final fields that a concrete subclass fills. The
 * protected constructor forwards the binding component, root and local field count to
 * ViewDataBinding. It then assigns each view exactly once, in the same order as its parameters.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder for the views of VideoItemBinding's layout, in its constructor order.
 */
public abstract class VideoItemBindingBase extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final View view2;

  /**
   * Eight TextView parameters run in a row from textView to textView8, and view and view2 are both
   * plain View. A call with these in the wrong order still compiles, and the mistake only shows up
   * as the wrong view in a field.
   */
  protected VideoItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      ImageView imageView,
      ImageView imageView2,
      LinearLayout linearLayout,
      RecyclerView recyclerView,
      View view,
      TextView textView,
      TextView textView2,
      TextView textView3,
      TextView textView4,
      TextView textView5,
      TextView textView6,
      TextView textView7,
      TextView textView8,
      VideoView videoView,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.view = view;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.videoView = videoView;
    this.view2 = view2;
  }
}
