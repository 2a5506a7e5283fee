/*
 * Hilt component for views that sit inside fragments; FragmentComponent's builder entry point
 * creates it.
 */
package app.di;

import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
public abstract class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent,
    GeneratedComponent {
}
