/*
 * Adds static methods that inflate the layout and return its generated binding; inflate delegates
 * to inflateWithComponent with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

/**
 * RecyclerScreen - Auto-generated binding
 * Abstract holder for a FrameLayout container and a RecyclerView, both set once in the
 * constructor.
 */
public abstract class RecyclerScreenBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recyclerList;

    protected RecyclerScreenBinding(Object objComponent, View view, int code, FrameLayout container, RecyclerView recyclerList) {
        super(objComponent, view, code);
        this.container = container;
        this.recyclerList = recyclerList;
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inf) {
        // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may
        // be null.
        return inflateWithComponent(inf, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerScreenBinding inflateWithComponent(@NonNull LayoutInflater inf, @Nullable Object objComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself. The cast holds only if the layout's binding class extends this one.
        return (RecyclerScreenBinding) inflateInternal(inf, R.layout.c3, null, false, objComponent);
    }

}
