/*
 * Dagger factory that returns the SaveSuccessfullyViewModel key string, delegating to
 * SaveSuccessfullyViewModelKeyModule and rejecting a null result.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SaveSuccessfullyViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  /**
   * Static, so the key can be read without building the factory; checkNotNullFromProvides throws
   * NullPointerException when the provider method yields null.
   */
  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(SaveSuccessfullyViewModelKeyModule.provideViewModelKey());
  }
}
