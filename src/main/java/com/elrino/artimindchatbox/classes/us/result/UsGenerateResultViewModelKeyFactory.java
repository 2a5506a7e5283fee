/*
 * Supplies the result view model key to Dagger by calling the key module's provider, and fails
 * with an error if that provider returns null.
 */
package com.elrino.artimindchatbox.classes.us.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class UsGenerateResultViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    // Holds no state, so each call returns the same key.
    return createViewModelKey();
  }

  /**
   * Static, so callers can get the key without a factory instance.
   */
  public static String createViewModelKey() {
    return Preconditions.checkNotNullFromProvides(UsGenerateResultViewModelKeyModule.provideUsGenerateResultViewModelKey());
  }
}
