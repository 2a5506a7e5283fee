/*
 * Entry point in the fragment component. The Hilt result base fragment casts its component to this
 * type and calls injectFragment from onAttach.
 */
package com.elrino.artimindchatbox.classes.us.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = UsGenerateResultFragment.class
)
@GeneratedEntryPoint
public interface UsGenerateResultFragmentInjector {
  /**
   * The injectionDone flag in the caller keeps this to one call per fragment.
   */
  void injectFragment(UsGenerateResultFragment fragment);
}
