/*
 * Sets GiftReceivedActivity's presenter field from a stored provider. injectMembers asks the
 * provider for an instance on each call and hands it to the static setter, which writes the
 * package-private field directly.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.gifting.mvp.GiftReceivedPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GiftReceivedActivity_MembersInjector implements MembersInjector<GiftReceivedActivity> {
  @Override
  public void injectMembers(GiftReceivedActivity instance) {
    injectGiftReceivedPresenter(instance, giftReceivedPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.gifting.GiftReceivedActivity.giftReceivedPresenter")
  public static void injectGiftReceivedPresenter(GiftReceivedActivity instance,
      GiftReceivedPresenter giftReceivedPresenter) {
    instance.giftReceivedPresenter = giftReceivedPresenter;
  }

  /**
   * Supplies the presenter. Whether each get returns a new or shared instance depends on how this
   * provider was built.
   */
  private final Provider<GiftReceivedPresenter> giftReceivedPresenterProvider;

  private GiftReceivedActivity_MembersInjector(
      Provider<GiftReceivedPresenter> giftReceivedPresenterProvider) {
    this.giftReceivedPresenterProvider = giftReceivedPresenterProvider;
  }
}
