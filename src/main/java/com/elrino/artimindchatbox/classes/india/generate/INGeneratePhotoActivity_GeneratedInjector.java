/*
 * Declares the method that injects INGeneratePhotoActivity's fields. InstallIn makes Hilt's
 * activity component implement it, so the activity's component can be cast to this type to call
 * it.
 */
package com.elrino.artimindchatbox.classes.india.generate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = INGeneratePhotoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface INGeneratePhotoActivity_GeneratedInjector {
  void injectINGeneratePhotoActivity(INGeneratePhotoActivity iNGeneratePhotoActivity);
}
