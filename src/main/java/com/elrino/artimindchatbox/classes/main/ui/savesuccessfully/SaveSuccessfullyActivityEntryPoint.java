/*
 * Activity-component interface used to inject SaveSuccessfullyActivity;
 * BaseSaveSuccessfullyActivity casts the component to this type to reach inject.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SaveSuccessfullyActivity.class
)
@GeneratedEntryPoint
public interface SaveSuccessfullyActivityEntryPoint {
  void inject(SaveSuccessfullyActivity activity);
}
