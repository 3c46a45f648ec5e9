/*
 * Dagger-generated injector that fills HelpAndSupportActivity's ChatBotPresenter field from a
 * provider when the chat bot component injects the activity.
 */
package ae.quavivik.smiles.helpandsupport;

import ae.quavivik.smiles.livechat.mvp.ChatBotPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HelpAndSupportActivity_MembersInjector implements MembersInjector<HelpAndSupportActivity> {
  private final Provider<ChatBotPresenter> liveChatPresenterProvider;

  public HelpAndSupportActivity_MembersInjector(Provider<ChatBotPresenter> liveChatPresenterProvider) {
    this.liveChatPresenterProvider = liveChatPresenterProvider;
  }

  @Override
  public void injectMembers(HelpAndSupportActivity instance) {
    // The provider is queried on every call; whether the same presenter is returned depends on its
    // binding.
    injectLiveChatPresenter(instance, liveChatPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.helpandsupport.HelpAndSupportActivity.liveChatPresenter")
  public static void injectLiveChatPresenter(HelpAndSupportActivity instance,
      ChatBotPresenter liveChatPresenter) {
    // Direct field assignment, so the activity's presenter field must stay non-private.
    instance.liveChatPresenter = liveChatPresenter;
  }
}
