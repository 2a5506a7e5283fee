/*
 * Supplies the loading view model key to Dagger by calling the key module's provider, and fails
 * with an error if that provider returns null.
 */
package com.elrino.artimindchatbox.classes.us.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class UsGenerateLoadingViewModelKeyFactory implements Factory<String> {
  /**
   * Holds no state, so each call returns the same key.
   */
  @Override
  public String get() {
    return createViewModelKey();
  }

  /**
   * Static, so callers can get the key without creating a factory instance.
   */
  public static String createViewModelKey() {
    return Preconditions.checkNotNullFromProvides(UsGenerateLoadingViewModelKeyModule.provideUsGenerateLoadingViewModelKey());
  }
}
