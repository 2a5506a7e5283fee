/*
 * Abstract data-binding base for a layout pairing a WebView with a progress bar, an icon and a
 * title. Subclasses supply the views they found, and this constructor only keeps them as public
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class WebProgressBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView title;
    @NonNull
    public final WebView webView;

    protected WebProgressBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatImageView icon, final ProgressBar progress, final TextView title, final WebView webView) {
        // The base is set up first; the views are then stored unchanged.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.progress = progress;
        this.title = title;
        this.webView = webView;
    }
}
