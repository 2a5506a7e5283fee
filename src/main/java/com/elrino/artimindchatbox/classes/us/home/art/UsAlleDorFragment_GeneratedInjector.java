/*
 * Installed in Hilt's fragment component, which then implements injectUsAlleDor; a cast of that
 * component injects the fields of UsAlleDorFragment.
 */
package com.elrino.artimindchatbox.classes.us.home.art;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UsAlleDorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UsAlleDorFragment_GeneratedInjector {
  void injectUsAlleDor(UsAlleDorFragment usAlleDorFragment);
}
