/*
 * Builds a new presenter on each get by pulling the view from its provider and passing it to the
 * constructor. newInstance performs no member injection; the separate members injector sets the
 * business object afterwards.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DeliveryInfoPresenter_Factory implements Factory<DeliveryInfoPresenter> {
  private final Provider<DeliveryInfoContract$View> mViewProvider;

  public DeliveryInfoPresenter_Factory(Provider<DeliveryInfoContract$View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public DeliveryInfoPresenter get() {
    return newInstance(mViewProvider.get());
  }

  public static DeliveryInfoPresenter newInstance(DeliveryInfoContract$View mView) {
    return new DeliveryInfoPresenter(mView);
  }
}
