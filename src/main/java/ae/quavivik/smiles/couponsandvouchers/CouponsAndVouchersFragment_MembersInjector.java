/*
 * Dagger members injector for the fragment: it fills the fragment's presenter field from a
 * provider.
 */
package ae.quavivik.smiles.couponsandvouchers;

import ae.quavivik.smiles.couponsandvouchers.mvp.CouponAndVouchersPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CouponsAndVouchersFragment_MembersInjector implements MembersInjector<CouponsAndVouchersFragment> {
  // Supplies the presenter each time injectMembers runs.
  private final Provider<CouponAndVouchersPresenter> presenterProvider;

  public CouponsAndVouchersFragment_MembersInjector(Provider<CouponAndVouchersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CouponsAndVouchersFragment instance) {
    // Takes one presenter from the provider for each injection.
    injectCouponsAndVouchersPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.couponsandvouchers.CouponsAndVouchersFragment.couponsAndVouchersPresenter")
  public static void injectCouponsAndVouchersPresenter(CouponsAndVouchersFragment instance,
      CouponAndVouchersPresenter couponsAndVouchersPresenter) {
    // Writes the field directly, which works because couponsAndVouchersPresenter is
    // package-private and this class is in the same package.
    instance.couponsAndVouchersPresenter = couponsAndVouchersPresenter;
  }
}
