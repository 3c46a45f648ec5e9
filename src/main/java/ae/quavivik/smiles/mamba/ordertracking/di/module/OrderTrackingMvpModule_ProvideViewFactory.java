/*
 * Dagger Factory that gets an OrderTrackingContract$View by calling provideView on the wrapped
 * OrderTrackingMvpModule. get delegates to the static helper. The metadata tags the binding with
 * ActivityScope and no qualifier.
 */
package ae.quavivik.smiles.mamba.ordertracking.di.module;

import ae.quavivik.smiles.mamba.ordertracking.mvp.OrderTrackingContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class OrderTrackingMvpModule_ProvideViewFactory
    implements Factory<OrderTrackingContract$View> {
  private final OrderTrackingMvpModule module;

  public OrderTrackingMvpModule_ProvideViewFactory(OrderTrackingMvpModule module) {
    this.module = module;
  }

  @Override
  public OrderTrackingContract$View get() {
    return provideView(module);
  }

  public static OrderTrackingContract$View provideView(OrderTrackingMvpModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // injection fails early instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
