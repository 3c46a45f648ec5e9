/*
 * Wraps the module's view provider for the graph: both get() and the static method call the module
 * and throw if it returns null. The component calls the static method directly, so it needs no
 * factory instance.
 */
package ae.quavivik.smiles.devices.delivery_info_screen.dagger;

import ae.quavivik.smiles.devices.delivery_info_screen.DeliveryInfoContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryInfoModule_ProvidesDeliveryInfoDetailViewFactory implements Factory<DeliveryInfoContract$View> {
  @Override
  public DeliveryInfoContract$View get() {
    return providesDeliveryInfoDetailView(instance);
  }

  public static DeliveryInfoContract$View providesDeliveryInfoDetailView(
      DeliveryInfoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeliveryInfoDetailView());
  }

  private final DeliveryInfoModule instance;

  private DeliveryInfoModule_ProvidesDeliveryInfoDetailViewFactory(DeliveryInfoModule instance) {
    this.instance = instance;
  }
}
