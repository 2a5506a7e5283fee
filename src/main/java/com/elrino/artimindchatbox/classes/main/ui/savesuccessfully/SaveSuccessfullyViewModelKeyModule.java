/*
 * Adds the fully qualified SaveSuccessfullyViewModel class name to the HiltViewModelMap key set in
 * the activity-retained component, which Hilt consults to decide which view models it may create.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class SaveSuccessfullyViewModelKeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideViewModelKey() {
    return "com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyViewModel";
  }
}
