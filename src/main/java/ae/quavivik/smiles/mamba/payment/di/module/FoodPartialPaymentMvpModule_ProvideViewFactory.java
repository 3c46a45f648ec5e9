/*
 * Dagger factory for FoodPartialPaymentContract$View: get() calls the static provideView, which
 * reads the view held by a FoodPartialPaymentMvpModule and passes it through Dagger's null check.
 * Unlike the other payment view factories here, its scope metadata names FragmentScoped.
 */
package ae.quavivik.smiles.mamba.payment.di.module;

import ae.quavivik.smiles.mamba.payment.mvp.FoodPartialPaymentContract$View;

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
    "rawtypes"
})
public final class FoodPartialPaymentMvpModule_ProvideViewFactory implements Factory<FoodPartialPaymentContract$View> {
  private final FoodPartialPaymentMvpModule module;

  public FoodPartialPaymentMvpModule_ProvideViewFactory(FoodPartialPaymentMvpModule module) {
    this.module = module;
  }

  @Override
  public FoodPartialPaymentContract$View get() {
    return provideView(module);
  }

  public static FoodPartialPaymentContract$View provideView(FoodPartialPaymentMvpModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module was built with a null
    // view, so that mistake surfaces at this call.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
