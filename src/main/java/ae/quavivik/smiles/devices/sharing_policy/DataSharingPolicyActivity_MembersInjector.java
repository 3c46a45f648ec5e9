/*
 * Dagger members injector for DataSharingPolicyActivity. injectMembers asks the provider for a
 * presenter and writes it straight into the activity's package-visible mPresenter field.
 */
package ae.quavivik.smiles.devices.sharing_policy;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the presenter field from its provider.
 */
@DaggerGenerated
@QualifierMetadata
public final class DataSharingPolicyActivity_MembersInjector implements MembersInjector<DataSharingPolicyActivity> {
  private final Provider<DataSharingPolicyPresenter> mPresenterProvider;

  public DataSharingPolicyActivity_MembersInjector(Provider<DataSharingPolicyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DataSharingPolicyActivity instance) {
    // get() runs again on every injection, so whether each call yields a new presenter depends on
    // how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.devices.sharing_policy.DataSharingPolicyActivity.mPresenter")
  public static void injectMPresenter(DataSharingPolicyActivity instance,
      DataSharingPolicyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
