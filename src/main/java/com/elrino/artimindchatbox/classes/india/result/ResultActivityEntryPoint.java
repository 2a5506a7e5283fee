/*
 * Declares the single injection method that the activity component exposes for
 * INGenerateResultActivity. HiltResultActivityBase casts its component to this interface and calls
 * inject on it.
 */
package com.elrino.artimindchatbox.classes.india.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = INGenerateResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ResultActivityEntryPoint {
  void inject(INGenerateResultActivity activity);
}
