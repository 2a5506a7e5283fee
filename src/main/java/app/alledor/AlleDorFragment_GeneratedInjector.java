/*
 * Hilt entry point in the fragment component; AlleDorFragmentBase.injectFragment casts the
 * component to it and calls injectAlleDor once per fragment.
 */
package app.alledor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlleDorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AlleDorFragment_GeneratedInjector {
  void injectAlleDor(AlleDorFragment alleDorFragment);
}
