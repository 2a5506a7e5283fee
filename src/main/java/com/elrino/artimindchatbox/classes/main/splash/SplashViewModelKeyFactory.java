/*
 * Dagger factory that supplies the SplashViewModel key by delegating to SplashViewModelKeyModule
 * and rejecting a null result.
 */
package com.elrino.artimindchatbox.classes.main.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SplashViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  /**
   * Static so the key can be read without a factory instance; checkNotNullFromProvides throws
   * NullPointerException if the provider returns null.
   */
  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(SplashViewModelKeyModule.provideViewModelKey());
  }
}
