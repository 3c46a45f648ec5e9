/*
 * Fills the activity's addressDetailsPresenter field from a Provider: injectMembers takes one
 * instance from the provider and passes it to the static setter, which writes the package-visible
 * field directly, so that field must stay non-private.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.mamba.userlocation.mvp.AddressDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
public final class AddressDetailsActivity_MembersInjector
    implements MembersInjector<AddressDetailsActivity> {
  private final Provider<AddressDetailsPresenter> addressDetailsPresenterProvider;

  public AddressDetailsActivity_MembersInjector(
      Provider<AddressDetailsPresenter> addressDetailsPresenterProvider) {
    this.addressDetailsPresenterProvider = addressDetailsPresenterProvider;
  }

  @Override
  public void injectMembers(AddressDetailsActivity instance) {
    // get() is called once per injection, so whether activities share a presenter depends on the
    // provider.
    injectAddressDetailsPresenter(instance, addressDetailsPresenterProvider.get());
  }

  @InjectedFieldSignature(
      "ae.quavivik.smiles.mamba.userlocation.AddressDetailsActivity.addressDetailsPresenter")
  public static void injectAddressDetailsPresenter(AddressDetailsActivity instance,
      AddressDetailsPresenter addressDetailsPresenter) {
    instance.addressDetailsPresenter = addressDetailsPresenter;
  }
}
