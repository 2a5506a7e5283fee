/*
 * Fills a UsHomeActivity's dependency field with a TaskStatusRepository from a Dagger provider;
 * injectMembers fetches the value and passes it to the static injectDataStore, which assigns it.
 */
package com.elrino.artimindchatbox.classes.us.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import prefs.TaskStatusRepository;

@DaggerGenerated
@QualifierMetadata
public final class UsHomeActivityMembersInjector implements MembersInjector<UsHomeActivity> {
  /**
   * The provider is kept rather than a resolved value, so each injection asks it again.
   */
  private final Provider<TaskStatusRepository> dataStoreProvider;

  public UsHomeActivityMembersInjector(Provider<TaskStatusRepository> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public void injectMembers(UsHomeActivity instance) {
    // get() runs once per call; whether repeated calls share an instance depends on the binding's
    // scope.
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * This writes the field directly, so UsHomeActivity.dependency must stay accessible from this
   * package.
   */
  @InjectedFieldSignature("com.elrino.artimindchatbox.classes.us.home.UsHomeActivity.dependency")
  public static void injectDataStore(UsHomeActivity instance, TaskStatusRepository dataStore) {
    // Any value already in the field is overwritten.
    instance.dependency = dataStore;
  }
}
