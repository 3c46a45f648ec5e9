/*
 * Factory for the module's view binding, where both get() and the static provideView call the
 * module's provideView and reject a null result.
 */
package ae.quavivik.smiles.billpayment.di.module;

import ae.quavivik.smiles.billpayment.mvp.BillPaymentFragmentContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.util.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillPaymentFragmentMvpModule_ProvideViewFactory implements Factory<BillPaymentFragmentContract$View> {
  private final BillPaymentFragmentMvpModule module;

  public BillPaymentFragmentMvpModule_ProvideViewFactory(BillPaymentFragmentMvpModule module) {
    this.module = module;
  }

  @Override
  public BillPaymentFragmentContract$View get() {
    return provideView(module);
  }

  public static BillPaymentFragmentContract$View provideView(
      BillPaymentFragmentMvpModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module was built with a null
    // view, so consumers of this binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
