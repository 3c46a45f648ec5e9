/*
 * Supplies OrderTrackRatingContract.View from an OrderTrackRatingMvpModule. get() delegates to the
 * static provideView, which DaggerOrderTrackRatingComponent calls directly. A null from the
 * module's provideView() makes checkNotNullFromProvides throw, and the FragmentScoped metadata
 * matches the component's DoubleCheck caching of this view.
 */
package ae.quavivik.smiles.kt.presentation.mambarating.di.module;

import ae.quavivik.smiles.kt.presentation.mambarating.mvp.OrderTrackRatingContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.util.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class OrderTrackRatingMvpModule_ProvideViewFactory implements Factory<OrderTrackRatingContract.View> {
  private final OrderTrackRatingMvpModule module;

  public OrderTrackRatingMvpModule_ProvideViewFactory(OrderTrackRatingMvpModule module) {
    this.module = module;
  }

  @Override
  public OrderTrackRatingContract.View get() {
    return provideView(module);
  }

  public static OrderTrackRatingContract.View provideView(OrderTrackRatingMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
