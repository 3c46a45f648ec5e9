/*
 * Fills GiftSentActivity's presenter field. injectMembers takes one presenter from the stored
 * provider per call and passes it to the static setter, which assigns the package-private field.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.gifting.mvp.GiftSentPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GiftSentActivity_MembersInjector implements MembersInjector<GiftSentActivity> {
  @Override
  public void injectMembers(GiftSentActivity instance) {
    injectGiftSentPresenter(instance, giftSentPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.gifting.GiftSentActivity.giftSentPresenter")
  public static void injectGiftSentPresenter(GiftSentActivity instance,
      GiftSentPresenter giftSentPresenter) {
    instance.giftSentPresenter = giftSentPresenter;
  }

  private final Provider<GiftSentPresenter> giftSentPresenterProvider;

  /**
   * The constructor is private, so instances can only be created from inside this class.
   */
  private GiftSentActivity_MembersInjector(Provider<GiftSentPresenter> giftSentPresenterProvider) {
    this.giftSentPresenterProvider = giftSentPresenterProvider;
  }
}
