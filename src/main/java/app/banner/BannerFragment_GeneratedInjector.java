/*
 * Hilt entry point installed in the fragment component, whose one method injects the fields of the
 * BannerFragment passed to it.
 */
package app.banner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BannerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BannerFragment_GeneratedInjector {
  void injectBannerFragment(BannerFragment bannerFragment);
}
