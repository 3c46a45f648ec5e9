/*
 * Supplies the summary activity's presenter field for Dagger. The instance holds a provider;
 * injectMembers obtains one presenter from it per call and hands it to the static injectPresenter,
 * which assigns the field directly. Because the assignment is a plain field write, presenter
 * cannot be private in OrderSummaryActivity.
 */
package ae.quavivik.smiles.mamba.ordertracking;

import ae.quavivik.smiles.mamba.ordertracking.mvp.OrderSummaryPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OrderSummaryActivity_MembersInjector implements MembersInjector<OrderSummaryActivity> {
    private final Provider<OrderSummaryPresenter> presenterProvider;

    public OrderSummaryActivity_MembersInjector(Provider<OrderSummaryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderSummaryActivity> create(Provider<OrderSummaryPresenter> presenterProvider) {
        return new OrderSummaryActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderSummaryActivity instance) {
        // Nothing checks whether presenter is already set, so a second call overwrites it with
        // another provider result.
        OrderSummaryActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("ae.quavivik.smiles.mamba.ordertracking.OrderSummaryActivity.presenter")
    public static void injectPresenter(OrderSummaryActivity instance, OrderSummaryPresenter presenter) {
        instance.presenter = presenter;
    }
}
