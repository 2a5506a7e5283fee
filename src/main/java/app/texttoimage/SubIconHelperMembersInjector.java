/*
 * Injects an AnimationLoader into the animationLoader field of InTextToImageFragment.
 * injectMembers takes a loader from its provider and passes it to the static injectSubIconHelper,
 * which writes the field directly. The field therefore has to be accessible from this package, so
 * it cannot be private.
 */
package app.texttoimage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.animation.AnimationLoader;

@QualifierMetadata
@DaggerGenerated
public final class SubIconHelperMembersInjector implements MembersInjector<InTextToImageFragment> {
  private final Provider<AnimationLoader> subIconHelper;

  public SubIconHelperMembersInjector(Provider<AnimationLoader> subIconHelper) {
    this.subIconHelper = subIconHelper;
  }

  @Override
  public void injectMembers(InTextToImageFragment instance) {
    // The provider is asked for a loader on each injection, so whether fragments share one loader
    // depends on that provider's scope.
    injectSubIconHelper(instance, subIconHelper.get());
  }

  @InjectedFieldSignature("app.texttoimage.InTextToImageFragment.animationLoader")
  public static void injectSubIconHelper(InTextToImageFragment instance, AnimationLoader subIconHelper) {
    // Overwrites any earlier value; injecting the same fragment twice leaves whichever loader the
    // provider returned last.
    instance.animationLoader = subIconHelper;
  }
}
