package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.gifting.mvp.GiftingDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets giftingDetailsPresenter directly on the instance, so that field must stay non-private for
 * injection to compile.
 */
@DaggerGenerated
@QualifierMetadata
public final class GiftingDetailsActivity_MembersInjector implements MembersInjector<GiftingDetailsActivity> {
  @InjectedFieldSignature("ae.quavivik.smiles.gifting.GiftingDetailsActivity.giftingDetailsPresenter")
  public static void injectGiftingDetailsPresenter(GiftingDetailsActivity instance,
      GiftingDetailsPresenter giftingDetailsPresenter) {
    instance.giftingDetailsPresenter = giftingDetailsPresenter;
  }
}
