/*
 * Wraps the module's view method as a factory. Both the instance get and the static provideView
 * lead to the module, and the result is checked for null.
 */
package ae.quavivik.smiles.couponsandvouchers.di.module;

import ae.quavivik.smiles.couponsandvouchers.mvp.CouponsAndVouchersContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CouponsAndVouchersMvpModule_ProvideViewFactory implements Factory<CouponsAndVouchersContract$View> {
  private final CouponsAndVouchersMvpModule module;

  public CouponsAndVouchersMvpModule_ProvideViewFactory(CouponsAndVouchersMvpModule module) {
    this.module = module;
  }

  @Override
  public CouponsAndVouchersContract$View get() {
    return provideView(module);
  }

  public static CouponsAndVouchersContract$View provideView(CouponsAndVouchersMvpModule instance) {
    // The non-null check throws if the module returns null, so a missing view fails here and never
    // reaches the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
