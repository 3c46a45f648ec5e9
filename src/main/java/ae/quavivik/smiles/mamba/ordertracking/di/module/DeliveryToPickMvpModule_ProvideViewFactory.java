/*
 * Dagger Factory that gets a DeliveryToPickUpContract$View by calling provideView on the
 * DeliveryToPickMvpModule it wraps. Each get call goes through the static provideView helper. The
 * metadata tags the binding with ActivityScope and no qualifier.
 */
package ae.quavivik.smiles.mamba.ordertracking.di.module;

import ae.quavivik.smiles.mamba.ordertracking.mvp.DeliveryToPickUpContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class DeliveryToPickMvpModule_ProvideViewFactory
    implements Factory<DeliveryToPickUpContract$View> {
  private final DeliveryToPickMvpModule module;

  public DeliveryToPickMvpModule_ProvideViewFactory(DeliveryToPickMvpModule module) {
    this.module = module;
  }

  @Override
  public DeliveryToPickUpContract$View get() {
    return provideView(module);
  }

  public static DeliveryToPickUpContract$View provideView(DeliveryToPickMvpModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // view fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
