/*
 * Sets the presenter field of an OrderTrackRatingBottomSheet. injectMembers takes a value from the
 * stored provider on each call. The static injectPresenter lets a component assign a presenter it
 * built itself, as DaggerOrderTrackRatingComponent does.
 */
package ae.quavivik.smiles.kt.presentation.mambarating;

import ae.quavivik.smiles.kt.presentation.mambarating.mvp.OrderTrackRatingPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OrderTrackRatingBottomSheet_MembersInjector implements MembersInjector<OrderTrackRatingBottomSheet> {
  private final Provider<OrderTrackRatingPresenter> presenterProvider;

  public OrderTrackRatingBottomSheet_MembersInjector(Provider<OrderTrackRatingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderTrackRatingBottomSheet instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.kt.presentation.mambarating.OrderTrackRatingBottomSheet.presenter")
  public static void injectPresenter(OrderTrackRatingBottomSheet instance,
      OrderTrackRatingPresenter presenter) {
    // Writes the field directly, so presenter must stay non-private and visible from this package.
    instance.presenter = presenter;
  }
}
