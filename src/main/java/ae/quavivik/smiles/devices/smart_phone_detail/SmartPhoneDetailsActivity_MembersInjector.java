/*
 * Sets the activity's presenter field, either from a provider through injectMembers or directly
 * through the static helper that generated components call.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SmartPhoneDetailsActivity_MembersInjector implements MembersInjector<SmartPhoneDetailsActivity> {
  private final Provider<SmartPhonesDetailsPresenter> mPresenterProvider;

  public SmartPhoneDetailsActivity_MembersInjector(Provider<SmartPhonesDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SmartPhoneDetailsActivity instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }


  @InjectedFieldSignature("ae.quavivik.smiles.devices.smart_phone_detail.SmartPhoneDetailsActivity.mPresenter")
  public static void injectMPresenter(SmartPhoneDetailsActivity instance,
      SmartPhonesDetailsPresenter mPresenter) {
    // Writes the package-private field directly, with no null check here.
    instance.mPresenter = mPresenter;
  }
}
