/*
 * Sets TextToImageFragment's subIconHelper field to an AnimationLoader for Dagger. injectMembers
 * asks the provider for a loader on each call and passes it to the static injectAnimationLoader.
 * Other generated code can also call that method directly with a loader it already holds.
 */
package textimage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.animation.AnimationLoader;

import com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment;

@QualifierMetadata
@DaggerGenerated
public final class TextToImageFragmentMembersInjector implements MembersInjector<TextToImageFragment> {
  private final Provider<AnimationLoader> animationLoaderProvider;

  public TextToImageFragmentMembersInjector(Provider<AnimationLoader> animationLoaderProvider) {
    this.animationLoaderProvider = animationLoaderProvider;
  }

  @Override
  public void injectMembers(TextToImageFragment instance) {
    injectAnimationLoader(instance, animationLoaderProvider.get());
  }

  /**
   * The signature names the field that receives the loader, subIconHelper, not this method's own
   * name.
   */
  @InjectedFieldSignature("com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment.subIconHelper")
  public static void injectAnimationLoader(TextToImageFragment instance, AnimationLoader animationLoader) {
    instance.subIconHelper = animationLoader;
  }
}
