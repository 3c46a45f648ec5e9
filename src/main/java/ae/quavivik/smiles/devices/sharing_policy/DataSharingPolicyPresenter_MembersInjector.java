/*
 * Dagger members injector that completes a DataSharingPolicyPresenter after construction. It takes
 * a DataSharingPolicyBusiness from its provider and calls the presenter's injectable methods.
 */
package ae.quavivik.smiles.devices.sharing_policy;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Applies the presenter's method injections after construction: the business first, then
 * setupListeners.
 */
@QualifierMetadata
@DaggerGenerated
public final class DataSharingPolicyPresenter_MembersInjector implements MembersInjector<DataSharingPolicyPresenter> {
  private final Provider<DataSharingPolicyBusiness> dataSharingPolicyBusinessProvider;

  public DataSharingPolicyPresenter_MembersInjector(
      Provider<DataSharingPolicyBusiness> dataSharingPolicyBusinessProvider) {
    this.dataSharingPolicyBusinessProvider = dataSharingPolicyBusinessProvider;
  }

  @Override
  public void injectMembers(DataSharingPolicyPresenter instance) {
    // setupListeners passes the presenter to the view through setPresenter. Because the business
    // is set first, the view only ever sees a presenter that already holds its business.
    injectDataSharingPolicyBusiness(instance, dataSharingPolicyBusinessProvider.get());
    injectSetupListeners(instance);
  }

  public static void injectDataSharingPolicyBusiness(DataSharingPolicyPresenter instance,
      DataSharingPolicyBusiness dataSharingPolicyBusiness) {
    // The injected method has the same name as its parameter's type and works as a setter.
    instance.DataSharingPolicyBusiness(dataSharingPolicyBusiness);
  }

  public static void injectSetupListeners(DataSharingPolicyPresenter instance) {
    instance.setupListeners();
  }
}
