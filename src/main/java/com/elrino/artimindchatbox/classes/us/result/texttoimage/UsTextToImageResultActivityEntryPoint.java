/*
 * Declares the Hilt entry point, installed in the activity component, that
 * TextToImageResultHiltActivity casts its generated component to so the component can inject a
 * UsTextToImageResultActivity.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UsTextToImageResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UsTextToImageResultActivityEntryPoint {
  void injectResultActivity(UsTextToImageResultActivity usTextToImageResultActivity);
}
