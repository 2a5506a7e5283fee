/*
 * Holds direct references to the views of an input bar rooted in a LinearLayout, without data
 * binding. inflate creates the layout detached, adds it to the parent on request, and passes the
 * root to bind. bind looks up each required child by id in a fixed order and builds the binding
 * only if every child is found. The first missing child ends the lookup and is reported as a
 * NullPointerException that names that id's resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

public final class InputBarBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which narrows ViewBinding's return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView counterText;

  private InputBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton backButton,
      @NonNull ImageButton sendButton, @NonNull TextView titleText, @NonNull EditText inputField,
      @NonNull LinearLayoutCompat toolbarLayout, @NonNull LinearLayout actionLayout,
      @NonNull RecyclerView resultList, @NonNull TextView headerText, @NonNull TextView hintText,
      @NonNull TextView counterText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.sendButton = sendButton;
    this.titleText = titleText;
    this.inputField = inputField;
    this.toolbarLayout = toolbarLayout;
    this.actionLayout = actionLayout;
    this.resultList = resultList;
    this.headerText = headerText;
    this.hintText = hintText;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the root gets LayoutParams of the parent's
    // type. The call still returns the inflated root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.P2, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBarBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id of the one child that was
    // missing.
    int id;
    // Any break jumps past the constructor call. The return is reached only when all ten children
    // are found.
    missingId: {
      id = R.id.I;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id. A view of another class throws ClassCastException at this assignment
      // instead of breaking.
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.W;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.d0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.L1;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.g5;
      LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.l5;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.v6;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.P7;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.f8;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.h8;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // bind accepts any view, so a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      return new InputBarBinding((LinearLayout) rootView, backButton, sendButton, titleText,
          inputField, toolbarLayout, actionLayout, resultList, headerText, hintText, counterText);
    }
    // getResourceName expands the id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
