/*
 * Sets SmartPaySetupActivity's mPresenter field, either from a Provider through injectMembers or
 * directly through the static injectMPresenter. The provider is asked once on each injectMembers
 * call, and the value is assigned exactly as given.
 */
package ae.quavivik.smiles.devices.smartpay_setup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SmartPaySetupActivity_MembersInjector implements MembersInjector<SmartPaySetupActivity> {
  private final Provider<SmartPaySetupPresenter> mPresenterProvider;

  public SmartPaySetupActivity_MembersInjector(Provider<SmartPaySetupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SmartPaySetupActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.devices.smartpay_setup.SmartPaySetupActivity.mPresenter")
  public static void injectMPresenter(SmartPaySetupActivity instance,
      SmartPaySetupPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
