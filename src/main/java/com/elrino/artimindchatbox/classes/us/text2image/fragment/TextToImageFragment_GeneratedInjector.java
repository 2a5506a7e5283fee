/*
 * Installed in Hilt's fragment component. TextToImageHiltFragment.injectFragment casts its
 * component to this type once per instance and calls injectTextToImage to fill
 * TextToImageFragment's fields.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TextToImageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TextToImageFragment_GeneratedInjector {
  void injectTextToImage(TextToImageFragment textToImageFragment);
}
