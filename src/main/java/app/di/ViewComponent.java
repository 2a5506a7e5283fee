/*
 * Hilt component for views; a @ViewScoped binding gives one instance per view.
 */
package app.di;

import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
public abstract class ViewComponent implements dagger.hilt.android.components.ViewComponent,
    GeneratedComponent {
}
