/*
 * Dagger factory for OrderProcessingContract$View: get() calls the static provideView, which reads
 * the view held by an OrderProcessingMvpModule and passes it through Dagger's null check. Its
 * scope metadata names ActivityScope.
 */
package ae.quavivik.smiles.mamba.payment.di.module;

import ae.quavivik.smiles.mamba.payment.mvp.OrderProcessingContract$View;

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
public final class OrderProcessingMvpModule_ProvideViewFactory implements Factory<OrderProcessingContract$View> {
  private final OrderProcessingMvpModule module;

  public OrderProcessingMvpModule_ProvideViewFactory(OrderProcessingMvpModule module) {
    this.module = module;
  }

  @Override
  public OrderProcessingContract$View get() {
    return provideView(module);
  }

  public static OrderProcessingContract$View provideView(OrderProcessingMvpModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module was constructed with a
    // null view.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
