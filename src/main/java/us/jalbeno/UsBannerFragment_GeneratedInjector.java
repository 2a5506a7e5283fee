/*
 * Entry point, installed in Hilt's fragment component, through which that component injects the
 * fields of the UsBannerFragment passed to injectUsBannerFragment.
 */
package us.jalbeno;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UsBannerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UsBannerFragment_GeneratedInjector {
  void injectUsBannerFragment(UsBannerFragment usBannerFragment);
}
