/*
 * Sets the injected presenter on a LiveChatActivity. injectMembers pulls one instance from the
 * provider per call, and the static helper writes it straight into the package-private field,
 * which is why this class shares the activity's package.
 */
package ae.quavivik.smiles.livechat;

import ae.quavivik.smiles.livechat.mvp.LiveChatPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LiveChatActivity_MembersInjector implements MembersInjector<LiveChatActivity> {
  private final Provider<LiveChatPresenter> liveChatPresenterProvider;

  public LiveChatActivity_MembersInjector(Provider<LiveChatPresenter> liveChatPresenterProvider) {
    this.liveChatPresenterProvider = liveChatPresenterProvider;
  }

  @Override
  public void injectMembers(LiveChatActivity instance) {
    // The provider's scope decides whether repeated calls reuse the same presenter.
    injectLiveChatPresenter(instance, liveChatPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.livechat.LiveChatActivity.liveChatPresenter")
  public static void injectLiveChatPresenter(LiveChatActivity instance,
      LiveChatPresenter liveChatPresenter) {
    instance.liveChatPresenter = liveChatPresenter;
  }
}
