/*
 * Declares the Hilt entry point, installed in the activity component, that
 * PremiumResultHiltActivity casts its generated component to in order to inject a
 * UsGeneratePremiumResultActivity.
 */
package com.elrino.artimindchatbox.classes.us.result.premium;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UsGeneratePremiumResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PremiumResultActivityEntryPoint {
  void injectActivity(UsGeneratePremiumResultActivity usGeneratePremiumResultActivity);
}
