package com.elrino.artimindchatbox.classes.us.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import prefs.TaskStatusRepository;

@DaggerGenerated
@QualifierMetadata
public final class UsHomeActivityMembersInjector implements MembersInjector<UsHomeActivity> {
  /**
   * This writes the field directly, so UsHomeActivity.dataStore must stay accessible from this
   * package.
   */
  @InjectedFieldSignature("com.elrino.artimindchatbox.classes.us.home.UsHomeActivity.dataStore")
  public static void injectDataStore(UsHomeActivity instance, TaskStatusRepository dataStore) {
    instance.dataStore = dataStore;
  }
}
