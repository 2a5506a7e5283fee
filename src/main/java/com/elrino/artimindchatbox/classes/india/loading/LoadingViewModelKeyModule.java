/*
 * Adds the fully qualified name of INGenerateLoadingViewModel to Hilt's ViewModel key set in the
 * activity-retained component.
 */
package com.elrino.artimindchatbox.classes.india.loading;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class LoadingViewModelKeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideViewModelKey() {
    return "com.elrino.artimindchatbox.classes.india.loading.INGenerateLoadingViewModel";
  }
}
