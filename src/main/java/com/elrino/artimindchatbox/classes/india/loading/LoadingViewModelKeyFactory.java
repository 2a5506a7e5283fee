/*
 * Supplies, as a Dagger Factory, the ViewModel key string from LoadingViewModelKeyModule. Both get
 * and the static provideKey return the same value.
 */
package com.elrino.artimindchatbox.classes.india.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@ScopeMetadata
public final class LoadingViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
  // because a @Provides method may not yield null.
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(LoadingViewModelKeyModule.provideViewModelKey());
  }
}
