/*
 * Declares the Hilt entry point, installed in the activity component, that TextToImageHiltActivity
 * casts its generated component to so the component can inject a TextToImageLoadingActivity.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TextToImageLoadingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TextToImageLoadingActivityEntryPoint {
  void injectLoadingActivity(TextToImageLoadingActivity textToImageLoadingActivity);
}
