/*
 * Declares the injection method the activity component uses for EnhanceResultActivity;
 * EnhanceResultHiltBase casts its component to this interface and calls it once.
 */
package com.elrino.artimindchatbox.classes.main.enhance.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnhanceResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EnhanceResultEntryPoint {
  void injectEnhanceResultActivity(EnhanceResultActivity enhanceResultActivity);
}
