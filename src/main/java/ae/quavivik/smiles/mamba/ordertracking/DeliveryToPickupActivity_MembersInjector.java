/*
 * Fills the delivery-to-pickup activity's presenter field for Dagger. The instance keeps a
 * provider, and each injectMembers call asks it for a presenter and assigns it through the static
 * injectPresenter, which other code can also call directly. Because the field is written directly,
 * it must stay non-private and reachable from this package.
 */
package ae.quavivik.smiles.mamba.ordertracking;

import ae.quavivik.smiles.mamba.ordertracking.mvp.DeliveryToPickUpPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeliveryToPickupActivity_MembersInjector implements MembersInjector<DeliveryToPickupActivity> {
    private final Provider<DeliveryToPickUpPresenter> presenterProvider;

    public DeliveryToPickupActivity_MembersInjector(Provider<DeliveryToPickUpPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DeliveryToPickupActivity> create(Provider<DeliveryToPickUpPresenter> presenterProvider) {
        return new DeliveryToPickupActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DeliveryToPickupActivity instance) {
        // Whether each call gets a new presenter depends on the provider's scope.
        DeliveryToPickupActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("ae.quavivik.smiles.mamba.ordertracking.DeliveryToPickupActivity.presenter")
    public static void injectPresenter(DeliveryToPickupActivity instance, DeliveryToPickUpPresenter presenter) {
        instance.presenter = presenter;
    }
}
