/*
 * Supplies a StyleDataSource for injection by handing a Context to
 * AppProvidersModule.provideConfigHelper. get() reads the Context from its provider and delegates
 * to the static method, which callers can also use directly. No instance is kept here, so each
 * get() calls the module again.
 */
package app.di2;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import datasource.StyleDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AnalyticsTrackerFactory implements Factory<StyleDataSource> {
  private final Provider<Context> context;

  public AnalyticsTrackerFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public StyleDataSource get() {
    return provideAnalyticsTracker(context.get());
  }

  public static StyleDataSource provideAnalyticsTracker(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a null StyleDataSource is
    // never injected.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideConfigHelper(context));
  }
}
