/*
 * Declares the single injection method that the activity component exposes for
 * INGenerateLoadingActivity. HiltLoadingActivityBase casts its component to this interface and
 * calls inject on it.
 */
package com.elrino.artimindchatbox.classes.india.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = INGenerateLoadingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoadingActivityEntryPoint {
  void inject(INGenerateLoadingActivity activity);
}
