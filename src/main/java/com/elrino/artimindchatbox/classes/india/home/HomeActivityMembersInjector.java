/*
 * Fills HomeActivity's one injected field. injectMembers takes an AnimationLoader from the
 * provider given at construction and writes it into dependency through injectAnimationLoader,
 * which can also be called on its own with a ready instance.
 */
package com.elrino.artimindchatbox.classes.india.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.animation.AnimationLoader;

@QualifierMetadata
@DaggerGenerated
public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<AnimationLoader> animationLoaderProvider;

  public HomeActivityMembersInjector(Provider<AnimationLoader> animationLoaderProvider) {
    this.animationLoaderProvider = animationLoaderProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Each call asks the provider again, so whether two activities share one loader depends on how
    // AnimationLoader is bound.
    injectAnimationLoader(instance, animationLoaderProvider.get());
  }

  @InjectedFieldSignature("com.elrino.artimindchatbox.classes.india.home.HomeActivity.dependency")
  public static void injectAnimationLoader(HomeActivity instance, AnimationLoader animationLoader) {
    instance.dependency = animationLoader;
  }
}
