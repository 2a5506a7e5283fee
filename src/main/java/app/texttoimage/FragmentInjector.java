/*
 * Hilt entry point in FragmentComponent; BaseBindingHiltFragment casts its component to this and
 * calls injectFragment once on attach.
 */
package app.texttoimage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InTextToImageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentInjector {
  void injectFragment(InTextToImageFragment fragment);
}
