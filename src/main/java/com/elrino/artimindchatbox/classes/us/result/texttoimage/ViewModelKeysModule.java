/*
 * Hilt module in the activity-retained component that adds one view model class name to the
 * HiltViewModelMap key set.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ViewModelKeysModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideTextToImageViewModelKey() {
    return "com.elrino.artimindchatbox.classes.us.result.texttoimage.UsResultTextToImageViewModel";
  }
}
