/*
 * Exposes injectHome on Hilt's activity component, which implements this interface through
 * InstallIn, so a cast of that component injects HomeActivity's fields.
 */
package com.elrino.artimindchatbox.classes.india.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeActivity_GeneratedInjector {
  void injectHome(HomeActivity homeActivity);
}
