/*
 * Adds the EnhancePreviewViewModel class name to Hilt's ViewModel key set in the activity-retained
 * component.
 */
package com.elrino.artimindchatbox.classes.main.enhance.preview;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@InstallIn(ActivityRetainedComponent.class)
@dagger.Module
public final class EnhancePreviewViewModelMapModule {
  @HiltViewModelMap.KeySet
  @Provides
  @IntoSet
  public static String provideEnhancePreviewKey() {
    // The key equals the ViewModel's fully qualified class name, so it must change if that class
    // is moved or renamed.
    return "com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewViewModel";
  }
}
