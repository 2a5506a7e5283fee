/*
 * Dagger factory that supplies the view model key string from ViewModelKeysModule; both get() and
 * the static provideViewModelKey() call the module method and throw if it returns null.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ViewModelKeysModule.provideTextToImageViewModelKey());
  }
}
