/*
 * Declares the injection method for LanguageFirstOpenActivity, installed in the activity
 * component; BaseLanguageFirstOpenActivity casts its component to this interface to call it.
 */
package com.elrino.artimindchatbox.classes.main.language.firstopen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LanguageFirstOpenActivity.class
)
@GeneratedEntryPoint
public interface LanguageFirstOpenActivityEntryPoint {
  void inject(LanguageFirstOpenActivity activity);
}
