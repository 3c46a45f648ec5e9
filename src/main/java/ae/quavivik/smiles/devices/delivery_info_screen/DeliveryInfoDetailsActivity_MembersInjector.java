/*
 * Injects the presenter into the activity's mPresenter field. Each injectMembers call pulls a
 * value from the provider and passes it to the static helper, which assigns the package-visible
 * field directly.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DeliveryInfoDetailsActivity_MembersInjector implements MembersInjector<DeliveryInfoDetailsActivity> {
  private final Provider<DeliveryInfoPresenter> mPresenterProvider;

  public DeliveryInfoDetailsActivity_MembersInjector(Provider<DeliveryInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DeliveryInfoDetailsActivity instance) {
    // This is where the presenter gets built or fetched, whichever the provider does.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.devices.delivery_info_screen.DeliveryInfoDetailsActivity.mPresenter")
  public static void injectMPresenter(DeliveryInfoDetailsActivity instance,
      DeliveryInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
