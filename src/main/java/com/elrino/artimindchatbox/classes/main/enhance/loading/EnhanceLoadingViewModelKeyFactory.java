/*
 * Exposes, as a Dagger Factory, the key string from EnhanceLoadingViewModelMapModule; both get and
 * the static accessor return the same value.
 */
package com.elrino.artimindchatbox.classes.main.enhance.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EnhanceLoadingViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return getEnhanceLoadingKey();
  }

  public static String getEnhanceLoadingKey() {
    // checkNotNullFromProvides throws if the provider method returns null.
    return Preconditions.checkNotNullFromProvides(EnhanceLoadingViewModelMapModule.provideEnhanceLoadingKey());
  }
}
