/*
 * Activity-component interface whose inject method supplies SaveSuccessTextToImageActivity's
 * dependencies; BaseSaveSuccessTextToImageActivity casts its component to this type before calling
 * it.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SaveSuccessTextToImageActivity.class
)
@GeneratedEntryPoint
public interface SaveSuccessTextToImageActivityEntryPoint {
  void inject(SaveSuccessTextToImageActivity activity);
}
