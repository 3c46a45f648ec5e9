/*
 * Finishes a presenter after construction. It first supplies the business object and then calls
 * setupListeners, which registers the presenter with the view. This order means the view only
 * receives a presenter that already has its business object. Each injectMembers call takes a new
 * value from the business provider.
 */
package ae.quavivik.smiles.devices.sucess;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SuccessPurchasePresenter_MembersInjector implements MembersInjector<SuccessPurchasePresenter> {
  private final Provider<SuccessPurchaseBusiness> successPurchaseBusinessProvider;

  public SuccessPurchasePresenter_MembersInjector(
      Provider<SuccessPurchaseBusiness> successPurchaseBusinessProvider) {
    this.successPurchaseBusinessProvider = successPurchaseBusinessProvider;
  }

  @Override
  public void injectMembers(SuccessPurchasePresenter instance) {
    injectDevicePurchaseBusiness(instance, successPurchaseBusinessProvider.get());
    injectSetupListeners(instance);
  }

  public static void injectDevicePurchaseBusiness(SuccessPurchasePresenter instance,
      SuccessPurchaseBusiness succesPayBusiness) {
    instance.DevicePurchaseBusiness(succesPayBusiness);
  }

  public static void injectSetupListeners(SuccessPurchasePresenter instance) {
    instance.setupListeners();
  }
}
