/*
 * Performs Dagger field injection for GiftingDetailsActivity. injectMembers asks the provider for
 * a presenter on each call and writes it into the activity's giftingDetailsPresenter field. The
 * static injectGiftingDetailsPresenter does the assignment itself and can be called without an
 * instance of this class.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.gifting.mvp.GiftingDetailsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class GiftingDetailsActivity_MembersInjector implements MembersInjector<GiftingDetailsActivity> {
  private final Provider<GiftingDetailsPresenter> giftingDetailsPresenterProvider;

  public GiftingDetailsActivity_MembersInjector(Provider<GiftingDetailsPresenter> giftingDetailsPresenterProvider) {
    this.giftingDetailsPresenterProvider = giftingDetailsPresenterProvider;
  }

  public static MembersInjector<GiftingDetailsActivity> create(Provider<GiftingDetailsPresenter> giftingDetailsPresenterProvider) {
    return new GiftingDetailsActivity_MembersInjector(giftingDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(GiftingDetailsActivity instance) {
    // Calls get() once per injection, so the provider, not this class, decides whether activities
    // share a presenter.
    injectGiftingDetailsPresenter(instance, giftingDetailsPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.gifting.GiftingDetailsActivity.giftingDetailsPresenter")
  public static void injectGiftingDetailsPresenter(GiftingDetailsActivity instance,
      GiftingDetailsPresenter giftingDetailsPresenter) {
    instance.giftingDetailsPresenter = giftingDetailsPresenter;
  }
}
