/*
 * Entry point installed in the activity component, reached by casting the object that the Hilt
 * loading base activity gets from generatedComponent().
 */
package com.elrino.artimindchatbox.classes.us.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = UsGenerateLoadingActivity.class
)
@GeneratedEntryPoint
public interface UsGenerateLoadingInjector {
  /**
   * Called once per activity, when its context first becomes available.
   */
  void injectActivity(UsGenerateLoadingActivity activity);
}
