/*
 * Writes the presenter into BecomePartnerActivity's field from a Provider. injectMembers fetches
 * one value and hands it to the static setter, which can also be called on its own with a ready
 * presenter.
 */
package ae.quavivik.smiles.becomepartner;

import ae.quavivik.smiles.becomepartner.mvp.BecomePartnerPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BecomePartnerActivity_MembersInjector implements MembersInjector<BecomePartnerActivity> {
  private final Provider<BecomePartnerPresenter> becomePartnerPresenterProvider;

  public BecomePartnerActivity_MembersInjector(
      Provider<BecomePartnerPresenter> becomePartnerPresenterProvider) {
    this.becomePartnerPresenterProvider = becomePartnerPresenterProvider;
  }

  @Override
  public void injectMembers(BecomePartnerActivity instance) {
    // Takes a value from the provider on each injection. Whether that is a new presenter depends
    // on how the provider is scoped.
    injectBecomePartnerPresenter(instance, becomePartnerPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.becomepartner.BecomePartnerActivity.becomePartnerPresenter")
  public static void injectBecomePartnerPresenter(BecomePartnerActivity instance,
      BecomePartnerPresenter becomePartnerPresenter) {
    // Assigns the field directly, which works because the field is package-private and this class
    // is in the same package.
    instance.becomePartnerPresenter = becomePartnerPresenter;
  }
}
