/*
 * Creates voucher presenters from a view. get pulls the view from its Provider, while newInstance
 * lets the component pass one in directly.
 */
package ae.quavivik.smiles.devices.device_payment.voucher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartPhonesVoucherPresenter_Factory implements Factory<SmartPhonesVoucherPresenter> {
  @Override
  public SmartPhonesVoucherPresenter get() {
    return newInstance(view.get());
  }

  /**
   * Only the constructor runs here; the members injector applies the business and the listener
   * setup afterwards.
   */
  public static SmartPhonesVoucherPresenter newInstance(SmartPhonesVoucherContract$View view) {
    return new SmartPhonesVoucherPresenter(view);
  }

  private SmartPhonesVoucherPresenter_Factory(
      Provider<SmartPhonesVoucherContract$View> view) {
    this.view = view;
  }

  private final Provider<SmartPhonesVoucherContract$View> view;
}
