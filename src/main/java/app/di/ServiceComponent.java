/*
 * Hilt component for services; a @ServiceScoped binding gives one instance per service.
 */
package app.di;

import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@ServiceScoped
public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent,
    GeneratedComponent {
}
