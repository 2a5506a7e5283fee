/*
 * Gives Hilt's activity component, which implements it through InstallIn, a method that injects
 * EnhanceLoadingActivity's fields; the activity's component is cast to this type to call it.
 */
package com.elrino.artimindchatbox.classes.main.enhance.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnhanceLoadingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EnhanceLoadingEntryPoint {
  void injectEnhanceLoadingActivity(EnhanceLoadingActivity enhanceLoadingActivity);
}
