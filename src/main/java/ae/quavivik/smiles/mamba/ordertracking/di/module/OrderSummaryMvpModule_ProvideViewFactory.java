/*
 * Dagger Factory that gets an OrderSummaryContract$View by calling provideView on the wrapped
 * OrderSummaryMvpModule. get delegates to the static helper. The metadata tags the binding with
 * ActivityScope.
 */
package ae.quavivik.smiles.mamba.ordertracking.di.module;

import ae.quavivik.smiles.mamba.ordertracking.mvp.OrderSummaryContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class OrderSummaryMvpModule_ProvideViewFactory
    implements Factory<OrderSummaryContract$View> {
  private final OrderSummaryMvpModule module;

  public OrderSummaryMvpModule_ProvideViewFactory(OrderSummaryMvpModule module) {
    this.module = module;
  }

  @Override
  public OrderSummaryContract$View get() {
    return provideView(module);
  }

  public static OrderSummaryContract$View provideView(OrderSummaryMvpModule instance) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
