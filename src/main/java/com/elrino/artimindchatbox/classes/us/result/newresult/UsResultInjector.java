/*
 * Entry point in the activity component, reached by casting the object that the Hilt new-result
 * base activity gets from generatedComponent().
 */
package com.elrino.artimindchatbox.classes.us.result.newresult;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = UsResultActivity.class
)
@GeneratedEntryPoint
public interface UsResultInjector {
  /**
   * Called once per activity, when its context first becomes available.
   */
  void injectActivity(UsResultActivity activity);
}
