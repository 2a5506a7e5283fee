/*
 * Binds a layout by looking up its child views by id, with no data binding state. It holds a
 * button, an icon, title, subtitle and badge text views, and the root ConstraintLayout. bind is
 * the only way to build an instance. It checks the views one at a time and throws if any is
 * absent. The root view is stored twice: once as the value getRoot returns and once as
 * ctlLoadDataFailed.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

public final class TitleButtonBinding implements ViewBinding {

    @NonNull
    public final AppCompatButton btnDownload;
    @NonNull
    public final TextView badge;
    @NonNull
    public final ConstraintLayout ctlLoadDataFailed;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    /**
     * Private and reached through getRoot, which fulfils the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView title;

    private TitleButtonBinding(@NonNull ConstraintLayout root2, @NonNull AppCompatButton button2, @NonNull ConstraintLayout layout2, @NonNull ImageView icon2, @NonNull TextView title2, @NonNull TextView subtitle2, @NonNull TextView badge2) {
        this.root = root2;
        this.btnDownload = button2;
        this.ctlLoadDataFailed = layout2;
        this.icon = icon2;
        this.title = title2;
        this.subtitle = subtitle2;
        this.badge = badge2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TitleButtonBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a missing view is named in the error.
        int id = R.id.S;
        AppCompatButton button2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (button2 != null) {
            // The root itself is cast rather than looked up, so a root of any other type throws
            // ClassCastException before the later checks run.
            ConstraintLayout layout2 = (ConstraintLayout) rootView;
            // Each lookup first updates id, so the error names the first view not found. For
            // example, if the title is missing, id holds R.id.ba when the throw runs.
            id = R.id.v3;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 != null) {
                id = R.id.ba;
                TextView title2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title2 != null) {
                    id = R.id.pa;
                    TextView subtitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitle2 != null) {
                        id = R.id.ub;
                        TextView badge2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (badge2 != null) {
                            // layout2 is passed twice, filling both the private root and the
                            // public ctlLoadDataFailed field with the same view.
                            return new TitleButtonBinding(layout2, button2, layout2, icon2, title2, subtitle2, badge2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message uses the resource name of the id
        // being looked up at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
