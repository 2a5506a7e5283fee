/*
 * Declares the single injection method that the activity component exposes for
 * INSaveSuccessfullyActivity. HiltSaveSuccessActivityBase casts its component to this interface
 * and calls inject on it.
 */
package com.elrino.artimindchatbox.classes.india.savesuccess;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = INSaveSuccessfullyActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SaveSuccessEntryPoint {
  void inject(INSaveSuccessfullyActivity activity);
}
