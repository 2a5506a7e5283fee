/*
 * Declares the Hilt entry point, installed in the fragment component, that
 * PremiumResultHiltFragment casts its generated component to in order to inject a
 * PremiumResultFragment.
 */
package com.elrino.artimindchatbox.classes.us.result.premium;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PremiumResultFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PremiumResultFragmentEntryPoint {
  void injectFragment(PremiumResultFragment premiumResultFragment);
}
