/*
 * Fills the subIconHelper field of a UsAlleDorFragment with an AnimationLoader when Dagger injects
 * the fragment. injectMembers fetches one value from the provider and passes it to the static
 * injectAnimationLoader, which does the field assignment. The field must therefore stay
 * non-private.
 */
package usaiart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.animation.AnimationLoader;

import com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorFragment;

@QualifierMetadata
@DaggerGenerated
public final class UsAlleDorFragmentMembersInjector implements MembersInjector<UsAlleDorFragment> {
  private final Provider<AnimationLoader> animationLoaderProvider;

  public UsAlleDorFragmentMembersInjector(Provider<AnimationLoader> animationLoaderProvider) {
    this.animationLoaderProvider = animationLoaderProvider;
  }

  @Override
  public void injectMembers(UsAlleDorFragment instance) {
    injectAnimationLoader(instance, animationLoaderProvider.get());
  }

  /**
   * The recorded signature is the target field, subIconHelper, which is why it differs from the
   * method name.
   */
  @InjectedFieldSignature("com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorFragment.subIconHelper")
  public static void injectAnimationLoader(UsAlleDorFragment instance, AnimationLoader animationLoader) {
    instance.subIconHelper = animationLoader;
  }
}
