/*
 * Holds references to ten required children of a ConstraintLayout-rooted layout: three image
 * buttons, an input field, two linear containers, a RecyclerView and three labels. inflate builds
 * R.layout.O2 and passes the root to bind. bind resolves each child by ID in declaration order and
 * constructs the holder only after all ten are found. The first missing child ends the chain with
 * a NullPointerException naming its resource, so no instance is built with a null view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

public final class SearchBarBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The three image buttons share one type, so the order in which bind passes them decides which
     * field gets which view.
     */
    @NonNull
    public final AppCompatImageButton leftButton;
    @NonNull
    public final AppCompatImageButton centerButton;
    @NonNull
    public final AppCompatImageButton rightButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final LinearLayoutCompat actionBar;
    @NonNull
    public final LinearLayout chipsContainer;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    /**
     * Private; bind is the only caller and passes only views it has already null-checked.
     */
    private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton leftButton, @NonNull AppCompatImageButton centerButton, @NonNull AppCompatImageButton rightButton, @NonNull EditText inputField, @NonNull LinearLayoutCompat actionBar, @NonNull LinearLayout chipsContainer, @NonNull RecyclerView messageList, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText) {
        this.rootLayout = rootView;
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.rightButton = rightButton;
        this.inputField = inputField;
        this.actionBar = actionBar;
        this.chipsContainer = chipsContainer;
        this.messageList = messageList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }
    /**
     * Returns the root with its ConstraintLayout type, narrower than the View that ViewBinding
     * declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
    /**
     * Inflates with attachToRoot false so the layout root itself comes back for bind, then
     * attaches it only when asked. A null parent with attachToParent true throws on addView.
     */
    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.O2, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * rootView must be a ConstraintLayout, since the successful path casts it; another root type
     * throws ClassCastException after all lookups succeed.
     */
    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // Always holds the ID of the latest lookup, so when one fails it names the missing view
        // for the message.
        int id;
        // Every failed null check falls out of this labeled block to one shared throw; only a
        // complete chain returns from inside.
        missingId: {
            id = R.id.I;
            final AppCompatImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton != null) {
                id = R.id.W;
                final AppCompatImageButton centerButton = ViewBindings.findChildViewById(rootView, id);
                if (centerButton != null) {
                    // For example, if both earlier buttons resolve but this lookup returns null,
                    // id stays R.id.d0 and the exception names that resource.
                    id = R.id.d0;
                    final AppCompatImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
                    if (rightButton != null) {
                        id = R.id.L1;
                        final EditText inputField = ViewBindings.findChildViewById(rootView, id);
                        if (inputField != null) {
                            id = R.id.g5;
                            final LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
                            if (actionBar != null) {
                                id = R.id.l5;
                                final LinearLayout chipsContainer = ViewBindings.findChildViewById(rootView, id);
                                if (chipsContainer != null) {
                                    id = R.id.v6;
                                    final RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
                                    if (messageList != null) {
                                        id = R.id.P7;
                                        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = R.id.f8;
                                            final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleText != null) {
                                                id = R.id.h8;
                                                final TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                if (hintText != null) {
                                                    // Reached only after all ten lookups succeed.
                                                    // Argument order must match the constructor, since
                                                    // the three buttons share a type and so do the three
                                                    // TextViews, so a swap would still compile.
                                                    return new SearchBarBinding((ConstraintLayout) rootView, leftButton, centerButton, rightButton, inputField, actionBar, chipsContainer, messageList, titleText, subtitleText, hintText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached from any failed check, with id at the lookup that returned null.
            break missingId;
        }
        // getResourceName turns the ID into its resource name for the message and throws
        // Resources.NotFoundException if the ID is unknown.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
