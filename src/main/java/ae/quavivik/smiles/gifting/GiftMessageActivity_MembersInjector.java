/*
 * Gives GiftMessageActivity its presenter: the injector holds a provider, and each injectMembers
 * call takes one GiftingMessagePresenter from it and writes it into the activity's field through
 * the static helper.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.gifting.mvp.GiftingMessagePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GiftMessageActivity_MembersInjector implements MembersInjector<GiftMessageActivity> {
  private final Provider<GiftingMessagePresenter> giftingMessagePresenterProvider;

  public GiftMessageActivity_MembersInjector(Provider<GiftingMessagePresenter> giftingMessagePresenterProvider) {
    this.giftingMessagePresenterProvider = giftingMessagePresenterProvider;
  }

  public static MembersInjector<GiftMessageActivity> create(Provider<GiftingMessagePresenter> giftingMessagePresenterProvider) {
    return new GiftMessageActivity_MembersInjector(giftingMessagePresenterProvider);
  }

  @Override
  public void injectMembers(GiftMessageActivity instance) {
    // get() runs on every injection, so whether two activities share a presenter depends on how
    // the provider is scoped.
    injectGiftingMessagePresenter(instance, giftingMessagePresenterProvider.get());
  }

    @InjectedFieldSignature("ae.quavivik.smiles.gifting.GiftMessageActivity.giftingMessagePresenter")
    public static void injectGiftingMessagePresenter(GiftMessageActivity instance, GiftingMessagePresenter giftingMessagePresenter) {
        // Direct field write, which is why the activity's field cannot be private.
        instance.giftingMessagePresenter = giftingMessagePresenter;
    }
}
