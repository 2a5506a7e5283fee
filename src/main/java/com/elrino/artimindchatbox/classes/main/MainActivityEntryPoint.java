/*
 * Declares the one method the activity-scoped component uses to inject a MainActivity;
 * HiltMainActivityBase casts its component to this interface and calls it.
 */
package com.elrino.artimindchatbox.classes.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityEntryPoint {
  void injectMainActivity(MainActivity mainActivity);
}
