/*
 * Declares the single injection method that the activity component exposes for
 * INAIGeneratorSelectionActivity. HiltSelectPhotoActivityBase casts its component to this
 * interface and calls inject on it.
 */
package com.elrino.artimindchatbox.classes.india.selectphoto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = INAIGeneratorSelectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectPhotoEntryPoint {
  void inject(INAIGeneratorSelectionActivity activity);
}
