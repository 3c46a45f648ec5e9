/*
 * Gives GiftPreviewActivity its presenter: each injectMembers call takes one GiftPreviewPresenter
 * from the held provider and assigns it to the activity's field through the static helper.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.gifting.mvp.GiftPreviewPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GiftPreviewActivity_MembersInjector implements MembersInjector<GiftPreviewActivity> {
  private final Provider<GiftPreviewPresenter> giftPreviewPresenterProvider;

  public GiftPreviewActivity_MembersInjector(Provider<GiftPreviewPresenter> giftPreviewPresenterProvider) {
    this.giftPreviewPresenterProvider = giftPreviewPresenterProvider;
  }

  public static MembersInjector<GiftPreviewActivity> create(Provider<GiftPreviewPresenter> giftPreviewPresenterProvider) {
    return new GiftPreviewActivity_MembersInjector(giftPreviewPresenterProvider);
  }

  @Override
  public void injectMembers(GiftPreviewActivity instance) {
    // get() runs on every injection, so whether two activities share a presenter depends on how
    // the provider is scoped.
    injectGiftPreviewPresenter(instance, giftPreviewPresenterProvider.get());
  }

    @InjectedFieldSignature("ae.quavivik.smiles.gifting.GiftPreviewActivity.giftPreviewPresenter")
    public static void injectGiftPreviewPresenter(GiftPreviewActivity instance,
                                                  GiftPreviewPresenter giftPreviewPresenter) {
        // Direct field write, which is why giftPreviewPresenter in the activity cannot be private.
        instance.giftPreviewPresenter = giftPreviewPresenter;
    }
}
