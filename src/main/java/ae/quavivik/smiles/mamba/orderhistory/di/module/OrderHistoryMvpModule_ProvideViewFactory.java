/*
 * Supplies the contract view from a module instance. The component calls the static provideView
 * directly, and get() delegates to it. A null view from the module throws NullPointerException.
 * The scope metadata records the activity scope.
 */
package ae.quavivik.smiles.mamba.orderhistory.di.module;

import ae.quavivik.smiles.mamba.orderhistory.mvp.OrderHistoryActivityContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class OrderHistoryMvpModule_ProvideViewFactory implements Factory<OrderHistoryActivityContract$View> {
  private final OrderHistoryMvpModule module;

  public OrderHistoryMvpModule_ProvideViewFactory(OrderHistoryMvpModule module) {
    this.module = module;
  }

  @Override
  public OrderHistoryActivityContract$View get() {
    return provideView(module);
  }

  public static OrderHistoryActivityContract$View provideView(OrderHistoryMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
