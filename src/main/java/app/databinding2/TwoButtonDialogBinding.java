/*
 * Wraps a dialog layout with two buttons and two text views, each stored once as a final field by
 * the protected constructor after ViewDataBinding is set up. The static inflate methods take an
 * optional parent and an attach flag. The three-argument form supplies DataBindingUtil's default
 * component to the deprecated four-argument form.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public abstract class TwoButtonDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton positiveButton;
    @NonNull
    public final AppCompatButton negativeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    protected TwoButtonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton positiveButton, AppCompatButton negativeButton, TextView titleText,
            TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged, adding only the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // These follow LayoutInflater semantics. With attachToRoot true and a non-null root, the
        // inflated view is added to root. With false, root only supplies layout params, and a null
        // root gives a detached view. The cast assumes u0 inflates to this binding type.
        return (TwoButtonDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.u0, root, attachToRoot, component);
    }
}
