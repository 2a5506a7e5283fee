/*
 * Activity-component interface whose inject method fills SplashActivity's dependencies;
 * BaseSplashActivity casts its component to this type to call it.
 */
package com.elrino.artimindchatbox.classes.main.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
public interface SplashActivityEntryPoint {
  void inject(SplashActivity activity);
}
