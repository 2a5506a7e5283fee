/*
 * Binds a card layout by plain view lookup, with no binding expressions: inflate creates the views
 * and bind finds five required children under a CardView root. bind checks the children one at a
 * time and throws naming the first missing one, so a returned instance always has every field set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

public final class CardSummaryBinding implements ViewBinding {
    @NonNull
    private final CardView root;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView value;
    @NonNull
    public final TextView detail;

    private CardSummaryBinding(@NonNull final CardView root, @NonNull final LinearLayout layout, @NonNull final TextView title, @NonNull final TextView subtitle, @NonNull final TextView value, @NonNull final TextView detail) {
        this.root = root;
        this.layout = layout;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.detail = detail;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardSummaryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attach false so the inflater returns the layout's own root rather than the
        // parent. Attaching is then done by hand, so parent must be non-null whenever
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.Y2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSummaryBinding bind(@NonNull final View rootView) {
        // id is reassigned before each lookup, so after a failed check it still holds that view's
        // id. For example, if the title lookup returns null, id holds the value set just before
        // that lookup, and no later lookups run.
        int id = R.id.W5;
        final LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
        if (layout != null) {
            id = R.id.Z7;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.t8;
                final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.z8;
                    final TextView value = ViewBindings.findChildViewById(rootView, id);
                    if (value != null) {
                        id = R.id.H8;
                        final TextView detail = ViewBindings.findChildViewById(rootView, id);
                        if (detail != null) {
                            // The root itself must be a CardView; any other type fails this cast
                            // with a ClassCastException rather than the missing-view error.
                            return new CardSummaryBinding(((CardView) rootView), layout, title, subtitle, value, detail);
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks failed. The resource name turns the numeric
        // id into a readable name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
