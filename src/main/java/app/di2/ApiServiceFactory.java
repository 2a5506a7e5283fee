/*
 * Supplies an ImageFileStorage by passing a Context to AppProvidersModule.provideLocalDataSource.
 * get() reads the Context provider only at call time, and the static method builds one from a
 * Context the caller already holds.
 */
package app.di2;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.alledor.repository.ImageFileStorage;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApiServiceFactory implements Factory<ImageFileStorage> {
  private final Provider<Context> context;

  public ApiServiceFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public ImageFileStorage get() {
    return provideApiService(context.get());
  }

  public static ImageFileStorage provideApiService(Context context) {
    // A null ImageFileStorage from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideLocalDataSource(context));
  }
}
