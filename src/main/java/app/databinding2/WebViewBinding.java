/*
 * Holds typed references to a web page screen's views (a back button, a progress bar, a title and
 * the WebView). A subclass finds them and passes them to the protected constructor, which stores
 * them after the superclass records the component, the root and the observed-field count.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    
    @NonNull
    public final android.widget.ProgressBar progressBar;
    
    @NonNull
    public final android.widget.TextView titleText;
    
    @NonNull
    public final android.webkit.WebView webView;
    
    protected WebViewBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final androidx.appcompat.widget.AppCompatImageView backButton,
            final android.widget.ProgressBar progressBar, final android.widget.TextView titleText,
            final android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.webView = webView;
    }
}
