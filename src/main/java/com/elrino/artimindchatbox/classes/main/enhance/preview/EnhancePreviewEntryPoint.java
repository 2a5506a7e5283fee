/*
 * Declares the injection method the activity component uses for EnhancePreviewActivity;
 * EnhancePreviewHiltBase casts its component to this interface and calls it once.
 */
package com.elrino.artimindchatbox.classes.main.enhance.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnhancePreviewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EnhancePreviewEntryPoint {
  void injectEnhancePreviewActivity(EnhancePreviewActivity enhancePreviewActivity);
}
