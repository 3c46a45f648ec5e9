/*
 * Dagger factory for FoodPaymentContract$View: get() calls the static provideView, which reads the
 * view held by a FoodPaymentMvpModule and passes it through Dagger's null check. Its scope
 * metadata names ActivityScope.
 */
package ae.quavivik.smiles.mamba.payment.di.module;

import ae.quavivik.smiles.mamba.payment.mvp.FoodPaymentContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FoodPaymentMvpModule_ProvideViewFactory implements Factory<FoodPaymentContract$View> {
  private final FoodPaymentMvpModule module;

  public FoodPaymentMvpModule_ProvideViewFactory(FoodPaymentMvpModule module) {
    this.module = module;
  }

  @Override
  public FoodPaymentContract$View get() {
    return provideView(module);
  }

  public static FoodPaymentContract$View provideView(FoodPaymentMvpModule module) {
    // checkNotNullFromProvides throws NullPointerException when the module holds a null view.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
