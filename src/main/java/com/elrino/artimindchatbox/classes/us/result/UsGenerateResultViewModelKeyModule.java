/*
 * Adds one string to the Hilt view model key set in the activity-retained component: the full
 * class name of the result view model.
 */
package com.elrino.artimindchatbox.classes.us.result;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class UsGenerateResultViewModelKeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideUsGenerateResultViewModelKey() {
    // Spelled as the class's fully qualified name, which is the form the key set is checked
    // against.
    return "com.elrino.artimindchatbox.classes.us.result.UsGenerateResultViewModel";
  }
}
